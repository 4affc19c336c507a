/*
 * Shows the 2020 English sample exam as tabbed pager pages, with an optional banner ad on top. If
 * the splash screen's ad list has entries, a smart banner is built, added to the container and
 * loaded. Then both links move to direct-download form and go to BoDePagerAdapter with the key
 * "tienganh2020".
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

public class Activity_BoDeTiengAnhNam2020 extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    BoDePagerAdapter pagerAdapter;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_tieng_anh_nam2020);
        //khởi tạo tab va viewpage
        tabLayout=findViewById(R.id.tablayout);
        viewPager=findViewById(R.id.viewpagetab);
        //hiện quảng cáo
        if(ActivityScreenSpalsh.adList.size()!=0){
        final LinearLayout quangcao=findViewById(R.id.unitquangcao);
        PublisherAdView adView = new PublisherAdView(getApplicationContext());
        adView.setAdSizes(AdSize.SMART_BANNER);
        // Index 1 of adList is the ad unit id.
        adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
        quangcao.addView(adView);
        adView.loadAd(new PublisherAdRequest.Builder().build());
        // Only this callback makes the banner container visible, so it stays as the layout defined
        // it until an ad loads.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                quangcao.setVisibility(View.VISIBLE);
            }
        });
        }
        String urlpdf="https://www.dropbox.com/s/nf1gdg4wy1mg8xf/9de-thi-tham-khao-tn-thpt-2020-tieng-anh.pdf?dl=0";
        String linkda="https://www.dropbox.com/s/o4nwzku2mydrgli/danananh.png?dl=0";
        // Replacing the share-page host with the direct-content host makes each link serve the
        // file directly. Everything after the host is kept.
        urlpdf=urlpdf.replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        linkda=linkda.replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        pagerAdapter=new BoDePagerAdapter(getSupportFragmentManager(),"tienganh2020",urlpdf,
                linkda);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's page titles and stay matched to the page shown as
        // the user taps or swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
