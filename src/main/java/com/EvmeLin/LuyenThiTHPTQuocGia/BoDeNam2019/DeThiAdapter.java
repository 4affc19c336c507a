/*
 * Renders a list of ExamItem entries in which position 0 is a header row and every later position
 * is an exam card, and opens the tapped exam. isHeader drives both getItemViewType and the layout
 * choice in onCreateViewHolder, and onBindViewHolder fills only non-header cards. The click
 * handler in DeThiViewHolder reads the outer items list by adapter position. It waits for
 * AdManager's ad to close, then starts ActivityNoiDungBoDeVaDapAn with the item's links in
 * direct-download form.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.ActivityNoiDungBoDeVaDapAn;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamItem;

import java.util.ArrayList;

public class DeThiAdapter extends RecyclerView.Adapter<DeThiAdapter.DeThiViewHolder>{
    /**
     * The constructor stores the caller's list itself, not a copy.
     */
    private ArrayList<ExamItem> items;
    /**
     * The activity passes an application context here, which is why the intent built on click
     * needs FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    public DeThiAdapter(Context context, ArrayList<ExamItem> items) {
        this.items = items;
        this.context=context;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DeThiAdapter.DeThiViewHolder holder, int position) {
        ExamItem item = items.get(position);
        if(position>0){
            String name = item.getTitle();
            // Uppercases the first character, lowercases the rest, then turns dashes into spaces,
            // so "Mã đề Vật Lý 222 năm 2019" becomes "Mã đề vật lý 222 năm 2019". An empty title
            // would make substring(0, 1) throw, and the position > 0 check keeps the blank header
            // entry away from it.
            String capitalized = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
            String tieude=capitalized.replace("-"," ");
            holder.title.setText(tieude);
            holder.author.setText("Sưu Tầm");
            holder.year.setText("Năm 2019");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (isHeader(position)) ? 0 : 1;
    }

    @Override
    public DeThiAdapter.DeThiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.line_slide, parent, false);
            return new DeThiViewHolder(view);
        }
        // Cards are inflated with no parent, so the card root's layout params are not resolved
        // against the RecyclerView, unlike the header.
        View view = inflater.inflate(R.layout.card_nguphapthchittiet, null);
        return  new DeThiViewHolder(view);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }


    class DeThiViewHolder extends RecyclerView.ViewHolder{
        TextView title,author,year;

        DeThiViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tieudee) ;
            author=itemView.findViewById(R.id.tacgia) ;
            year=itemView.findViewById(R.id.sotrang) ;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This value is the list index used below. NO_POSITION is -1, which items.get
                    // would reject, so such clicks are dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    int pos = getAdapterPosition();
                    final ExamItem item = items.get(pos);
                    // The header row gets this listener too, so this check stops taps on it from
                    // opening anything.
                    if (pos > 0) {
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // item clicked
                                Intent intent;
                                intent = new Intent(context, ActivityNoiDungBoDeVaDapAn.class);
                                // Replacing the share-page host with the direct-content host makes
                                // the link return the file itself, with the path and query left
                                // unchanged.
                                intent.putExtra("link",item.getLink().replace("https://www.dropbox.com","https://dl.dropboxusercontent.com"));
                                intent.putExtra("tieude", item.getTitle());
                                intent.putExtra("dapan", item.getAnswerLink().replace("https://www.dropbox.com","https://dl.dropboxusercontent.com"));
                                // Starting an activity from a non-Activity context without this
                                // flag throws.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });

                    }
                }
            });
        }
    }



}
