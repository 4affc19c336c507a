/*
 * Shows a single-column list of English exam entries, with an optional banner ad. All setup runs
 * once in onCreate. It inflates the layout and adds a banner only when the static ad list in
 * ActivityScreenSpalsh has entries. It then fills items with one blank entry followed by 24 fixed
 * exam entries and hands the list to ExamListAdapter. A GridLayoutManager lays out the rows, using
 * a span rule that asks the adapter which positions are headers.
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

public class Activity_BoDeTiengAnhNam2017 extends AppCompatActivity {
    /**
     * Found by id in onCreate, so the view with id rvDanhSachMonAn must exist in
     * activity__bo_de_tieng_anh_nam2017. If it does not, findViewById returns null and the later
     * setLayoutManager call throws.
     */
    RecyclerView recyclerView;
    ExamListAdapter adapter;
    /**
     * Created empty with the activity and filled only in onCreate. Insertion order sets each row's
     * position: index 0 is the blank entry, and indexes 1 to 24 hold exam codes 401 to 424, giving
     * 25 entries in all.
     */
    ArrayList<ExamItem> items = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_tieng_anh_nam2017);
        recyclerView = findViewById(R.id.rvDanhSachMonAn);
        // The ad block runs only when the shared list is non-empty. If it is empty, no ad calls
        // are made and the container keeps whatever visibility the layout gives it. The block
        // reads entries 0 and 1, so when the list is non-empty it is relied on to hold at least
        // two entries.
        if(!(ActivityScreenSpalsh.adList.size() == 0)){
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // Entry 0 supplies the id passed to MobileAds.initialize. Entry 1, read below,
            // supplies the ad unit id of this banner.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The banner is built in code rather than in the layout. It is attached to the
            // LinearLayout with id quangcaobn, which must be present in this layout.
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // The container is switched to VISIBLE only inside onAdLoaded. A request that never
            // loads therefore leaves the container's visibility unchanged.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });

        }

        // A blank entry, with 0 and four empty strings, is added first so it takes position 0
        // ahead of every exam entry. The span rule below asks the adapter about every position,
        // including this one.
        items.add(new ExamItem(0,"","","",""));
        //Đề tiếng anh 2017
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 401 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/mws1ay52q06y71w/tienganh%201.pdf?dl=0"));
        // Every exam entry passes the same third and fourth arguments and differs only in its
        // title and last URL. Appending one more entry in this shape adds one row at the next
        // position, so a 25th exam would sit at index 25.
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 402 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/uszoq4y6xsguv74/tienganh%202.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 403 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/hyumb2x5pol5m76/tienganh%203.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 404 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/6qfvugr9hc4siap/tienganh%204.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 405 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0","https://www.dropbox.com/s/l3zsvop1yzh76ts/tienganh%205.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 406 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/6zc0x6vzkihb2bt/tienganh%206.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 407 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/u0cdq0i1wmpud25/tienganh%207.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 408 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/kcqjh8zekmv0wwj/tienganh%208.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 409 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/0laqvmy0siwnaqu/tienganh%209.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 410 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/nrq8gv6f5du2qgg/tienganh%2010.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 411 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/gs83ie3x2bef8gt/tienganh%2011.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 412 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/ehi4oo595abv8oo/tienganh%2012.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 413 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/vp5735ogupfxu0r/tienganh%2013.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 414 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/ln46311c6j856nj/tienganh%2014.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 415 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/fqbykqnfr3zeu6d/tienganh%2015.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 416 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/knd09uvcxix6cl9/tienganh%2016.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 417 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/htqzrvy7hpwhcvd/tienganh%2017.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 418 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/94cyvp63qqkoct6/tienganh%2018.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 419 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/j0h9i05hskkim8c/tienganh%2019.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 420 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/yok912jv1q8kjwe/tienganh%2020.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 421 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/onxy4prgxe0et1e/tienganh%2021.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 422 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/cgizbvbqap4ev22/tienganh%2022.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 423 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/n4zj3og85rbs3sm/tienganh%2023.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Tiếng Anh 424 năm 2017", "dapantienganh2017","https://www.dropbox.com/s/joehmsqck1khm0j/dapan_tienganh.pdf?dl=0", "https://www.dropbox.com/s/qu5ef3pn17oes51/tienganh%2024.pdf?dl=0"));

        // The adapter is created only after all 25 entries have been added, so nothing is appended
        // to items after it is built.
        adapter =new ExamListAdapter(getApplicationContext(),items);

        // A span count of 1 makes the grid a single column. Because the span rule is kept, raising
        // this count would let ordinary rows share a line while header rows still fill the whole
        // width.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),1);
        layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Header positions take the full span count and every other position takes
                        // one span. With the count of 1 set above, both branches return 1:
                        // position 0, for example, gets span 1 whether or not the adapter reports
                        // it as a header.
                        return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
                    }
                }
        );

        // The layout manager and adapter are attached last, after the list is complete, so the
        // first layout pass has every entry available.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
