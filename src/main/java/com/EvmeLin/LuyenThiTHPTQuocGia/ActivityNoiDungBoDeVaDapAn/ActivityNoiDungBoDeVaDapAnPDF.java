/*
 * Shows an exam set and its separate answer document as two tabs in a ViewPager. It reuses the
 * layout of the link-based screen. It reads four Intent extras, "link", "linkdapan", "tieude" and
 * "tieudedapan", so that each tab gets its own title. All four go to BoDeDapAnPagerAdapter, and a
 * banner ad is added when ActivityScreenSpalsh.adList has entries.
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

public class ActivityNoiDungBoDeVaDapAnPDF extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    BoDeDapAnPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_bo_de_va_dap_an);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpagetab);
        // The ad unit id is read from adList.get(1), so the list must have at least two entries.
        if (ActivityScreenSpalsh.adList.size()!=0) {
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);
            com.google.android.gms.ads.doubleclick.PublisherAdView mAdView = new com.google.android.gms.ads.doubleclick.PublisherAdView(getApplicationContext());
            mAdView.setAdSizes(com.google.android.gms.ads.AdSize.SMART_BANNER);
            mAdView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adContainer.addView(mAdView);
            com.google.android.gms.ads.doubleclick.PublisherAdRequest adRequest = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The ad container becomes visible only when the listener's onAdLoaded callback runs.
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }
                    });
        }
        Intent callerIntent = getIntent();
        String link=callerIntent.getStringExtra("link");
        // The answer URL key here is "linkdapan", not the "dapan" key used by the other exam
        // activity, so callers must use this key.
        String answerLink = callerIntent.getStringExtra("linkdapan");
        String title = callerIntent.getStringExtra("tieude");
        String answerTitle =callerIntent.getStringExtra("tieudedapan");
        // The argument order is title, answer title, link, answer link; swapping any pair would
        // mislabel the tabs or load the wrong file.
        adapter = new BoDeDapAnPagerAdapter(getSupportFragmentManager(), title, answerTitle, link, answerLink);
        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's page titles through setupWithViewPager.
        tabLayout.setupWithViewPager(viewPager);
    }
}
