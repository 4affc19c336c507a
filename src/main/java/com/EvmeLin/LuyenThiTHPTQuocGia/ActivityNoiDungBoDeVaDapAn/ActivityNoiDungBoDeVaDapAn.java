/*
 * Shows an exam set and its answers as tabs in a ViewPager. The URL, the answer URL and the title
 * come from the launching Intent under "link", "dapan" and "tieude" and go to BoDePagerAdapter. A
 * banner ad is added first, but only when ActivityScreenSpalsh.adList has entries.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityNoiDungBoDeVaDapAn extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    BoDePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_bo_de_va_dap_an);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpagetab);
        // Inside this block adList.get(1) is read, so the list needs at least two entries.
        if (ActivityScreenSpalsh.adList.size()!=0) {
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);
            // The ad view is built in code and added to the layout's ad container, rather than
            // declared in XML.
            com.google.android.gms.ads.doubleclick.PublisherAdView mAdView = new com.google.android.gms.ads.doubleclick.PublisherAdView(getApplicationContext());
            mAdView.setAdSizes(com.google.android.gms.ads.AdSize.SMART_BANNER);
            mAdView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adContainer.addView(mAdView);
            com.google.android.gms.ads.doubleclick.PublisherAdRequest adRequest = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The container is made visible only from this listener's onAdLoaded callback.
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        // Missing extras come back as null and are passed to the adapter as they are.
        Intent callerIntent = getIntent();
        String link=callerIntent.getStringExtra("link");
        String answerLink = callerIntent.getStringExtra("dapan");
        String title = callerIntent.getStringExtra("tieude");
        adapter = new BoDePagerAdapter(getSupportFragmentManager(), title, link, answerLink);
        viewPager.setAdapter(adapter);
        // TabLayout takes its tab labels from the adapter's page titles and stays in sync with
        // swipes.
        tabLayout.setupWithViewPager(viewPager);
            }
}
