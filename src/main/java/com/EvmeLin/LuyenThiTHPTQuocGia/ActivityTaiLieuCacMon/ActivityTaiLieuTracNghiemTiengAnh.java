/*
 * Lists the documents of the "tailieu_TiengAnh" table in one column under a header row, with an
 * optional banner ad above. onCreate sets the layout and adds a banner only when
 * ActivityScreenSpalsh.adList is non-empty. It then builds items as a header placeholder followed
 * by the query results and gives them to TaiLieuAdapter. The placeholder must come first because
 * the adapter treats position 0 as the header.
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ActivityTaiLieuTracNghiemTiengAnh extends AppCompatActivity
{
    RecyclerView recyclerView;
    TaiLieuAdapter adapter;
    ArrayList<ExamItem> items = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tai_lieu_trac_nghiem_tieng_anh);
        recyclerView = findViewById(R.id.rvDanhSachMonAn);

        // The banner uses the id of the shared list's first entry to initialize MobileAds and the
        // id of the second entry as its ad unit.
        if(ActivityScreenSpalsh.adList.size()!=0)
        {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);

            MobileAds.initialize(this.getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());

            final AdView banner = new AdView(ActivityTaiLieuTracNghiemTiengAnh.this);
            banner.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            banner.setAdSize(AdSize.BANNER);
            adContainer.addView(banner);

            banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            // The ad container is shown only after a successful load, through onAdLoaded.
            banner.setAdListener(new com.google.android.gms.ads.AdListener()
            {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // The placeholder with empty fields takes position 0, the header slot, so the first
        // database row lands at position 1.
        items.add(new ExamItem(0,"","","",""));
        items.addAll(DocumentDatabaseHelper.getInstance(this.getApplicationContext()).getDocuments("tailieu_TiengAnh"));
        adapter = new TaiLieuAdapter(this.getApplicationContext(),items);

        // The span count is 1, so the lookup returns 1 for every position and each item takes a
        // full row; header and row widths differ only if the span count is raised.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(),1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
