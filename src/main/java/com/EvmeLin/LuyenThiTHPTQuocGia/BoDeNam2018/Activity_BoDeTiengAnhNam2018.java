/*
 * Builds a one-column scrolling list of exam entries and, when ad entries are present, a banner ad
 * above or beside it. In onCreate the layout is set first, then the optional banner is created
 * from ids read from ActivityScreenSpalsh.adList, then examList is filled in a fixed order and
 * handed to ExamAdapter. A GridLayoutManager with one span lays out the rows and asks the adapter,
 * per position, whether a row is a header. All state lives in the activity's three fields and is
 * rebuilt on every onCreate.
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Screen listing the English exam codes, with each row backed by one ExamItem and drawn by
 * ExamAdapter.
 */
public class Activity_BoDeTiengAnhNam2018 extends AppCompatActivity {
    /**
     * Bound in onCreate from the layout; it stays null until setContentView has run.
     */
    RecyclerView recyclerView;
    /**
     * Created after examList is filled, so the adapter sees all 25 items from its first layout
     * pass.
     */
    ExamAdapter adapter;
    /**
     * Initialised at construction and only appended to in onCreate, so its order is the on-screen
     * row order.
     */
    ArrayList<ExamItem> examList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_tieng_anh_nam2018);
        // Must follow setContentView, because findViewById searches the view tree that call
        // inflates.
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // The banner is built only when the shared ad list is non-empty; otherwise the ad
        // container is left untouched.
        if(ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // Entry 0 of the shared list supplies the id passed to MobileAds.initialize, and the
            // application context is used so the SDK does not hold on to this activity.
            com.google.android.gms.ads.MobileAds.initialize(this.getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());

            final AdView adView = new AdView(this);
            // Entry 1 of the same list supplies the banner's ad unit id, which must be set before
            // loadAd is called.
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The AdView is created in code and added to the container found above, not declared
            // in the layout.
            adContainer.addView(adView);

            adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            // The container is made visible only from onAdLoaded, so a failed or slow load changes
            // nothing here.
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        // Placeholder item with a zero and empty strings that takes position 0. The 24 exam
        // entries therefore sit at positions 1 through 24.
        examList.add(new ExamItem(0,"","","",""));
        // Each real entry passes the same third and fourth arguments. Only the title (codes 401 to
        // 424) and the last argument differ, so a change to the shared values must be made on all
        // 24 lines.
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 401 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/hp1rruyyzjbzk8p/De-Chinhthuc-TiengAnh-K18-M401-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 402 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/irfhu6xr3sc5ya6/De-Chinhthuc-TiengAnh-K18-M402-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 403 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/3sb4v4r6amkyb4w/De-Chinhthuc-TiengAnh-K18-M403-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 404 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/lthjci2rs8mtry7/De-Chinhthuc-TiengAnh-K18-M404-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 405 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/wr8z7vrsfypumil/De-Chinhthuc-TiengAnh-K18-M405-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 406 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/5whwkb2d0lpccmb/De-Chinhthuc-TiengAnh-K18-M406-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 407 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/8hppz817qjikvul/De-Chinhthuc-TiengAnh-K18-M407-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 408 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/jz3p5r75qf350g7/De-Chinhthuc-TiengAnh-K18-M408-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 409 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/c3cwfcfjdzuloir/De-Chinhthuc-TiengAnh-K18-M409-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 410 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/fpvkmgqs0v709bc/De-Chinhthuc-TiengAnh-K18-M410-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 411 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/uu0t610a3yo8uhc/De-Chinhthuc-TiengAnh-K18-M411-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 412 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/wejbeaejv6cc2ax/De-Chinhthuc-TiengAnh-K18-M412-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 413 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/conzip6qjf2u33m/De-Chinhthuc-TiengAnh-K18-M413-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 414 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/lnrxogobxtr9an6/De-Chinhthuc-TiengAnh-K18-M414-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 415 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/2ph29ho051epx2i/De-Chinhthuc-TiengAnh-K18-M415-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 416 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/i4oqse75bgnqmc9/De-Chinhthuc-TiengAnh-K18-M416-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 417 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/rfgygfjazkuwp62/De-Chinhthuc-TiengAnh-K18-M417-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 418 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/vv288ya6nd850fe/De-Chinhthuc-TiengAnh-K18-M418-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 419 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/tnwz0fm3nh7efy8/De-Chinhthuc-TiengAnh-K18-M419-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 420 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/gmfbccgr50wddfl/De-Chinhthuc-TiengAnh-K18-M420-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 421 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/btq3yefvbu49sjh/De-Chinhthuc-TiengAnh-K18-M421-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 422 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/wwt7pzw4ljqg3wi/De-Chinhthuc-TiengAnh-K18-M422-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 423 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/nigyddpew6bo3ju/De-Chinhthuc-TiengAnh-K18-M423-pdf.pdf?dl=0"));
        examList.add(new ExamItem(0,"Mã đề Tiếng Anh 424 năm 2018", "dapantienganh2018", "https://www.dropbox.com/s/60m2b0pz3ta8r8j/dapan_tienganh2018.pdf?dl=0", "https://www.dropbox.com/s/0nur7v7em60m4iy/De-Chinhthuc-TiengAnh-K18-M424-pdf.pdf?dl=0"));

        // The adapter gets the application context, not the activity, together with the filled
        // list.
        adapter = new ExamAdapter(getApplicationContext(),examList);
        // A span count of 1 gives a single column. This is why every row fills the full width
        // whatever the span-size lookup returns.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),1);
        // header rows take the whole row width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 1 this returns 1 on both branches, for example position 0
                // gives getSpanCount() = 1 and position 5 gives 1. The header check only changes
                // layout if the span count is raised. The lookup reads the adapter field, so the
                // adapter must be assigned before the first layout.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        // The layout manager is attached before the adapter, so the span lookup is in place when
        // the first rows are measured.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
