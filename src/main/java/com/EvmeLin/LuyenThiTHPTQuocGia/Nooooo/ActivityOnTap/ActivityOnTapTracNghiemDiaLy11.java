/*
 * Only inflates its own layout resource in onCreate, with no state, listeners or navigation of its
 * own.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

public class ActivityOnTapTracNghiemDiaLy11 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_dia_ly11);
    }
}
