/*
 * Builds a one-column list of 2019 physics exam papers, with a banner ad above it when the splash
 * screen has filled its ad list. onCreate adds a blank header entry and two exam entries to items,
 * then hands that list to DeThiAdapter, which draws position 0 as a header and opens the tapped
 * exam. The banner container is shown only from onAdLoaded.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019;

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

public class Activity_BoDeVatLyNam2019 extends AppCompatActivity {
    RecyclerView recyclerView;
    DeThiAdapter adapter;
    /**
     * The adapter keeps this same list object, and every entry is added before setAdapter runs, so
     * no change notification is needed.
     */
    ArrayList<ExamItem> items=new ArrayList<>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_vat_ly_nam2019);
        recyclerView=findViewById(R.id.rvDanhSachMonAn);
        //hiện quảng cáo
        if(ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout quangcao=findViewById(R.id.quangcaobn);
            // adList is read by position: index 0 goes to MobileAds.initialize and index 1 is
            // the banner unit id.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            quangcao.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    quangcao.setVisibility(View.VISIBLE);
                }
            });
        }
        //hiện quảng cáo
        items.add(new ExamItem(0,"","","",""));
        items.add(new ExamItem(0,"Mã đề Vật Lý 222 năm 2019","","https://www.dropbox.com/s/vtab0j9g0koguab/dapan_vatly.jpg?dl=0","https://www.dropbox.com/s/ee0ikmogo18uyhq/vatly2019_222.pdf?dl=0"));
        items.add(new ExamItem(0,"Mã đề Vật Lý 223 năm 2019","","https://www.dropbox.com/s/vtab0j9g0koguab/dapan_vatly.jpg?dl=0","https://www.dropbox.com/s/53tcewr4m9z1juf/vatly2019_223.pdf?dl=0"));

        //set adapter

        adapter =new DeThiAdapter(getApplicationContext(),items);
        // With a span count of 1, the lookup returns getSpanCount() = 1 for the header and 1 for
        // each other row, so every row is full width; a larger count would put exam cards in
        // columns while the header still spans the whole row.
        final GridLayoutManager layoutManager=new GridLayoutManager(getApplicationContext(),1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        // get data =>show recyclerview
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
