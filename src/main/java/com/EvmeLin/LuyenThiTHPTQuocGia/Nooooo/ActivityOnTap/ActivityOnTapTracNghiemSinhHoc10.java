/*
 * Shows a screen built entirely from the activity_on_tap_trac_nghiem_sinh_hoc10 layout, with no
 * views looked up or wired in code.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

public class ActivityOnTapTracNghiemSinhHoc10 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_sinh_hoc10);
    }
}
