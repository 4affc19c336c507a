/*
 * Shows a single-column list of the documents the database helper returns for "tailieu_HoaHoc",
 * topped by a banner ad when one is configured. The ad is built only when
 * ActivityScreenSpalsh.adList is non-empty, with entry 0 passed to MobileAds.initialize and entry
 * 1 used as the ad unit id. A blank ExamItem comes first and the database rows after it;
 * TaiLieuAdapter displays them through a GridLayoutManager whose span lookup relies on the
 * adapter's isHeader.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.DocumentDatabaseHelper;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ActivityTaiLieuTracNghiemHoaHoc extends AppCompatActivity {

    RecyclerView recyclerView;
    TaiLieuAdapter adapter;
    ArrayList<ExamItem> documents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tai_lieu_trac_nghiem_hoa_hoc);

        recyclerView = findViewById(R.id.rvDanhSachMonAn);

        // Entries 0 and 1 are both used, so a non-empty adList needs two or more entries.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The banner container becomes visible only once loading succeeds.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // Blank item placed at position 0; database rows therefore begin at position 1.
        documents.add(new ExamItem(0, "", "", "", ""));
        DocumentDatabaseHelper helper = DocumentDatabaseHelper.getInstance(getApplicationContext());
        documents.addAll(helper.getDocuments("tailieu_HoaHoc"));

        adapter = new TaiLieuAdapter(getApplicationContext(), documents);
        // One column means each span lookup result currently equals 1; headers would still take
        // the whole row with more columns.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }
}
