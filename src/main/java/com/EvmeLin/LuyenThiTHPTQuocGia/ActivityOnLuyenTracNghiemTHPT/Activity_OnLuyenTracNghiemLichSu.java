/*
 * Shows a menu screen whose three cards each lead to another activity once AdManager reports its
 * ad step finished, with a toolbar up arrow that closes the screen directly. A ViewFlipper cycles
 * through the nine drawables in imageResIds. A CountDownTimer restarts itself from onFinish and
 * swaps in a random in and out animation on every tick until onDestroy cancels it. When
 * ActivityScreenSpalsh.adList is non-empty, a banner AdView is created, loaded and placed in a
 * container that turns visible only after the banner loads.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonLichSu;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemSu;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap.ActivityOnTapTracNghiemLichSu;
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

public class Activity_OnLuyenTracNghiemLichSu extends AppCompatActivity {
    /**
     * Each entry becomes one ImageView in the flipper. The starting index is drawn from this
     * array's length, so the image count and the index range stay matched.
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
        // finish() runs only from onAdClosed, so the screen stays open until AdManager reports the
        // ad step done. The toolbar home button skips this step.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Set in onCreate and read in onDestroy. Both lifecycle methods need the same instance, so it
     * is a field and not a local.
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
        // The views looked up after this call come from this layout and are used without null
        // checks, so each id must exist in it.
        setContentView(R.layout.activity__lam_bai_trac_nghiem_lich_su);
        CardView ontaptn = findViewById(R.id.ontaptn);
        CardView lambaitn = findViewById(R.id.lambaitn);
        CardView tailieumon = findViewById(R.id.tailieumon);
        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Trắc Nghiệm Lịch Sử");
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar non-null.
        // Reordering them would make requireNonNull throw here.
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
        // The out list gets five animations and the in list four. Since only the first element of
        // each is used, the first add to each list decides the pair shown before any shuffle.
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
        // Auto start makes the flipper call startFlipping by itself when attached to its window,
        // using the 5000 ms interval set above.
        flipper.setAutoStart(true);
        flipper.setInAnimation(in.get(0));
        flipper.setOutAnimation(out.get(0));
        // A tick comes about every 10 s over a 90 s run, and onFinish restarts it, so it cycles
        // until onDestroy. Against the 5 s flip interval, a fresh pair lands on about every other
        // flip.
        count = new CountDownTimer(90000, 10000) {
            @Override
            public void onFinish() {
                start();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each shuffle reorders the list in place, so index 0 is a random member. With
                // four in and five out animations, any of twenty pairs can follow.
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
            // The first list entry's id goes to MobileAds.initialize, and the second entry's id,
            // read next, becomes the banner's ad unit.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The banner is added to its container before loading, so once loaded it is already in
            // place and only needs the container shown.
            adContainer.addView(adView);
            // Tải quảng cáo
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // This is the only place the container's visibility changes, so a failed load
                    // leaves it as it was.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        ontaptn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is created first, so the callback just starts it. Navigation happens
                // only once onAdClosed is called.
                final Intent ontap = new Intent(getApplicationContext(), ActivityOnTapTracNghiemLichSu.class);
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
                // Like the other two cards, this builds its intent up front and hands it to the
                // callback, keeping the three listeners independent.
                final Intent lambaithi = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonLichSu.class);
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
                // This card targets ActivityTaiLieuTracNghiemSu; the three targets are fixed
                // classes, so changing a destination means editing its intent here.
                final Intent tailieu = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemSu.class);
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
        // Only the toolbar up arrow is consumed, finishing at once without AdManager. Every other
        // menu item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
