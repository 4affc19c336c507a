/*
 * Only inflates its layout in onCreate; no fields, listeners or navigation are set up here.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

public class Main4Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

    }
}
