/*
 * Shows one GDCD exam set in a tabbed ViewPager backed by BoDePagerAdapter, which receives the key
 * "gdcd2019" and two rewritten URLs. When ActivityScreenSpalsh.adList is non-empty, an Ad Manager
 * smart banner is also added. The pager gets its adapter before the TabLayout is linked to it.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019;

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

public class Activity_BoDeGDCDNam2019 extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    BoDePagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_g_d_c_d_nam2019);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpagetab);

        // Only entry 1 of adList is read here, and this activity never calls MobileAds.initialize.
        // An empty list skips the ad and leaves the container as the layout defines it.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);
            PublisherAdView adView = new PublisherAdView(getApplicationContext());
            // SMART_BANNER fills the screen width, and the device's screen size sets its height.
            adView.setAdSizes(AdSize.SMART_BANNER);
            String unitId = ActivityScreenSpalsh.adList.get(1).getId();
            adView.setAdUnitId(unitId);
            adContainer.addView(adView);
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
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
        url = "https://www.dropbox.com/s/mqqqrhokta3t90w/gdcd2019_308.pdf?dl=0";
        // String.replace swaps each literal occurrence of the first prefix. Because the prefix
        // appears only at the start, only the host changes and the /s/ path and ?dl=0 query stay.
        url = url.replace("https://www.dropbox.com",
                "https://dl.dropboxusercontent.com");
        String url_dap_an = "https://www.dropbox.com/s/98t6wrlx03x8tba/dapan_gdcd.jpg?dl=0";
        // The second URL gets the same host swap, so both URLs reach the adapter in one form.
        url_dap_an = url_dap_an.replace("https://www.dropbox.com",
                "https://dl.dropboxusercontent.com");

        // The "gdcd2019" key and both URLs are passed to the adapter as they are; the adapter
        // decides how its pages use them.
        pagerAdapter = new BoDePagerAdapter(getSupportFragmentManager() , "gdcd2019" , url ,
                url_dap_an);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager fills the tabs from the adapter already set on the pager, so
        // setAdapter has to run first.
        tabLayout.setupWithViewPager(viewPager);
    }
}
