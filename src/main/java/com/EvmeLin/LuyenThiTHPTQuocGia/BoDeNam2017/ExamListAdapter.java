/*
 * Binds the exam list to RecyclerView rows and opens the chosen paper when a row is tapped.
 * Position 0 is a header with a slide layout and view type 0, and every other position uses a card
 * layout and view type 1. isHeader is the single test behind both getItemViewType and the
 * activity's span lookup. Card rows show a re-cased title plus fixed source and year labels, and a
 * tap goes through AdManager before the PDF screen is launched from its callback.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017;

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

public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamViewHolder> {
    private ArrayList<ExamItem> items;
    private Context context;

    public ExamListAdapter(Context context, ArrayList<ExamItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        ExamItem item = items.get(position);
        if (position > 0) {
            String title = item.getTitle();
            // Keeps the first character's case and lowercases the rest, so "Mã đề Vật Lý 201 năm
            // 2017" becomes "Mã đề vật lý 201 năm 2017"; hyphens are then turned into spaces. An
            // empty title would make substring throw, which is why the blank header row is never
            // bound.
            String capitalized = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
            holder.titleView.setText(capitalized.replace("-", " "));
            holder.authorView.setText("Sưu tầm");
            holder.pageCountView.setText("Năm 2017");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and 1 a card; onCreateViewHolder branches on these same values.
        return !isHeader(position) ? 1 : 0;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            // The header row also gets an ExamViewHolder, but its text fields are never written
            // because binding skips position 0.
            View view = inflater.inflate(R.layout.line_slide, parent, false);
            return new ExamViewHolder(view);
        }
        View view = inflater.inflate(R.layout.card_nguphapthchittiet, null);
        return new ExamViewHolder(view);
    }

    // The first row is the header slide
    public boolean isHeader(int position) {
        return position == 0;
    }

    class ExamViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView authorView;
        TextView pageCountView;

        ExamViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tieudee);
            authorView = view.findViewById(R.id.tacgia);
            pageCountView = view.findViewById(R.id.sotrang);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    // While a row is being removed or not yet laid out its position is
                    // NO_POSITION, so the tap is dropped instead of indexing items with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    final int position = getAdapterPosition();
                    final ExamItem selectedExam = items.get(position);
                    // Taps on the header do nothing. For papers, the content screen opens only
                    // when AdManager calls onAdClosed, so nothing is launched if that callback
                    // never arrives.
                    if (position > 0)
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed(){
                                // Share links are turned into direct download links
                                Intent intent = new Intent(context, ActivityNoiDungBoDeVaDapAnPDF.class);
                                // Both the paper and answer URLs get the host swap, and both
                                // titles go along so the PDF screen can label each document.
                                intent.putExtra("link", selectedExam.getLink().replace("https://www.dropbox.com", "https://dl.dropboxusercontent.com"));
                                intent.putExtra("linkdapan", selectedExam.getAnswerLink().replace("https://www.dropbox.com", "https://dl.dropboxusercontent.com"));
                                intent.putExtra("tieude", selectedExam.getTitle());
                                intent.putExtra("tieudedapan", selectedExam.getAnswerTitle());
                                // context is the application context passed in by the activity,
                                // and starting an activity from a non-activity context requires
                                // this flag.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });
                }
            });
        }
    }
}
