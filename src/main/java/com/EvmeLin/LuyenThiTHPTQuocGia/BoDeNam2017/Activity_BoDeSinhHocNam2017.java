/*
 * Lists a fixed set of exam paper codes in a one-column RecyclerView, with an optional banner ad
 * above it. onCreate first fills the ad slot when the splash screen's shared ad list has entries.
 * It then appends a blank first entry and 24 code entries to examItems, and hands that list to
 * ExamListAdapter. A GridLayoutManager asks the adapter which positions are headers, so those rows
 * can span the full width.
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

public class Activity_BoDeSinhHocNam2017 extends AppCompatActivity {

    RecyclerView recyclerView;

    ExamListAdapter adapter;

    /**
     * Filled only in onCreate, in display order. Position 0 is the blank entry, and positions 1 to
     * 24 are codes 201 to 224.
     */
    ArrayList<ExamItem> examItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__bo_de_sinh_hoc_nam2017);

        recyclerView = findViewById(R.id.rvDanhSachMonAn);

        // Same guard as the other exam screens: without shared ad entries, no ad view is created
        // and the container keeps the state the layout gives it.
        if(ActivityScreenSpalsh.adList.size() != 0)
        {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);


            // Entry 0 of the shared list goes to MobileAds.initialize before any AdView exists.
            // Entry 1 is used below as the banner's ad unit ID.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);

            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The listener calls the base onAdLoaded first and then reveals the container, so the
            // ad slot shows only after a successful load.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // The blank entry takes position 0, ahead of every exam code, so each code's position
        // equals its list index (code 201 is at position 1).
        examItems.add(new ExamItem(0,"","","",""));
        // One answer link is shared by all 24 entries, and they all use the same answer key
        // string. Each entry differs only in its title and its own paper link, the last argument.
        String linkDapAn = "https://www.dropbox.com/s/b2yt47dmx357cer/dapan_sinhhoc.pdf?dl=0";
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 201 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/b79dz7w0l8jfe3g/201.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 202 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/bzjgfio3kox7xhs/202.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 203 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/qkovva89llqfo16/203.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 204 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/k70wz5py58alpae/204.PDF?dl=0"));


        // Each entry follows the same five-value pattern: 0, a title naming the code, the shared
        // key, the shared answer link and that code's paper link. Entries are added in ascending
        // code order.
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 205 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/eqy0agybwg14wsr/205.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 206 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/6y5ovqq73pah2f3/206.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 207 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/jt6dp4jdlt4b19h/207.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 208 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/o3owxk6x5ahlvav/208.PDF?dl=0"));

        examItems.add(new ExamItem(0,"Mã đề Sinh Học 209 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/52c4sjorfcj9hgg/209.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 210 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/1nmfhcsj6ihfxhy/210.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 211 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/y727k5mxfwftfpf/211.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 212 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/g0mqihtiuanngos/212.PDF?dl=0"));

        examItems.add(new ExamItem(0,"Mã đề Sinh Học 213 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/6ki523g40ohf92i/213.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 214 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/0wufiwkazp5s8t3/214.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 215 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/vq3zq07hj16th26/215.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 216 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/dgzrhc2uey8hdyt/216.PDF?dl=0"));

        examItems.add(new ExamItem(0,"Mã đề Sinh Học 217 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/530wchghhxzd3lb/217.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 218 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/64gthyb45xt4ek2/218.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 219 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/wdmtmuwa2t2e174/219.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 220 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/33gf7pa8bz7ta9a/220.PDF?dl=0"));

        examItems.add(new ExamItem(0,"Mã đề Sinh Học 221 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/5fnku5qba9udot4/221.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 222 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/6x1vqbsge5eiu1g/222.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 223 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/je6w46ktlp4gvxa/223.PDF?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 224 năm 2017", "dapansinhhoc2017",linkDapAn,"https://www.dropbox.com/s/06msgnc7oh76fd7/224.PDF?dl=0"));

        // The adapter is built from the list after it is fully filled, so it sees all 25 entries
        // when the RecyclerView first binds.
        adapter = new ExamListAdapter(getApplicationContext(), examItems);

        // With a span count of 1, every row already takes the full width.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The lookup matters only if the span count rises. With 2 columns, a header at position 0
        // would take getSpanCount() = 2 cells, and each other row would take 1, giving two codes
        // per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header rows span the full width
                if(adapter.isHeader(position))
                    return layoutManager.getSpanCount();

                return 1;
            }
        });

        // The layout manager is attached before the adapter, so the first layout pass already uses
        // the single-column grid and its span lookup.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
