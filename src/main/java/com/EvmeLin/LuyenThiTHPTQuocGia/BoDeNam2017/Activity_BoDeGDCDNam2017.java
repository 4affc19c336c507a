/*
 * Shows a fixed, single-column scrolling list of exam entries, with an optional banner ad at the
 * top of the flow. onCreate inflates the layout, then checks the static adList filled elsewhere.
 * When that list has entries, it starts the ads SDK, adds a banner to a container and makes the
 * container visible once an ad loads. It then fills items with one blank entry followed by 24 exam
 * entries and hands them to ExamListAdapter. The adapter's isHeader result then drives the grid's
 * span lookup.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017;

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
 * Each instance owns its list and adapter, built in onCreate. The only outside state it reads is
 * the static adList.
 */
public class Activity_BoDeGDCDNam2017 extends AppCompatActivity {
    RecyclerView recyclerView;
    ExamListAdapter adapter;
    /**
     * Initialized with the activity and only appended to in onCreate, so every new instance builds
     * exactly 25 rows and none are carried over from an earlier one.
     */
    ArrayList<ExamItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Base setup must run before setContentView and the view lookups that follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_g_d_c_d_nam2017);
        // Valid only after setContentView has inflated the layout; called earlier, findViewById
        // would return null.
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // Ads are set up only when adList is non-empty. Entry 0 is passed to MobileAds.initialize,
        // and entry 1 is used as the banner's ad unit id. With no ids, no banner is created and
        // the container is left as the layout defines it.
        if(ActivityScreenSpalsh.adList.size()!=0) {
            // Final so the listener created below can capture it and show it when an ad arrives.
            final LinearLayout adLayout=findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            // Created in code rather than from the layout, so its unit id and size can be taken
            // from adList at run time; AdView needs both before loadAd.
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The only place visibility changes, so the container is made visible after a
                    // successful load and stays as it was if no ad loads.
                    adLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        // Inserted first with id 0 and blank text, so it sits at position 0 and the exam entries
        // occupy positions 1 to 24.
        items.add(new ExamItem(0,"","","",""));
        // All exam entries share id 0 and the same second and third arguments; only the title and
        // the last argument differ. To add or replace an exam, copy a line and change just those
        // two values.
        items.add(new ExamItem(0, "Mã đề GDCD 301 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/br1o2uv1kotbhse/301.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 302 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/t0wfnnqskxrv185/302.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 303 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/0kwjt9k983ajhwz/303.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 304 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/89ryacuxozsaaf6/304.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 305 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/0kf6aty6czd8f8e/305.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 306 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/xaftirfao37560w/306.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 307 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/n7fmuqupwk0jmnl/307.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 308 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/37rhj3yjzlf7y89/308.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 309 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/15xsj5lqvkiwag0/309.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 310 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/ahrn1soh80q1dnx/310.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 311 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/u1a1pamof2cygv6/311.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 312 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/b5uv7dlws73vpva/312.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 313 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/cma1tm2sikuvrtq/313.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 314 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/i9jpcqhwst5kgyp/314.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 315 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/5rmfki9rp0yrf0j/315.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 316 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/67ij3plot7yd21d/316.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 317 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/teyohf4ms65icmf/317.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 318 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/6hxx38gqg12u019/318.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 319 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/t8r97sdfnb5tmbx/319.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 320 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/mtm9u2dkmfxlql5/320.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 321 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/dulalwdb05hytby/321.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 322 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/bo6eolm8ylzw4vt/322.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 323 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/tr1x9cao3uuer3q/323.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề GDCD 324 năm 2017", "dapangdcd2017", "https://www.dropbox.com/s/m53x3rj6s0joktx/dapan_dgcd.pdf?dl=0", "https://www.dropbox.com/s/7k9s4r7olgno8rh/324.PDF?dl=0"));
        // Created only once the list holds all 25 entries, so the adapter starts with the full
        // set.
        adapter = new ExamListAdapter(getApplicationContext(), items);
        // The span count is 1, so the lookup below yields 1 everywhere: for a header,
        // getSpanCount() returns 1, and for any other row it returns 1 directly. Every row
        // therefore takes the full width, and the lookup only matters if this count changes.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The anonymous class captures the final layoutManager for its span count, and reads the
        // adapter field on every call.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows span the full width
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Attached after the layout manager, so the list can lay out its rows as soon as it has
        // data.
        recyclerView.setAdapter(adapter);

    }
}
