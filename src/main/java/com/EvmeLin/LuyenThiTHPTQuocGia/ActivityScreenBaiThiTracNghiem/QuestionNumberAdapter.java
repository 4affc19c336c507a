package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

import java.util.List;

/**
 * Position 0 and below use a separate layout that carries its own label, "Đề ngẫu nhiên". Every
 * other position shows its string in R.id.sothutu. convertView is never reused, so each row is
 * inflated fresh.
 */
public class QuestionNumberAdapter extends ArrayAdapter<String> {


    public QuestionNumberAdapter(Context context, List<String> questions) {
        super(context, 0, questions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if (position <= 0) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.dongdengaunhien, parent, false);
        } else {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.dongbode15cau, parent, false);
            TextView tvNum = itemView.findViewById(R.id.sothutu);
            tvNum.setText(getItem(position));
        }

        return itemView;
    }


}
