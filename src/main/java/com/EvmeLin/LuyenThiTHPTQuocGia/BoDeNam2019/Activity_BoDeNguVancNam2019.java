/*
 * Shows the Ngữ Văn exam set in a tabbed ViewPager backed by BoDeDapAnPagerAdapter. That adapter
 * receives two keys, "nguvan2019" and "dapannguvan2019", plus two rewritten URLs. When
 * ActivityScreenSpalsh.adList is non-empty, an Ad Manager smart banner is also added. The pager
 * gets its adapter before the TabLayout is linked to it.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019;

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

public class Activity_BoDeNguVancNam2019 extends AppCompatActivity {
    TabLayout tablayout;
    ViewPager viewPager;
    BoDeDapAnPagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_ngu_vanc_nam2019);
        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpagetab);

        // Only entry 1 of adList is read here, and this activity never calls MobileAds.initialize.
        // An empty list skips the ad and leaves the container as the layout defines it.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);
            com.google.android.gms.ads.doubleclick.PublisherAdView adView = new com.google.android.gms.ads.doubleclick.PublisherAdView(getApplicationContext());
            // SMART_BANNER fills the screen width, and the device's screen size sets its height.
            adView.setAdSizes(AdSize.SMART_BANNER);
            String unitId = ActivityScreenSpalsh.adList.get(1).getId();
            adView.setAdUnitId(unitId);
            adContainer.addView(adView);
            com.google.android.gms.ads.doubleclick.PublisherAdRequest adRequest = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    // The container is shown only after an ad loads; a failed load leaves it as
                    // the layout defines it.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        String url;
            //de
        url = "https://www.dropbox.com/s/m19j26ewmhazqta/van2019-chinhthuc.pdf?dl=0";
        // String.replace swaps each literal occurrence of the first prefix. Because the prefix
        // appears only at the start, only the host changes and the /s/ path and ?dl=0 query stay.
        url = url.replace("https://www.dropbox.com",
                "https://dl.dropboxusercontent.com");

        String url_dap_an = "https://www.dropbox.com/s/za26nfdhsfxo1pz/van2019-goiy.pdf?dl=0";
        // The second PDF URL gets the same host swap, so both URLs reach the adapter in one form.
        url_dap_an = url_dap_an.replace("https://www.dropbox.com",
                "https://dl.dropboxusercontent.com");

        // Unlike BoDePagerAdapter, this adapter takes two keys, passed in the order shown with the
        // exam URL before the second URL.
        pagerAdapter = new BoDeDapAnPagerAdapter(getSupportFragmentManager() , "nguvan2019" , "dapannguvan2019" ,  url ,
                url_dap_an);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager fills the tabs from the adapter already set on the pager, so
        // setAdapter has to run first.
        tablayout.setupWithViewPager(viewPager);
    }
}
