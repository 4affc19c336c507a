/*
 * Shows a fixed, single-column scrolling list of exam entries, with an optional banner ad.
 * onCreate inflates the layout and, when the static adList filled elsewhere has entries, starts
 * the ads SDK, adds a banner to a container and reveals that container once an ad arrives. It then
 * fills items with one blank entry followed by 23 exam entries and passes them to ExamListAdapter.
 * The grid's span lookup asks that adapter, through isHeader, how wide each position should be.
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
 * Each instance builds its own list and adapter in onCreate. The only state it shares with other
 * screens is the static adList it reads.
 */
public class Activity_BoDeDiaLyNam2017 extends AppCompatActivity {
    RecyclerView recyclerView;
    ExamListAdapter adapter;
    /**
     * Created with the activity and only appended to in onCreate, so a recreated activity starts
     * from an empty list and rebuilds all 24 rows.
     */
    ArrayList<ExamItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs the base setup first, because setContentView and findViewById below depend on the
        // activity being initialized.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_dia_ly_nam2017);
        // Looked up only after setContentView, since the view exists only once the layout is
        // inflated; before that, findViewById returns null.
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // The ad block reads adList entries 0 and 1. Entry 0 is passed to MobileAds.initialize, and
        // entry 1 becomes the banner's ad unit id. An empty list skips ads entirely and leaves the
        // container untouched.
        if(ActivityScreenSpalsh.adList.size()!=0) {
            // Declared final so the anonymous listener below can capture it and change its
            // visibility later.
            final LinearLayout adLayout=findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            // Built in code so its unit id and size can come from adList at run time; AdView needs
            // both set before loadAd is called.
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Visibility is changed only here, so the container is made visible once a
                    // banner has loaded and is left as it was when loading fails.
                    adLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        // Added first with id 0 and blank text, so it takes position 0 and the exam entries fill
        // positions 1 to 23.
        items.add(new ExamItem(0,"","","",""));
        // Every exam entry uses id 0 and repeats the same second and third arguments; only the
        // title and the last argument change from row to row. Adding an exam means copying one of
        // these lines and changing those two values.
        items.add(new ExamItem(0, "Mã đề địa lý 302 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/et34vcku4w4y1pz/302.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 303 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/u5h4mlzrbx4sl1l/303.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 304 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/fuqd6a6l45hv2og/304.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 305 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/9s2zayekf9brraw/305.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 306 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/2unnq08nyrnq870/306.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 307 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/lyiuvbujrn7x2x8/307.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 308 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/inusz7eiv8esf9d/308.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 309 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/tj2n00mlwqyted8/309.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 310 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/um0eu1pgxcsi3nc/310.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 311 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/gf3xd38bh91eiaz/311.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 312 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/f499r99tn8sos1i/312.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 313 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/qur72hcfznsr728/313.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 314 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/tjogl810tkv7d52/314.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 315 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/j8abfbrms65w22r/315.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 316 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/f1y5ql7csrs8fuw/316.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 317 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/nwejx8tbllgle98/317.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 318 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/ny6xp6fr98e1yf5/318.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 319 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/xv6x3ny6gx9uz4t/319.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 320 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/jyjndax3xem2sth/320.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 321 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/ajjem2djq1i56kx/321.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 322 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/qxly6wuztx015w2/322.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 323 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/gzk4m80lwcftxva/323.PDF?dl=0"));
        items.add(new ExamItem(0, "Mã đề địa lý 324 năm 2017", "dapandialy2017", "https://www.dropbox.com/s/gk4rvhyycsih7cn/dapan_dialy.pdf?dl=0", "https://www.dropbox.com/s/x992rzob3q9ornd/324.PDF?dl=0"));
        // Built after the list is complete, so the adapter receives all 24 entries at once.
        adapter = new ExamListAdapter(getApplicationContext(), items);
        // With a span count of 1, the lookup below returns 1 for every position: header rows get
        // getSpanCount(), which is 1, and other rows get 1, so each row fills the width. The
        // lookup only makes a difference if this count is raised.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // layoutManager is final so this anonymous class can read its span count, while adapter is
        // read from the field each time the lookup runs.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows span the full width
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Set after the layout manager, so the list has both in place for its first layout pass.
        recyclerView.setAdapter(adapter);

    }
}
