/*
 * Shows the 2018 literature exam and its answers in a tabbed pager, with an optional smart banner
 * ad above it. onCreate builds the ad only when the splash screen's ad list has entries. It
 * rewrites both shared PDF links to the direct-download host. Those links go with two key names to
 * BoDeDapAnPagerAdapter, and the TabLayout then mirrors that adapter's pages.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn.BoDeDapAnPagerAdapter;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;

public class Activity_BoDeNguVancNam2018 extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    BoDeDapAnPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_ngu_vanc_nam2018);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpagetab);

        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adLayout = findViewById(R.id.unitquangcao);

            final com.google.android.gms.ads.doubleclick.PublisherAdView adView;
            // Uses a publisher ad view sized as a smart banner, with the unit id from the ad
            // list's second entry; no MobileAds.initialize call is made on this screen.
            adView = new com.google.android.gms.ads.doubleclick.PublisherAdView(getApplicationContext());
            adView.setAdSizes(AdSize.SMART_BANNER);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adLayout.addView(adView);

            com.google.android.gms.ads.doubleclick.PublisherAdRequest adRequest = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build();

            adView.loadAd(adRequest);
            // The container is switched to visible only after a load succeeds.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLayout.setVisibility(View.VISIBLE);
                }
            });

        }


        // direct-download host for the shared PDFs
        String urlNguVan = "https://www.dropbox.com/s/lty7abdsti41yes/dethinguvan2018.pdf?dl=0".replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        String urlNguVanDapAn = "https://www.dropbox.com/s/95vdguejafhjneo/dapan_nguvan2018.pdf?dl=0".replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");


        // Receives the exam key, then the answer key, then the exam URL and the answer URL, in
        // that order.
        adapter = new BoDeDapAnPagerAdapter(getSupportFragmentManager(),"nguvan2018","dapannguvan2018",urlNguVan,urlNguVanDapAn);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
