/*
 * Shows two remote PDF documents, a question paper and its answer key, as swipeable tabs, with an
 * optional banner ad above them. onCreate inflates the layout and fills the ad slot only when the
 * splash screen's shared ad list has entries. It then rewrites the host prefix of both links and
 * hands them, with a string key for each, to BoDeDapAnPagerAdapter. That adapter feeds the
 * ViewPager, and the TabLayout mirrors it.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017;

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

public class Activity_BoDeNguVancNam2017 extends AppCompatActivity{
    ViewPager viewPager;

    TabLayout tabLayout;

    BoDeDapAnPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__bo_de_ngu_vanc_nam2017);

        tabLayout = findViewById(R.id.tablayout);

        viewPager = findViewById(R.id.viewpagetab);

        // The ad is built only when the splash screen's shared list holds entries; with an empty
        // list no ad view is created and the container stays as the layout defines it.
        if(ActivityScreenSpalsh.adList.size() != 0)
        {
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);

            final com.google.android.gms.ads.doubleclick.PublisherAdView adView = new com.google.android.gms.ads.doubleclick.PublisherAdView(getApplicationContext());
            adView.setAdSizes(AdSize.SMART_BANNER);

            // Entry 1 of the shared list supplies the ad unit ID for the banner.
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adContainer.addView(adView);
            com.google.android.gms.ads.doubleclick.PublisherAdRequest adRequest = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The container is shown only from onAdLoaded, so a failed or pending load never
            // changes its visibility here.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            });

        }

        //Load pdf de
        String urlpdfde = "https://www.dropbox.com/s/draug5e7udqla5i/de-thi-thpt-quoc-gia-2017-mon-ngu-van.pdf?dl=0";
        // replace only swaps the leading host prefix; the path and query stay as they are, and a
        // link without that prefix passes through unchanged.
        urlpdfde = urlpdfde.replace("https://www.dropbox.com", "https://dl.dropboxusercontent.com");

        //Load da an thi nguvan
        String urlpdfdapan = "https://www.dropbox.com/s/9fgirnfdug6d1xp/dapan_nguvan.pdf?dl=0";
        urlpdfdapan = urlpdfdapan.replace("https://www.dropbox.com", "https://dl.dropboxusercontent.com");

        // Each key is passed right before its link in the argument list: the paper key and answer
        // key first, then the paper link and answer link.
        adapter = new BoDeDapAnPagerAdapter(getSupportFragmentManager(), "nguvan2017", "dapannguvan2017", urlpdfde, urlpdfdapan);

        viewPager.setAdapter(adapter);

        // Runs after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

    }
}
