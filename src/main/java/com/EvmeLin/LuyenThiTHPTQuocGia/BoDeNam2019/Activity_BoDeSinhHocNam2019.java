/*
 * Shows a one-column list with an all-empty entry at position 0 followed by two Sinh Học exam
 * entries, and adds a banner ad when ActivityScreenSpalsh.adList is non-empty. onCreate inflates
 * the layout, builds the optional ad, fills exerciseItems and wraps it in DeThiAdapter. It then
 * attaches a GridLayoutManager whose span lookup asks that adapter which positions are headers.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Activity_BoDeSinhHocNam2019 extends AppCompatActivity {
    DeThiAdapter adapter;
    RecyclerView exerciseList;
    /**
     * Created fresh for each activity instance and filled only in onCreate, with three entries in
     * all.
     */
    ArrayList<ExamItem> exerciseItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_sinh_hoc_nam2019);
        exerciseList = findViewById(R.id.rvDanhSachMonAn);
        // An empty adList skips all ad setup and leaves the container as the layout defines it. A
        // non-empty list must hold at least two entries, since indexes 0 and 1 are both read.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // Entry 0 of adList goes to MobileAds.initialize, and entry 1 is the banner unit id.
            MobileAds.initialize(getApplicationContext() , ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(Activity_BoDeSinhHocNam2019.this);
            String unitId = ActivityScreenSpalsh.adList.get(1).getId();
            adView.setAdUnitId(unitId);
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);

            adView.loadAd(new AdRequest.Builder().build());

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Only this callback shows the container. Until onAdLoaded() runs, the container keeps
                    // the visibility set in the layout.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // This entry passes empty strings for all four text arguments and takes position 0, ahead
        // of the two exam codes.
        exerciseItems.add(new ExamItem(0, "", "", "", ""));
        // Codes 221 and 222 share the same fourth argument and differ in title and fifth argument;
        // the URLs go in as written, with no host rewrite here.
        exerciseItems.add(new ExamItem(0,
                "Mã đề Sinh Học 221 năm 2019", "",
                "https://www.dropbox.com/s/d3tuke77zoycx2w/dapan_sinh.jpg?dl=0",
                "https://www.dropbox.com/s/o4u4jg7oif74hg8/sinh2019_221.pdf?dl=0"));
        exerciseItems.add(new ExamItem(0,
                "Mã đề Sinh Học 222 năm 2019", "",
                "https://www.dropbox.com/s/d3tuke77zoycx2w/dapan_sinh.jpg?dl=0",
                "https://www.dropbox.com/s/o4soj9hhlkj5b6x/sinh2019_222.pdf?dl=0"));

        adapter = new DeThiAdapter(getApplicationContext(), exerciseItems);

        // With a span count of 1 every row is full width: a header gets getSpanCount(), which is
        // 1, and any other row gets 1, so both branches agree.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        // The lookup reads the adapter field, which is assigned above, so it already points at the
        // built adapter whenever layout asks for span sizes.
        exerciseList.setLayoutManager(layoutManager);
        exerciseList.setAdapter(adapter);
    }
}
