/*
 * Shows a one-column scrolling list of 2018 geography exam codes, with an optional banner ad above
 * it. The ad runs only when the static ad list on ActivityScreenSpalsh has entries: its first
 * entry starts the ads SDK and its second supplies the banner's unit id. The exam list is built in
 * code rather than loaded. It holds one placeholder item with empty text fields, then codes 301 to
 * 324 in ascending order. Every code shares the same second string and the same fourth argument,
 * and only the title and the last argument change. That list goes to ExamAdapter, and a grid
 * layout manager with one span arranges the rows, using the adapter's header check to size them.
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
 * Screen that hosts the exam list. All of its work happens once, in onCreate.
 */
public class Activity_BoDeDiaLyNam2018 extends AppCompatActivity {
    /**
     * Bound from the layout in onCreate, so it is null until setContentView and findViewById have
     * run.
     */
    RecyclerView recyclerView;
    /**
     * Read by the span-size lookup each time the grid measures a row, so it must be assigned
     * before the RecyclerView lays out.
     */
    ExamAdapter adapter;
    /**
     * After onCreate this holds 25 entries: the placeholder at index 0, then codes 301 to 324. A
     * list index is the adapter position, so code 301 sits at position 1.
     */
    ArrayList<ExamItem> exams = new ArrayList<>();
    /**
     * The order of steps matters. The content view comes first so that views can be found, then
     * the optional ad, then the data. The adapter is built before the layout manager's lookup can
     * call it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or those lookups find no views.
        setContentView(R.layout.activity__bo_de_dia_ly_nam2018);

        // The RecyclerView id is looked up by the name used in the layout and stored in the field
        // for the wiring at the end of onCreate.
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        //banner
        if(ActivityScreenSpalsh.adList.size()!=0) {
            // Final because the anonymous listener below captures it to change its visibility.
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // The first ad list entry's id is passed to MobileAds.initialize before any AdView is
            // created.
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            // The ad list is read by position, and the second entry's id becomes the banner's ad
            // unit.
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            // The unit id and size are both set before loadAd, which needs them to build the
            // request.
            adView.setAdSize(AdSize.BANNER);
            // The banner is added to the container at once, but it shows content only after a load
            // succeeds.
            adContainer.addView(adView);

            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Loading is asynchronous, so onCreate goes on to build the list without waiting for
            // the ad.
            adView.loadAd(adRequestBuilder.build());

            // The result of the load above reaches this listener later, so the rest of onCreate
            // does not depend on the ad.
            adView.setAdListener(new AdListener() {
                // Only the success callback is overridden. On a failed load nothing here runs, and
                // the container keeps whatever visibility the layout gave it.
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is made visible only once an ad has actually been delivered.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        //-------------------END-BANNER------------------

        //Khu vực khởi tạo
        //SAMPLE
        exams.add(new ExamItem(0,"","","",""));

        //301
        exams.add(new ExamItem(0,"Mã đề Địa Lý 301 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/te3co3whmytphgw/De-Chinhthuc-Diali-K18-M301-pdf.pdf?dl=0"));
        //302
        exams.add(new ExamItem(0,"Mã đề Địa Lý 302 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/raxzzx98acautsd/De-Chinhthuc-Diali-K18-M302-pdf.pdf?dl=0"));
        //303
        exams.add(new ExamItem(0,"Mã đề Địa Lý 303 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/4lkgcmmr9ovqu15/De-Chinhthuc-Diali-K18-M303-pdf.pdf?dl=0"));
        //304
        exams.add(new ExamItem(0,"Mã đề Địa Lý 304 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/tvelycwyuguj53y/De-Chinhthuc-Diali-K18-M304-pdf.pdf?dl=0"));
        //305
        exams.add(new ExamItem(0,"Mã đề Địa Lý 305 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/n6snng80pkchn0h/De-Chinhthuc-Diali-K18-M305-pdf.pdf?dl=0"));
        //306
        exams.add(new ExamItem(0,"Mã đề Địa Lý 306 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/62e9exp83v3chzp/De-Chinhthuc-Diali-K18-M306-pdf.pdf?dl=0"));
        //307
        exams.add(new ExamItem(0,"Mã đề Địa Lý 307 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/f3i106th8xu4aaq/De-Chinhthuc-Diali-K18-M307-pdf.pdf?dl=0"));
        //308
        exams.add(new ExamItem(0,"Mã đề Địa Lý 308 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/ygl3b4d3x26ckjs/De-Chinhthuc-Diali-K18-M308-pdf.pdf?dl=0"));
        //309
        exams.add(new ExamItem(0,"Mã đề Địa Lý 309 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/v538yx6eljbbeeu/De-Chinhthuc-Diali-K18-M309-pdf.pdf?dl=0"));
        //310
        exams.add(new ExamItem(0,"Mã đề Địa Lý 310 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/ws7az18wrtkyrej/De-Chinhthuc-Diali-K18-M310-pdf.pdf?dl=0"));
        //311
        exams.add(new ExamItem(0,"Mã đề Địa Lý 311 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/nzj2ttbc7628aj7/De-Chinhthuc-Diali-K18-M311-pdf.pdf?dl=0"));
        //312
        exams.add(new ExamItem(0,"Mã đề Địa Lý 312 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/rb9r7gke12so4yt/De-Chinhthuc-Diali-K18-M312-pdf.pdf?dl=0"));
        //313
        exams.add(new ExamItem(0,"Mã đề Địa Lý 313 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/e4fpz9dej2ty1yx/De-Chinhthuc-Diali-K18-M313-pdf.pdf?dl=0"));
        //314
        exams.add(new ExamItem(0,"Mã đề Địa Lý 314 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/fadbdu7epqp8wxk/De-Chinhthuc-Diali-K18-M314-pdf.pdf?dl=0"));
        //315
        exams.add(new ExamItem(0,"Mã đề Địa Lý 315 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/1qc1f474c9yf029/De-Chinhthuc-Diali-K18-M315-pdf.pdf?dl=0"));
        //316
        exams.add(new ExamItem(0,"Mã đề Địa Lý 316 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/2c1nspf0ufvou5w/De-Chinhthuc-Diali-K18-M316-pdf.pdf?dl=0"));
        //317
        exams.add(new ExamItem(0,"Mã đề Địa Lý 317 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/5btbl94ko101yc6/De-Chinhthuc-Diali-K18-M317-pdf.pdf?dl=0"));
        //318
        exams.add(new ExamItem(0,"Mã đề Địa Lý 318 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/vheuwgz0chg37oi/De-Chinhthuc-Diali-K18-M318-pdf.pdf?dl=0"));
        //319
        exams.add(new ExamItem(0,"Mã đề Địa Lý 319 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/av38sjt2w5ac85b/De-Chinhthuc-Diali-K18-M319-pdf.pdf?dl=0"));
        //320
        exams.add(new ExamItem(0,"Mã đề Địa Lý 320 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/2z1wm8tyq99zj19/De-Chinhthuc-Diali-K18-M320-pdf.pdf?dl=0"));

        //321
        exams.add(new ExamItem(0,"Mã đề Địa Lý 321 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/5u6b7c7kfjsyohv/De-Chinhthuc-Diali-K18-M321-pdf.pdf?dl=0"));

        //322
        exams.add(new ExamItem(0,"Mã đề Địa Lý 322 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/f4f0oqwhrte5qlf/De-Chinhthuc-Diali-K18-M322-pdf.pdf?dl=0"));

        //323
        exams.add(new ExamItem(0,"Mã đề Địa Lý 323 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/0f1wmy0wzu5kklu/De-Chinhthuc-Diali-K18-M323-pdf.pdf?dl=0"));

        //324
        exams.add(new ExamItem(0,"Mã đề Địa Lý 324 năm 2018","dapandialy2018",
                "https://www.dropbox.com/s/699w5tir54w64lw/dapan_dialy2018.pdf?dl=0",
                "https://www.dropbox.com/s/er14cfr995vrg3n/De-Chinhthuc-Diali-K18-M324-pdf.pdf?dl=0"));

        //-----------------khu vuc khoi tao----------------------
        adapter = new ExamAdapter(getApplicationContext(), exams);
        // Span count 1 gives a single column. The application context is used here, as it is for
        // the adapter.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // header rows span the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Called by the grid for each position to find how many of the spans that row takes.
            @Override
            public int getSpanSize(int position) {
                // A header row takes the full span count, and any other row takes 1. With a span
                // count of 1 both cases give 1, so every row is already full width. For example,
                // at position 0 the lookup returns 1 whatever isHeader answers. The check only
                // changes the layout if the span count is raised, say to 2, when headers would
                // take 2 and items 1.
                return (adapter.isHeader(position) ? layoutManager.getSpanCount() : 1);
            }
        });
        // The layout manager is set before the adapter, so when the adapter arrives there is
        // already a layout to measure its rows.
        recyclerView.setLayoutManager(layoutManager);
        // Attaching the adapter starts layout, and that calls the span lookup above through the
        // now assigned adapter field.
        recyclerView.setAdapter(adapter);
    }
}
