/*
 * Shows the 2020 literature sample exam in tabbed pages, using BoDeDapAnPagerAdapter instead of
 * the adapter used by the other subjects. That adapter receives two key strings, "nguvan2020" and
 * "dapannguvan2020", together with the exam PDF link and an answer link that is itself a PDF. Both
 * links are rewritten to direct-download form first. A banner ad is added above the pages when the
 * splash screen's ad list has entries.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2020;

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
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;

public class Activity_BoDeNguVancNam2020 extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    BoDeDapAnPagerAdapter pagerAdapter;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_ngu_vanc_nam2020);
        tabLayout=findViewById(R.id.tablayout);
        viewPager=findViewById(R.id.viewpagetab);
        //tạo hiện quảng cáo
        if(ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout quangcao=findViewById(R.id.unitquangcao);
            PublisherAdView adView = new PublisherAdView(getApplicationContext());
            adView.setAdSizes(AdSize.SMART_BANNER);
            // Index 1 of adList is the ad unit id.
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            quangcao.addView(adView);
            adView.loadAd(new PublisherAdRequest.Builder().build());
            // The banner container is shown only when this load callback fires; a failed load
            // leaves it as the layout set it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    quangcao.setVisibility(View.VISIBLE);
                }
            });
        }
        String urlpdf="https://www.dropbox.com/s/j0kg5raxh0agin4/1de-thi-tham-khao-tn-thpt-2020-ngu-van.pdf?dl=0";
        String linkda="https://www.dropbox.com/s/gwnv95cyglvdzv9/DapAn_Van.pdf?dl=0";
        // String.replace puts the direct-content host where the share-page host was, so both PDFs
        // are fetched as files. The rest of each link is unchanged.
        urlpdf=urlpdf.replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        linkda=linkda.replace("https://www.dropbox.com","https://dl.dropboxusercontent.com");
        // The arguments are the fragment manager, the exam key, the answer key, the exam link and
        // the answer link, in that order.
        pagerAdapter=new BoDeDapAnPagerAdapter(getSupportFragmentManager(),"nguvan2020","dapannguvan2020",urlpdf,
                linkda);
        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from this adapter's pages and titles and keeps them synchronized with
        // the pager.
        tabLayout.setupWithViewPager(viewPager);

    }
}
