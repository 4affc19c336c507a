/*
 * Runs a menu screen with a toolbar and up arrow, an image slideshow, an optional banner ad, and
 * three cards that each open another activity. Each card press and each back press go through
 * AdManager.showAd and act only inside its onAdClosed callback, while the toolbar home button
 * finishes at once. The slideshow is a ViewFlipper filled from imageResIds. A self-restarting
 * CountDownTimer, cancelled in onDestroy, reshuffles its transition pair. The banner is built only
 * when ActivityScreenSpalsh.adList has entries: the first entry's id goes to MobileAds.initialize
 * and the second's becomes the banner unit id.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityOnLuyenTracNghiemTHPT;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonHoaHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemHoaHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap.ActivityOnTapTracNghiemHoaHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

public class Activity_OnLuyenTracNghiemHoaHoc extends AppCompatActivity {
    /**
     * Slideshow drawables, one ImageView each, added in this order. The array length also bounds
     * the random starting index, so adding or removing an entry keeps both in step.
     */
    int[] imageResIds = new int[]{
            R.drawable.v1,
            R.drawable.v2,
            R.drawable.v3,
            R.drawable.v4,
            R.drawable.v5,
            R.drawable.v6,
            R.drawable.v7,
            R.drawable.v8,
            R.drawable.v9};

    @Override
    public void onBackPressed() {
        // The activity closes only when AdManager calls onAdClosed. Until then a back press does
        // not finish it, unlike the toolbar home button below.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Kept as a field rather than a local so onDestroy can cancel the same timer that onCreate
     * started.
     */
    CountDownTimer count;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        count.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById result below is used without a null check, so this layout must
        // contain all six ids looked up here.
        setContentView(R.layout.activity__lam_bai_trac_nghiem_hoa_hoc);
        CardView ontaptn = findViewById(R.id.ontaptn);
        CardView lambaitn = findViewById(R.id.lambaitn);
        CardView tailieumon = findViewById(R.id.tailieumon);
        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Trắc Nghiệm Hóa Học");
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no action bar is set. The setSupportActionBar call just
        // above is what supplies it, so these two lines must keep their order.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //************************************ Animation For Image Slide *************************************
        final ViewFlipper flipper = findViewById(R.id.flipper);
        //******************** init transition animation
        final Animation traslaterightfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslaterightfaderotatein);
        final Animation translaterightfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_translaterightfaderotateuot);
        final Animation traslateleftfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslateleftfaderotatein);
        final Animation translatelefttfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_translatelefttfaderotateuot);
        final Animation traslaterightfadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslaterightfadein);
        final Animation translaterightfadeuot = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_translaterightfadeuot);
        final Animation traslateleftfadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslateleftfadein);
        final Animation traslateleftfadeout = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslateleftfadeout);
        final Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_fadeout);
        //******************** this arraylist use for random in and out transition animation
        final ArrayList<Animation> in = new ArrayList<>();
        // Only index 0 of each list is ever applied. The add order fixes the opening pair, and
        // later shuffles choose among five out and four in animations, twenty pairs in all.
        final ArrayList<Animation> out = new ArrayList<>();
        //******************** setting out animations arraylist
        out.add(translaterightfadeuot);
        out.add(traslateleftfadeout);
        out.add(fadeout);
        out.add(translaterightfaderotateuot);
        out.add(translatelefttfaderotateuot);
        //******************** setting in animations arraylist
        in.add(traslaterightfadein);
        in.add(traslateleftfadein);
        in.add(traslaterightfaderotatein);
        in.add(traslateleftfaderotatein);
        //******************** adding image to vf ************
        for (int res : imageResIds) {
            ImageView preImageView = new ImageView(getApplicationContext());
            preImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            preImageView.setImageResource(res);
            flipper.addView(preImageView);
        }
        //******************** initialize first image and first transition animation
        flipper.setDisplayedChild(new Random().nextInt(imageResIds.length));
        flipper.setFlipInterval(5000);
        // With auto start on, the flipper begins flipping itself once attached to the window, so
        // no startFlipping call is needed.
        flipper.setAutoStart(true);
        flipper.setInAnimation(in.get(0));
        flipper.setOutAnimation(out.get(0));
        // Ticks come roughly 10000 ms apart and flips every 5000 ms, so each chosen pair serves
        // about two flips. The 90000 ms total only sets how often onFinish calls start() again.
        count = new CountDownTimer(90000, 10000) {
            @Override
            public void onFinish() {
                start();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shuffling in place and then reading index 0 picks one random element. Because
                // the lists are captured final locals, each tick reorders the same two lists.
                Collections.shuffle(in);
                Collections.shuffle(out);
                flipper.setInAnimation(in.get(0));
                flipper.setOutAnimation(out.get(0));
            }
        };
        count.start();
        //***************Show Quang Cao *********
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            // Tạo adView
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The AdView is attached before loading, so a loaded banner appears in place once its
            // container becomes visible.
            adContainer.addView(adView);
            // Tải quảng cáo
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Visibility is set only here, so the container is revealed only after a
                    // banner has loaded; if loading fails, nothing changes it.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        ontaptn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built before showAd, so the callback only has to launch it. The
                // next screen opens only when onAdClosed runs.
                final Intent ontap = new Intent(getApplicationContext(), ActivityOnTapTracNghiemHoaHoc.class);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(ontap);
                    }
                });
            }
        });
        lambaitn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each card captures its own final intent, so the three onAdClosed callbacks share
                // no state.
                final Intent lambaithi = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonHoaHoc.class);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(lambaithi);
                    }
                });
            }
        });
        tailieumon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent tailieu = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemHoaHoc.class);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(tailieu);
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, and it closes the screen without the AdManager step;
        // any other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
