/*
 * Shows a tabbed pager built from a PDF link and an image link, with an optional banner ad above
 * it. onCreate binds the tab strip and pager, adds the banner, rewrites both links to a
 * direct-content host, and hands them with the key "vatly2020" to BoDePagerAdapter. The banner is
 * built only when the ad list shared from ActivityScreenSpalsh is non-empty, using the unit id of
 * its entry at index 1. Its container is made visible only once an ad has loaded.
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

public class Activity_BoDeVatLyNam2020 extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager pager;
    BoDePagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_vat_ly_nam2020);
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
        String urlpdf="https://www.dropbox.com/s/sy510szhiu4zf4o/3de-thi-tham-khao-tn-thpt-2020-vat-li.pdf?dl=0";
        // Replacing the host keeps the rest of the link intact, so the adapter gets a link on the
        // content host that returns the file directly instead of a share page.
        urlpdf=urlpdf.replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        // The image link gets the same rewrite in one expression before it reaches the adapter.
        String urljpg="https://www.dropbox.com/s/oe4exduw0r80v3v/dapanly.png?dl=0".replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        pagerAdapter =new BoDePagerAdapter(getSupportFragmentManager(),"vatly2020",urlpdf,urljpg);
        pager.setAdapter(pagerAdapter);
        // Linking the tabs after the adapter is set lets the tab strip take its entries from that
        // adapter's pages.
        tabLayout.setupWithViewPager(pager);
    }
}
