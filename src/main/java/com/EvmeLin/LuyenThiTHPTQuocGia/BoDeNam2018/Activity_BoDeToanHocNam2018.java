/*
 * Shows a scrollable list of 2018 exam entries, with an optional banner ad above or beside it.
 * onCreate inflates the layout, then builds the banner only if the ad list filled in by
 * ActivityScreenSpalsh is non-empty. It then fills examSets with a fixed list of ExamItem records
 * and hands the list to ExamAdapter. A single-column GridLayoutManager asks the adapter which
 * positions are headers so that those rows can span the full width.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018;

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

/**
 * The activity holds no state beyond the adapter, its backing list and the RecyclerView, all set
 * up once in onCreate.
 */
public class Activity_BoDeToanHocNam2018 extends AppCompatActivity {
    /**
     * Assigned in onCreate before the span lookup is installed; the lookup reads it on every
     * layout pass, so it must not be null by then.
     */
    ExamAdapter adapter;
    /**
     * Backing list handed to ExamAdapter. It is filled inline at field initialisation time and by
     * onCreate, so each new activity instance starts from an empty list and ends with 25 items.
     */
    ArrayList<ExamItem> examSets = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before setContentView and findViewById so the activity
        // window exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_toan_hoc_nam2018);
        // The RecyclerView is looked up by the id rvDanhSachMonAn in the
        // activity__bo_de_toan_hoc_nam2018 layout.
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // The banner is built only when the shared ad list has entries; otherwise the container
        // keeps whatever visibility the layout gives it and no Mobile Ads call is made.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // Index 0 of the shared list supplies the id passed to MobileAds.initialize.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            // Index 1 supplies the banner unit id, so this block reads two list entries.
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            // The request is sent right after the view is attached to the container.
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is shown only after a banner actually loads, so a failed load
                    // leaves the area as the layout defines it.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        // This item goes in first so it sits at position 0 ahead of every exam entry, which pushes
        // the exam entries to positions 1 through 24.
        examSets.add(new ExamItem(0, "", "", "", ""));
        // Each entry passes 0, a title, then the same third and fourth arguments as every other
        // entry; only the title and the last link change, counting from 101 up to 124.
        examSets.add(new ExamItem(0, "Mã đề Toán Học 101 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/vy03lddomixoiho/MATHVN.com-Toan-K18-M101-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 102 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/2aw5krohgc8spo8/MATHVN.com-Toan-K18-M102-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 103 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/y334c4egkz27p02/MATHVN.com-Toan-K18-M103-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 104 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/m8prchdfg28u5na/MATHVN.com-Toan-K18-M104-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 105 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/n2sg35qssitgoe9/MATHVN.com-Toan-K18-M105-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 106 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/xwafiwkwtjq6c77/MATHVN.com-Toan-K18-M106-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 107 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/xb0rt0s2f19hd0d/MATHVN.com-Toan-K18-M107-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 108 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/u4biopkkyr01vn2/MATHVN.com-Toan-K18-M108-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 109 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/mmp3ftrtbg84pnh/MATHVN.com-Toan-K18-M109-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 110 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/63y4mxaeiu8eexz/MATHVN.com-Toan-K18-M110-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 111 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/876yqn8dk7e5rt4/MATHVN.com-Toan-K18-M111-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 112 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/le2vnvgt4ilfdp1/MATHVN.com-Toan-K18-M112-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 113 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/mnm2w9vk5toqoec/MATHVN.com-Toan-K18-M113-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 114 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/t6nljokyslag303/MATHVN.com-Toan-K18-M114-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 115 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/r0yy0me7rib49vo/MATHVN.com-Toan-K18-M115-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 116 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/vuwuumrunw12pk9/MATHVN.com-Toan-K18-M116-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 117 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/b7tbuhx3qvk028k/MATHVN.com-Toan-K18-M117-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 118 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/14k0qg50i6oukuy/MATHVN.com-Toan-K18-M118-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 119 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/woplevniyimw8bg/MATHVN.com-Toan-K18-M119-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 120 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/dft8j9ppwjyxnbq/MATHVN.com-Toan-K18-M120-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 121 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/1gysvyfpv82049o/MATHVN.com-Toan-K18-M121-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 122 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/u85r8auodsn85id/MATHVN.com-Toan-K18-M122-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 123 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/k1o9i7krrqf9brw/MATHVN.com-Toan-K18-M123-pdf.pdf?dl=0"));
        examSets.add(new ExamItem(0, "Mã đề Toán Học 124 năm 2018", "dapantoanhoc2018", "https://www.dropbox.com/s/y2kg1m6ay7aqivn/dapan_toan2018.pdf?dl=0", "https://www.dropbox.com/s/ws6xr5j0ekteof7/MATHVN.com-Toan-K18-M124-pdf.pdf?dl=0"));
        // The application context is passed rather than the activity, so the adapter does not hold
        // a reference to this activity through its context.
        adapter = new ExamAdapter(getApplicationContext(), examSets);
        // With a span count of 1 every row already fills the width. The lookup below only changes
        // the layout if the count is raised.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Header rows span the whole row
            @Override
            public int getSpanSize(int position) {
                // Example: with a span count of 2, a position the adapter reports as a header
                // returns 2 and takes a whole row, while other positions return 1 and sit two per
                // row; at the current count of 1 both branches return 1.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        // The layout manager is set before the adapter, so the span lookup is in place when the
        // adapter's items are first laid out.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
