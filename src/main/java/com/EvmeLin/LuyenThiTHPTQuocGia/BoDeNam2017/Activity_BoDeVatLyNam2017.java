/*
 * Lists the 2017 physics exam papers in a single-column scrolling grid, with an optional banner ad
 * above the list. onCreate fills examList with one blank header row and then 24 papers. It hands
 * that list to ExamListAdapter and sets up a GridLayoutManager whose span lookup asks the adapter
 * which rows are headers. The adapter reads examList directly, so every entry is added before
 * setAdapter runs. Ad setup depends on the static adList filled by the splash screen, and when
 * that list is empty the banner container is left untouched.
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

public class Activity_BoDeVatLyNam2017 extends AppCompatActivity {
    /**
     * Backing list shared with the adapter by reference; index 0 is reserved for the header row
     * and each later index holds one paper, so 25 rows in all.
     */
    ArrayList<ExamItem> examList = new ArrayList<>();
    ExamListAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_vat_ly_nam2017);

        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // Ads are set up only when the splash screen filled adList. Index 0 and index 1 are both
        // read, so adList needs at least two entries here.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            // The container is made visible only from onAdLoaded, so a failed load leaves it with
            // whatever visibility the layout declares.
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // The first adList entry goes to MobileAds.initialize and the second becomes the
            // banner's ad unit id below.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        // Placeholder for the header slide at position 0. Its empty strings are never shown,
        // because the adapter skips position 0 when binding and ignores taps there. isHeader also
        // relies on this row existing, so the first paper lands at position 1.
        examList.add(new ExamItem(0, "", "", "", ""));

        // Every paper row shares the same second and third values and differs only by its title
        // and its final link. Titles must not be empty, because the adapter takes their first
        // character when it re-cases them.
        examList.add(new ExamItem(0, "Mã đề Vật Lý 201 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/cfbitrbgy797al5/201.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 202 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/lglj0wbvbkw9imh/202.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 203 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/1ftux5qsalkyrfk/203.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 204 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/apn4vi1bch1eek1/204.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 205 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/6huuz1f6a36uyk1/205.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 206 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/8gn5shm96yarkgu/206.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 207 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/hjqb26qqkr7lqa1/207.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 208 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/m21ke5ngyy50mji/208.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 209 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/97j7ff0dye8n95a/209.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 210 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/bxytasdydqm2iyv/210.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 211 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/harh3f8yzosvawy/211.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 212 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/noygo358xc44xsd/212.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 213 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/et7y72agxwumhva/213.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 214 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/y3eo84uohumsqvd/214.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 215 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/xe0mo1cqqhwbv6d/215.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 216 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/qr1ht9w1qivs27a/216.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 217 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/ogi98mj7wpkza37/217.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 218 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/53x3fvt22n1czh5/218.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 219 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/yx6thyy48at7b5r/219.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 220 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/rj45zp9mcs6m47d/220.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 221 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/0194gg1jav1pjld/221.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 222 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/2uctlroiko39d5k/222.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 223 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/4tejnwn923xw35h/223.PDF?dl=0"));
        examList.add(new ExamItem(0, "Mã đề Vật Lý 224 năm 2017", "dapanvatly2017", "https://www.dropbox.com/s/c2ajxteponmnagh/dapan_vatly.pdf?dl=0", "https://www.dropbox.com/s/jikgivq6xy7kxzg/224.PDF?dl=0"));


        // The adapter gets the application context rather than the activity, which is why it adds
        // FLAG_ACTIVITY_NEW_TASK when it starts the PDF screen.
        adapter = new ExamListAdapter(getApplicationContext(), examList);
        // With a span count of 1 every row already fills the width. The lookup below only matters
        // if the span count is raised: with 2 spans, for example, the header would take both and
        // each paper one, giving two papers per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // layoutManager is read inside this anonymous lookup, which is why it is declared
                // final.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Setting the adapter last means the layout manager and its span lookup are already in
        // place when the first rows are measured.
        recyclerView.setAdapter(adapter);
    }
}
