/*
 * Feeds the check dialog's grid: each cell shows a 1-based question label and the answer chosen
 * for that question, read straight from the list passed in. Views are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

import java.util.ArrayList;

public class QuestionGridAdapter extends BaseAdapter {
    /**
     * A raw list; getView casts each element to MathQuestion, so any other element type fails
     * there.
     */
    ArrayList items;
    Context context;

    public QuestionGridAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0; the dialog's click handler uses position, not id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MathQuestion question = (MathQuestion) getItem(position);
        View view;
        // A row is inflated and tagged with a new holder only when there is no view to reuse;
        // recycled views already carry their holder.
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview_list_answer, null);
            viewHolder.tvOrder = view.findViewById(R.id.tvNumAns);
            viewHolder.tvAnswer = view.findViewById(R.id.tvAnswer);
            view.setTag(viewHolder);
        } else {
            view = convertView;
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        // Position 0 is labelled "Câu 1: "; an unanswered question shows an empty answer text.
        holder.tvOrder.setText("Câu " + (position + 1) + ": ");
        holder.tvAnswer.setText(question.getSelectedAnswer());
        return view;
    }

    private static class ViewHolder {
        TextView tvOrder, tvAnswer;
    }
}
