/*
 * Reads the title and PDF link from the launching intent, uses the title for the screen and hosts
 * a PdfFragment for both in the content area.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityReadND;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.PdfFragment;

/**
 * Shows one document: the PDF at the "link" extra, titled by "tieude", in a PdfFragment.
 */
public class ActivityTaiTaiLieuPDF extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("tieude");
        setTitle(title);
        // Skipped on recreation, because the fragment manager then restores the fragment itself
        // and a second replace is not needed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, PdfFragment.newInstance(title, getIntent().getStringExtra("link")))
                    .commit();
        }
    }
}
