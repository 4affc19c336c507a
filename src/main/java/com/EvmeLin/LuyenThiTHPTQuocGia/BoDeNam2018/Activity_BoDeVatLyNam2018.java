/*
 * Shows a screen listing the 2018 physics exam codes 201 to 224 in a one-column RecyclerView, with
 * a banner ad when ad IDs are available. onCreate inflates the layout, sets up the banner only if
 * ActivityScreenSpalsh.adList has entries, then fills examItems with a blank header entry followed
 * by one entry per exam code. It hands that same list object to ExamAdapter, which uses index 0 as
 * a header row and opens a PDF viewer for the other rows. The span lookup reads the adapter field
 * at layout time, so the adapter must be assigned before the RecyclerView lays out.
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

public class Activity_BoDeVatLyNam2018 extends AppCompatActivity {
    /**
     * Shared by reference with the adapter, so index 0 must stay the header placeholder that the
     * adapter expects.
     */
    ArrayList<ExamItem> examItems = new ArrayList<>();
    RecyclerView recyclerView;
    ExamAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_vat_ly_nam2018);
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // Ads are set up only when the splash screen's static adList is non-empty. Index 0 goes to
        // MobileAds.initialize as the app ID and index 1 becomes the banner's ad unit ID, so the
        // list is expected to hold at least two entries.
        if(ActivityScreenSpalsh.adList.size() != 0){
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            // The banner is created in code and appended to the container rather than declared in
            // the layout.
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            // The container is made visible only after a successful load, so a failed or absent ad
            // leaves it with the visibility the layout gives it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // Placeholder at index 0: its empty strings are never shown or opened, because the adapter
        // inflates a header layout for position 0 and both binding and click handling skip it.
        // Removing it would shift every exam up by one, so code 201 would become the header and
        // never be shown.
        examItems.add(new ExamItem(0, "", "", "", ""));
        // Every exam entry shares the same first, third and fourth arguments, and only the title
        // and the fifth argument change per code. Codes 201 through 224 give 24 exams, which with
        // the header makes 25 items.
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 201 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/90216igl4aa218r/De-Chinhthuc-Vatli-K18-M201-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 202 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/638zid283xhflpx/De-Chinhthuc-Vatli-K18-M202-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 203 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/frxodejri6j60vy/De-Chinhthuc-Vatli-K18-M203-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 204 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/63o9e032owkr6sr/De-Chinhthuc-Vatli-K18-M204-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 205 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/9766vzkbz8d928f/De-Chinhthuc-Vatli-K18-M205-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 206 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/34756n0f12oxv65/De-Chinhthuc-Vatli-K18-M206-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 207 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/6tx37j18jhxyfuq/De-Chinhthuc-Vatli-K18-M207-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 208 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/rvyrm0da5l747td/De-Chinhthuc-Vatli-K18-M208-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 209 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/k4sqb4qd1w0v2s1/De-Chinhthuc-Vatli-K18-M209-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 210 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/kgcsqklibd6u57w/De-Chinhthuc-Vatli-K18-M210-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 211 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/lt8hvnlkx1kvh5n/De-Chinhthuc-Vatli-K18-M211-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 212 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/rspsbrviauodefx/De-Chinhthuc-Vatli-K18-M212-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 213 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/ncqauzpqzc0g9i1/De-Chinhthuc-Vatli-K18-M213-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 214 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/vz5t14m2aj5qex8/De-Chinhthuc-Vatli-K18-M214-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 215 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/trtjoxdkomwnexb/De-Chinhthuc-Vatli-K18-M215-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 216 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/l02jqbkt0atgimo/De-Chinhthuc-Vatli-K18-M216-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 217 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/s3aoshbf7ocojoe/De-Chinhthuc-Vatli-K18-M217-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 218 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/deq2wcpjyclra9e/De-Chinhthuc-Vatli-K18-M218-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 219 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/gqjlq6ddf8nq20t/De-Chinhthuc-Vatli-K18-M219-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 220 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/co36x1g7lmmvy79/De-Chinhthuc-Vatli-K18-M220-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 221 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/k6b0oqregiocn5a/De-Chinhthuc-Vatli-K18-M221-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 222 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/xkeeimkhsw0lv5f/De-Chinhthuc-Vatli-K18-M222-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 223 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/1ztp6h4wgfz2xcz/De-Chinhthuc-Vatli-K18-M223-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề Vật Lý 224 năm 2018", "dapanvatly2018", "https://www.dropbox.com/s/4639sjs1hiaj7yh/dapan_vatly2018.pdf?dl=0", "https://www.dropbox.com/s/bfsttngtj6in5ms/De-Chinhthuc-Vatli-K18-M224-pdf.pdf?dl=0"));

        // The application context is passed in, which is why the adapter must set
        // FLAG_ACTIVITY_NEW_TASK when it starts the viewer.
        adapter = new ExamAdapter(getApplicationContext(), examItems);
        // With a span count of 1, each row already fills the width. The lookup below returns the
        // full span count for the header, so the header stays full width if the count is raised.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The header row spans the full width of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This reads the adapter field lazily during layout. It works because the adapter
                // is assigned above, before the RecyclerView is laid out.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        // The layout manager is attached before the adapter, so the first layout pass already uses
        // the span lookup.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
