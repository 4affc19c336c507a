/*
 * Shows a single-column list of Mathematics exam entries, with an optional banner ad. onCreate
 * does everything in order: it inflates the layout and sets up a banner if the static ad list in
 * ActivityScreenSpalsh has entries. It then builds a list of one blank entry plus 24 exam entries
 * and wraps it in ExamListAdapter. Finally it attaches a GridLayoutManager whose span rule
 * consults the adapter's isHeader for each position.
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

public class Activity_BoDeToanHocNam2017 extends AppCompatActivity {
    /**
     * Bound to the view with id rvDanhSachMonAn from activity__bo_de_toan_hoc_nam2017. If that
     * layout lacks this id, the value is null and the calls at the end of onCreate throw.
     */
    RecyclerView recyclerView;
    ExamListAdapter adapter;
    /**
     * The list starts empty and receives all of its 25 entries in onCreate. Position 0 is the
     * blank entry and positions 1 to 24 are exam codes 101 to 124, in the order they are added.
     */
    ArrayList<ExamItem> items = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_toan_hoc_nam2017);
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // The banner is set up only for a non-empty ad list; with an empty list this whole block
        // is skipped. Inside it, indexes 0 and 1 are both read, so a non-empty list is expected to
        // carry at least two entries.
        if(!(ActivityScreenSpalsh.adList.size() == 0)){
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // The first ad list entry's id goes to MobileAds.initialize. The second entry's id
            // becomes the banner's ad unit id on the next lines.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The AdView is created in code and added to the LinearLayout with id quangcaobn, so
            // that view must exist in this layout and be a LinearLayout.
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // Visibility of the container changes to VISIBLE only from onAdLoaded. If no ad loads,
            // its visibility stays whatever it was before.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });

        }

        // The first entry holds 0 and four empty strings and sits at position 0, before the exam
        // entries. Like every other position, it is passed to adapter.isHeader by the span rule.
        items.add(new ExamItem(0,"","","",""));
        //Đề toán năm 2017
        items.add(new ExamItem(0,"Mã đề Toán Học 101 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/l1huac9kzfvtmw5/toan2017%201.pdf?dl=0"));
        // Each exam entry repeats the same third and fourth arguments; only the title and final
        // URL vary. A new code is added by appending another entry of this shape, which lands at
        // the next index, such as 25.
        items.add(new ExamItem(0,"Mã đề Toán Học 102 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/6vepuzd1u8yg4x9/toan2017%202.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 103 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/poi1bn2hgf9xsfy/toan2017%203.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 104 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/h13hizfdbqip4mc/toan2017%204.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 105 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0","https://www.dropbox.com/s/jk8n95yf0qo4bte/toan2017%205.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 106 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/z7inqpeidmaf8xg/toan2017%206.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 107 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/hj5dosqgkkdn2tf/toan2017%207.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 108 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/x3z7teir6vsnxtr/toan2017%208.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 109 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/3yodmkgdxlvivo7/toan2017%209.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 110 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/bh6ckgbc9rvetkl/toan2017%2010.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 111 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/x93atohzai9m69t/toan2017%2011.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 112 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/kk3nqz4ijqlnkey/toan2017%2012.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 113 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/vrb3404pldx28xo/toan2017%2013.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 114 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/l4rc6lla5duh7p0/toan2017%2014.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 115 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/bvz3wofooewo29g/toan2017%2015.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 116 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/sgmw26e572p40wc/toan2017%2016.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 117 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/10kkdxdwvw6uhiy/toan2017%2017.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 118 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/wpjrfvu1dfhkwm1/toan2017%2018.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 119 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/w8wnb55gv22yesl/toan2017%2019.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 120 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/gwonpgppdjg5rxm/toan2017%2020.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 121 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/tgz7qphvrjmva49/toan2017%2021.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 122 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/ncx6hp4bxjipemh/toan2017%2022.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 123 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/1m6wbeqklubfnmh/toan2017%2023.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Toán Học 124 năm 2017", "dapantoan2017","https://www.dropbox.com/s/qsx70ogz65u86a4/dapan_toan.pdf?dl=0", "https://www.dropbox.com/s/2z6zvrwwhybgiy4/toan2017%2024.pdf?dl=0"));

        // The adapter is built once the list holds all 25 entries, and items is not modified
        // afterwards.
        adapter =new ExamListAdapter(getApplicationContext(),items);

        // With one span the grid is a single column. The span lookup below only makes a visible
        // difference if this count is raised above 1.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),1);
        layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Returns the full span count for header positions and 1 for all others.
                        // Since the count here is 1, the result is 1 in both cases: for position
                        // 3, isHeader true or false still yields 1.
                        return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
                    }
                }
        );

        // Both the manager and the adapter are attached only after the list is built, so the first
        // layout already includes every entry.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
