/*
 * Renders the exam list, using a header layout at position 0 and a card layout at every other
 * position. onCreateViewHolder picks the layout from the view type that getItemViewType derives
 * through isHeader, and onBindViewHolder fills only the non-header cards. Each holder installs its
 * own click listener. A tap on a non-header card asks AdManager to show an ad, and its close
 * callback starts the PDF viewer with the item's links and titles.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.ActivityNoiDungBoDeVaDapAnPDF;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamItem;

import java.util.ArrayList;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {
    /**
     * Held by reference, so getItemCount always reflects the caller's current list size.
     */
    private ArrayList<ExamItem> items;
    private Context context;
    class ExamViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, authorView, yearView;

        ExamViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tieudee);
            authorView = view.findViewById(R.id.tacgia);
            yearView = view.findViewById(R.id.sotrang);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is NO_POSITION while the item is being removed or before
                    // layout; returning here avoids indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final int currentPos = getAdapterPosition();
                    final ExamItem item = items.get(currentPos);
                    // Position 0 is the header, so a tap on it does nothing.
                    if (currentPos > 0) {
                        // The viewer is started only from onAdClosed, so the tap opens nothing
                        // unless AdManager invokes that callback.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                Intent intent =
                                        new Intent(context, ActivityNoiDungBoDeVaDapAnPDF.class);
                                // The share-page host prefix is swapped for the direct-content
                                // host so that the viewer receives the file itself; a link without
                                // that prefix passes through unchanged.
                                intent.putExtra("link",
                                        item.getLink().replace("https://www.dropbox.com", "https://dl.dropboxusercontent.com"));
                                intent.putExtra("linkdapan",
                                        item.getAnswerLink().replace("https://www.dropbox.com", "https://dl.dropboxusercontent.com"));
                                intent.putExtra("tieude", item.getTitle());
                                intent.putExtra("tieudedapan", item.getAnswerTitle());
                                // The context is the application context, and starting an activity
                                // from a non-activity context requires this new-task flag.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });

                    }
                }
            });
        }
    }

    public ExamAdapter(Context context, ArrayList<ExamItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        final ExamItem item = items.get(position);
        // The header row keeps its inflated content because nothing is bound at position 0.
        if (position > 0) {
            String tenBoDe = item.getTitle();
            // Example: "Mã đề Vật Lý 201 năm 2018" becomes "Mã đề vật lý 201 năm 2018". The title
            // must be non-empty, or substring(0, 1) throws.
            String capitalized = tenBoDe.substring(0, 1).toUpperCase() + tenBoDe.substring(1).toLowerCase();
            holder.titleView.setText(capitalized.replace("-", " "));
            // Every card gets the same fixed author and year labels, whatever the item holds.
            holder.authorView.setText("Sưu Tầm");
            holder.yearView.setText("Năm 2018");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position))
            return 0;
        return 1;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            view = inflater.inflate(R.layout.line_slide, parent, false);
            return new ExamViewHolder(view);
        }
        view = inflater.inflate(R.layout.card_nguphapthchittiet, null);
        return new ExamViewHolder(view);
    }
    /**
     * This is the single header rule, used by getItemViewType and by the activity's span lookup.
     * The position > 0 checks in binding and click handling assume the same rule, so they must
     * change together with it.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }
}
