/*
 * Builds a screen of four cards, each opening its own year activity, with a picture slideshow and
 * an optional banner ad. onCreate does all the wiring: it fills the ViewFlipper from drawableIds,
 * starts a self-restarting CountDownTimer that reshuffles the flip animations, builds the banner
 * from the static adList on ActivityScreenSpalsh, and attaches the card listeners. The timer is
 * the only state kept in a field, because onDestroy must reach it. Card taps and Back act only
 * from the onAdClosed callback they hand to the AdManager singleton.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017.Activity_BoDeVatLyNam2017;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018.Activity_BoDeVatLyNam2018;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019.Activity_BoDeVatLyNam2019;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2020.Activity_BoDeVatLyNam2020;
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

/**
 * Shows four year cards, 2017 to 2020, above a rotating image banner. Back and each card wait for
 * AdManager's onAdClosed before acting; only the toolbar up arrow acts at once.
 */
public class ActivityBoDeLy extends AppCompatActivity {
    /**
     * Each drawable becomes one center-cropped ImageView, added in array order, so flipper child i
     * shows drawableIds[i]; the array length also bounds the random start index.
     */
    int[] drawableIds = {R.drawable.v1,R.drawable.v2,R.drawable.v3,R.drawable.v4,R.drawable.v5,R.drawable.v6,R.drawable.v7,R.drawable.v8,R.drawable.v9};

    /**
     * Back does not close the screen directly. finish() runs only inside onAdClosed, so the screen
     * stays open until AdManager calls it.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default close is bypassed; each press asks
        // AdManager for another ad with a fresh callback.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Kept as a field rather than a local so onDestroy can cancel it; onCreate assigns it before
     * onDestroy can run.
     */
    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define nam2017 to nam2020, toolbarch, flipper and quangcaobn; a missing
        // id yields null and a NullPointerException when that view is first used.
        setContentView(R.layout.activity_bo_de_ly);
        final FrameLayout cardNam2017 = findViewById(R.id.nam2017);
        final FrameLayout cardNam2018 = findViewById(R.id.nam2018);
        final FrameLayout cardNam2019 = findViewById(R.id.nam2019);
        final FrameLayout cardNam2020 = findViewById(R.id.nam2020);
        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Bộ Đề Vật Lý");
        setSupportActionBar(toolbar);
        // requireNonNull fails here at once if no action bar was installed; the up arrow it
        // enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        final ViewFlipper flipper = findViewById(R.id.flipper);

        Animation animationFromRightFadeRotate = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfaderotatein);
        Animation animationToLeftFadeRotate = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfaderotateuot);
        Animation animationFromLeftFadeRotate = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfaderotatein);
        Animation animationToRightFadeRotate = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translatelefttfaderotateuot);
        Animation animationFromRightFade = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfadein);
        Animation animationToLeftFade = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfadeuot);
        Animation animationFromLeftFade = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadein);
        Animation animationToRightFade = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadeout);
        Animation animationFadeOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_fadeout);

        // The timer's anonymous class captures both lists and shuffles them in place, so only
        // index 0 is ever read and what it holds changes over time. All nine loaded animations are
        // used: four entering ones and five leaving ones.
        final ArrayList<Animation> inAnims = new ArrayList<>();
        final ArrayList<Animation> outAnims = new ArrayList<>();
        outAnims.add(animationToLeftFade);
        outAnims.add(animationToRightFade);
        outAnims.add(animationFadeOut);
        outAnims.add(animationToLeftFadeRotate);
        outAnims.add(animationToRightFadeRotate);


        inAnims.add(animationFromRightFade);
        inAnims.add(animationFromLeftFade);
        inAnims.add(animationFromRightFadeRotate);
        inAnims.add(animationFromLeftFadeRotate);

        for (int drawableId : drawableIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableId);
            flipper.addView(imageView);
        }

        Random random = new Random();
        // nextInt(9) yields 0 to 8, always a valid child index; an empty drawableIds would make
        // nextInt throw.
        final int firstImage = random.nextInt(drawableIds.length);
        flipper.setDisplayedChild(firstImage);
        // With 5000 ms flips and a reshuffle about every 10000 ms, about two flips share each
        // animation pair. setAutoStart starts flipping once the flipper is attached to the window.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        // Until the first tick the flips use the first entries as added, animationFromRightFade
        // and animationToLeftFade.
        flipper.setInAnimation(inAnims.get(0));
        flipper.setOutAnimation(outAnims.get(0));

        // Reshuffles the flip animations every 10 seconds and restarts itself when done
        timer = new CountDownTimer(90000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shuffling both lists and taking index 0 picks one of 4 in-animations and one of
                // 5 out-animations, 20 possible pairs, repeats allowed.
                Collections.shuffle(inAnims);
                Collections.shuffle(outAnims);
                flipper.setInAnimation(inAnims.get(0));
                flipper.setOutAnimation(outAnims.get(0));
            }

            @Override
            public void onFinish() {
                // start() begins a fresh 90-second countdown, so reshuffling lasts as long as the
                // activity; only the cancel in onDestroy ends it.
                start();
            }
        };
        timer.start();

        // The banner is built only when the list has entries. Entry 0 goes to MobileAds.initialize and entry 1
        // becomes the ad unit id, so a non-empty list is expected to hold at least two values.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adLayout = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            // The banner view is built in code with this activity as its context and placed into
            // the quangcaobn layout.
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // adLayout is made visible only on a successful load; no failure callback is
            // overridden, so on failure its visibility stays as the layout defines it.
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        // Each card follows one pattern: the tap asks AdManager for an ad, and the year activity
        // starts only in onAdClosed, so the tap shows nothing until then. This screen is not
        // finished, so it stays beneath the new activity.
        cardNam2017.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(),Activity_BoDeVatLyNam2017.class);
                        startActivity(intent);
                    }
                });

            }
        });

        cardNam2018.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(),Activity_BoDeVatLyNam2018.class);
                        startActivity(intent);
                    }
                });

            }
        });
        cardNam2019.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(),Activity_BoDeVatLyNam2019.class);
                        startActivity(intent);
                    }
                });

            }
        });
        cardNam2020.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(),Activity_BoDeVatLyNam2020.class);
                        startActivity(intent);
                    }
                });

            }
        });
    }




    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The up arrow finishes at once, skipping the AdManager step Back uses; true marks the
        // item handled, and other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
