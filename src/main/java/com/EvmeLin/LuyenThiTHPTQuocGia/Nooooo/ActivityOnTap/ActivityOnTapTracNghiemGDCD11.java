/*
 * Sets the activity_on_tap_trac_nghiem_g_d_c_d11 layout as its content and adds no listeners,
 * state or other behaviour.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

public class ActivityOnTapTracNghiemGDCD11 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_g_d_c_d11);
    }
}
