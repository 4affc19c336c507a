/*
 * Binds a list of ExamItem entries to a RecyclerView in which position 0 is a header and every
 * later position is a document card. getItemViewType uses isHeader to choose type 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the title, author
 * and page count only for positions above 0. Tapping a card asks AdManager to show an ad, and once
 * the ad reports closed the adapter opens ActivityTaiTaiLieuPDF with the item's link and title.
 * The list is stored as passed, so callers must put a placeholder at index 0.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityReadND.ActivityTaiTaiLieuPDF;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamItem;

import java.util.ArrayList;

public class TaiLieuAdapter extends RecyclerView.Adapter<TaiLieuAdapter.ViewHolder> {
    private ArrayList<ExamItem> items;
    /**
     * The activities pass the application context here, which is not an Activity, so launching a
     * screen from it needs FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    public TaiLieuAdapter(Context context,ArrayList<ExamItem> items) {
        this.items = items;
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleView;
        TextView authorView;
        TextView pagesView;

        ViewHolder(View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.tieudee);
            authorView = itemView.findViewById(R.id.tacgia);
            pagesView = itemView.findViewById(R.id.sotrang);
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // NO_POSITION means the holder is no longer bound to an adapter item, for
                    // example while it is being removed, so there is no item to look up.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    final int pos = getAdapterPosition();
                    final ExamItem examItem = items.get(pos);

                    // Position 0 is the header, so tapping it does nothing.
                    if(pos > 0)
                    {
                        //quang cao
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // The document opens only after AdManager reports the ad closed;
                                // the item's link and title travel as the "link" and "tieude"
                                // extras.
                                Intent iDetail = new Intent(context, ActivityTaiTaiLieuPDF.class);
                                iDetail.putExtra("link",examItem.getLink());
                                iDetail.putExtra("tieude",examItem.getTitle());
                                // Starting an activity from a non-Activity context without this
                                // flag throws, and the stored context can be the application
                                // context.
                                iDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(iDetail);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public TaiLieuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0)
        {
            // The header is inflated against the parent without attaching it, so it gets the
            // RecyclerView's layout params.
            final View header = inflater.inflate(R.layout.line_slide, parent, false);
            return new TaiLieuAdapter.ViewHolder(header);
        }
        else
        {
            // With no parent, the card's root layout_* attributes are not applied, and
            // RecyclerView supplies its default params instead.
            final View view = inflater.inflate(R.layout.card_nguphapthchittiet,null);
            return new TaiLieuAdapter.ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(TaiLieuAdapter.ViewHolder holder, int position)
    {
        final ExamItem examItem = items.get(position);

        // The header holder has nothing to bind.
        if(position > 0)
        {
            // The first letter is upper-cased, the rest lower-cased, and hyphens become spaces:
            // "DE-THI-SO" becomes "D" + "e-thi-so", which becomes "De thi so".
            final String title = examItem.getTitle();
            final String first = title.substring(0,1).toUpperCase();
            final String rest = title.substring(1).toLowerCase();
            holder.titleView.setText((first+rest).replace("-"," "));

            // An empty author is replaced by the fixed label "Sưu tầm".
            if (examItem.getAuthor().equals("")) holder.authorView.setText("Sưu tầm");
            else
            {
                holder.authorView.setText(examItem.getAuthor());
            }

            // A page count of 12 is shown as "12 trang".
            holder.pagesView.setText(examItem.getPageCount()+" trang");
        }
    }

    //neu la header, tra ve 0
    @Override
    public int getItemViewType(int position)
    {
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Both getItemViewType and the activities' span lookups use this, so changing the header
     * position must be matched by where the placeholder is inserted.
     */
    public boolean isHeader(int position)
    {
        return position == 0;
    }
}
