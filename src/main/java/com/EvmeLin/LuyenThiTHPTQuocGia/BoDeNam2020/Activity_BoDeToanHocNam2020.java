/*
 * Shows a tabbed pager built from a PDF link and an image link, with an optional banner ad above
 * it. onCreate binds the tab strip and pager, adds the banner, rewrites both links to a
 * direct-content host, and hands them with the key "toanhoc2020" to BoDePagerAdapter. The banner
 * is built only when the ad list shared from ActivityScreenSpalsh is non-empty, using the unit id
 * of its entry at index 1. Its container is made visible only once an ad has loaded.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2020;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.BoDePagerAdapter;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;

public class Activity_BoDeToanHocNam2020 extends AppCompatActivity {
TabLayout tabLayout;
ViewPager pager;
BoDePagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_toan_hoc_nam2020);
        tabLayout=findViewById(R.id.tablayout);
        pager=findViewById(R.id.viewpagetab);
        if (ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout adcontainer=findViewById(R.id.unitquangcao);
            final PublisherAdView adView=new PublisherAdView(getApplicationContext());
            adView.setAdSizes(AdSize.SMART_BANNER);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adcontainer.addView(adView);
            PublisherAdRequest adRequest=new PublisherAdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adcontainer.setVisibility(View.VISIBLE);
                }
            });
        }
        String urlpdf="https://www.dropbox.com/s/ng4y750uss9irln/2de-thi-tham-khao-tn-thpt-2020-toan-hoc.pdf?dl=0";
        // Only the host is swapped, so the share path and query stay the same, but the request
        // goes to Dropbox's content host, which serves the file itself rather than a share page.
        urlpdf=urlpdf.replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        String urljpg="https://www.dropbox.com/s/59bhsy2idn2cvlg/dapantoan.png?dl=0".replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        // The same host rewrite is applied inline to the image link before both links reach the
        // adapter.
        pagerAdapter =new BoDePagerAdapter(getSupportFragmentManager(),"toanhoc2020",urlpdf,urljpg);
        pager.setAdapter(pagerAdapter);
        // This runs after setAdapter so the tab strip is built from the pages of the adapter that
        // is already set.
        tabLayout.setupWithViewPager(pager);
    }
}
