/*
 * onCreate only inflates this screen's layout; there are no fields, listeners or navigation here.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

public class ActivityOnTapTracNghiemDiaLy12 extends AppCompatActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_dia_ly12);
    }
}
