/*
 * Shows a one-column list of the 2018 history exam papers, with an optional banner ad above it.
 * onCreate builds the ad only when the splash screen's static ad list has entries. It takes the
 * app id from the list's first entry and the ad unit id from its second, and reveals the ad
 * container once a banner has loaded. It then fills a list of ExamItem entries in display order
 * and hands it to ExamAdapter. Finally it sets a GridLayoutManager whose span lookup asks that
 * adapter which positions are headers.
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

public class Activity_BoDeLichSuNam2018 extends AppCompatActivity {

    /**
     * The span lookup reads this field, so it must be assigned before the RecyclerView lays out
     * rows; onCreate assigns it before attaching the layout manager.
     */
    ExamAdapter adapter;
    /**
     * Starts empty with each new activity instance and is filled once in onCreate. Index 0 is the
     * blank entry, and the exam papers follow in the order they are added.
     */
    ArrayList<ExamItem> exams = new ArrayList<>();
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_lich_su_nam2018);

        recyclerView = findViewById(R.id.rvDanhSachMonAn);


        //quang cao

        if (ActivityScreenSpalsh.adList.size() != 0) {
            // Setup reads entries 0 and 1 of the shared ad list by position: the first is passed
            // to MobileAds.initialize and the second becomes the banner's unit id.
            final LinearLayout adLayout = findViewById(R.id.quangcaobn);
            // Initialises the ads SDK before any ad view on this screen is created or loaded.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);

            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The container is made visible only from onAdLoaded, so if no ad loads it keeps
            // whatever visibility the layout file gives it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }
            });

        }


        // Carries id 0 and four empty strings, so it occupies position 0 ahead of the papers.
        // Whether a position is drawn as a header is decided by the adapter's isHeader.
        exams.add(new ExamItem(0,"","","",""));
        // Each paper entry uses id 0, the same answer key name and the same third-argument URL.
        // Only the title and the last URL change, and the last URL follows the paper code from 301
        // to 324. That gives 24 papers, or 25 items together with the blank entry.
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 301 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/76c0jycjhi8rj3i/De-Chinhthuc-Lichsu-K18-M301-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 302 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/ckagfnvrnv06i18/De-Chinhthuc-Lichsu-K18-M302-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 303 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/969tdxlaz4wv1lk/De-Chinhthuc-Lichsu-K18-M303-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 304 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/lu1acv998pwfrku/De-Chinhthuc-Lichsu-K18-M304-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 305 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/excftw5a3wcegtd/De-Chinhthuc-Lichsu-K18-M305-pdf.pdf?dl=0"));

        exams.add(new ExamItem(0,"Mã đề Lịch Sử 306 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/rcf2eeq0cm7eq1x/De-Chinhthuc-Lichsu-K18-M306-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 307 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/8yvi51pnh05kf25/De-Chinhthuc-Lichsu-K18-M307-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 308 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/x0focsdi4u59u5b/De-Chinhthuc-Lichsu-K18-M308-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 309 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/5inc9syrjgv58ai/De-Chinhthuc-Lichsu-K18-M309-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 310 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/3ganw89j51mza9q/De-Chinhthuc-Lichsu-K18-M310-pdf.pdf?dl=0"));

        exams.add(new ExamItem(0,"Mã đề Lịch Sử 311 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/30b3izihe1905bt/De-Chinhthuc-Lichsu-K18-M311-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 312 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/70radrxwqlh3hlc/De-Chinhthuc-Lichsu-K18-M312-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 313 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/bya2snbh3tv4lhj/De-Chinhthuc-Lichsu-K18-M313-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 314 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/zti3yxvg64k9on1/De-Chinhthuc-Lichsu-K18-M314-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 315 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/xdq53t6bpvbbl4u/De-Chinhthuc-Lichsu-K18-M315-pdf.pdf?dl=0"));

        exams.add(new ExamItem(0,"Mã đề Lịch Sử 316 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/ywqwaplsrk6fzkr/De-Chinhthuc-Lichsu-K18-M316-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 317 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/uc3t07u20dkwn5m/De-Chinhthuc-Lichsu-K18-M317-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 318 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/jl9zghwyqa5sl95/De-Chinhthuc-Lichsu-K18-M318-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 319 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/65aqloajezq7tgx/De-Chinhthuc-Lichsu-K18-M319-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 320 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/a7l7stxzjirw9b8/De-Chinhthuc-Lichsu-K18-M320-pdf.pdf?dl=0"));

        exams.add(new ExamItem(0,"Mã đề Lịch Sử 321 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/swrz60o22mihqjx/De-Chinhthuc-Lichsu-K18-M321-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 322 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/k8d7zssf38yhdwu/De-Chinhthuc-Lichsu-K18-M322-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 323 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/hdzrxiv2a2a3859/De-Chinhthuc-Lichsu-K18-M323-pdf.pdf?dl=0"));
        exams.add(new ExamItem(0,"Mã đề Lịch Sử 324 năm 2018","dapanlichsu2018","https://www.dropbox.com/s/vunh456qnj809oo/dapan_lichsu2018.pdf?dl=0","https://www.dropbox.com/s/6hgf37kbt9gdmix/De-Chinhthuc-Lichsu-K18-M324-pdf.pdf?dl=0"));
        // The adapter receives the application context and the same list object this activity
        // fills, not a separate copy built here.
        adapter = new ExamAdapter(getApplicationContext(),exams);
        // With a span count of 1, getSpanSize returns 1 for both header and paper positions, so
        // every row fills the width. Raising the count to 2 would place papers two per row while
        // headers keep the full width.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // header rows span the full width of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Calls adapter.isHeader, so the lookup depends on the adapter field being set.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // The list shows nothing until both a layout manager and this adapter are attached.
        recyclerView.setAdapter(adapter);
    }

}
