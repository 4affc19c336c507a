/*
 * Supplies the check dialog's grid with one cell per question, labelled "Câu n: " next to the
 * stored selected answer. A recycled cell reuses the view holder kept in its tag instead of
 * inflating the layout again.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

import java.util.ArrayList;

public class AnswerGridAdapter extends BaseAdapter {
    Context context;
    /**
     * A raw list; getView casts each element to QuestionItem, so any other element type throws
     * ClassCastException.
     */
    ArrayList questions;

    public AnswerGridAdapter(ArrayList questions, Context context) {
        this.questions = questions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0; the click handler in ActivitySilde uses the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerViewHolder holder;
        QuestionItem item = (QuestionItem) getItem(position);
        View view = convertView;
        // The layout is inflated only when no recycled view is passed in; the holder saves later
        // findViewById calls.
        if (view == null) {
            holder = new AnswerViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_gridview_list_answer, null);
            holder.numberView = view.findViewById(R.id.tvNumAns);
            holder.answerView = view.findViewById(R.id.tvAnswer);
            view.setTag(holder);
        } else {

            holder = (AnswerViewHolder) view.getTag();
        }

        // Positions start at 0, so the first cell reads "Câu 1: ".
        holder.numberView.setText("Câu " + (position + 1) + ": ");
        // An unanswered question holds "", so its cell shows a blank answer.
        holder.answerView.setText(item.getSelectedAnswer());

        return view;
    }

    private static class AnswerViewHolder {
        TextView numberView;
        TextView answerView;
    }
}
