/*
 * Builds the practice-set menu titled "Bộ Đề GDCD": a toolbar with an up arrow, an auto-flipping
 * image slideshow, an optional banner and four year cards. Everything is wired in onCreate.
 * slideTimer is a CountDownTimer that restarts itself and reshuffles the flipper's animations
 * until onDestroy cancels it. The back key and the card taps both hand control to AdManager.showAd
 * and do their work (finish or startActivity) in onAdClosed, so that work happens only when
 * AdManager calls back. The toolbar up arrow closes the screen directly.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017.Activity_BoDeGDCDNam2017;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018.Activity_BoDeGDCDNam2018;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019.Activity_BoDeGDCDNam2019;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2020.Activity_BoDeGDCDNam2020;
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

public class ActivityBoDeGDCD extends AppCompatActivity {
    /**
     * super.onBackPressed is not called; finish runs from onAdClosed, so closing the screen waits
     * on AdManager invoking that callback.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    /**
     * Nine slideshow drawables; each becomes one flipper child in order, and the array length (9)
     * bounds the random start index.
     */
    int[] imageResIds = {R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5, R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9};

    /**
     * A field rather than a local so that onDestroy can cancel the timer built in onCreate.
     */
    CountDownTimer slideTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        slideTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bo_de_g_d_c_d);
        Toolbar toolbar;
        final FrameLayout card2017,card2018,card2019,card2020;
        card2017 = findViewById(R.id.nam2017);
        card2018 = findViewById(R.id.nam2018);
        card2019 = findViewById(R.id.nam2019);
        card2020 = findViewById(R.id.nam2020);
        toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Bộ Đề GDCD");
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if setSupportActionBar left no action bar. The up arrow
        // enabled here is handled by onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper flipper = findViewById(R.id.flipper);
        // Four entrance and five exit animations are loaded once and reused for the whole life of
        // the screen.
        Animation vfTranslateRightFadeRotateIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation vfTranslateRightFadeRotateOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        Animation vfTranslateLeftFadeRotateIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        Animation vfTranslateLeftFadeRotateOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);
        Animation vfTranslateRightFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        Animation vfTranslateRightFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        Animation vfTranslateLeftFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        Animation vfTranslateLeftFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation vfFadeOut  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);
        // Separate lists let entrance and exit be shuffled independently; only the exit side has a
        // plain fade.
        ArrayList<Animation> animInList = new ArrayList<>();
        ArrayList<Animation> animOutList = new ArrayList<>();
        animOutList.add(vfTranslateRightFadeOut);
        animOutList.add(vfTranslateLeftFadeOut);
        animOutList.add(vfFadeOut);
        animOutList.add(vfTranslateRightFadeRotateOut);
        animOutList.add(vfTranslateLeftFadeRotateOut);
        animInList.add(vfTranslateRightFadeIn);
        animInList.add(vfTranslateLeftFadeIn);
        animInList.add(vfTranslateRightFadeRotateIn);
        animInList.add(vfTranslateLeftFadeRotateIn);
        // Children are added in array order, so child index i displays imageResIds[i].
        for(int image : imageResIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(image);
            flipper.addView(imageView);
        }
        Random rand = new Random();
        // nextInt(9) returns 0 to 8; a result of 0 shows v1 first, and 8 shows v9 first.
        int n = rand.nextInt(imageResIds.length);
        flipper.setDisplayedChild(n);
        // 5000 ms between flips. setAutoStart starts flipping when the flipper is attached to the
        // window, so no startFlipping call is needed.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        // These first entries, right fade in and right fade out, apply until the timer's first
        // tick replaces them.
        flipper.setInAnimation(animInList.get(0));
        flipper.setOutAnimation(animOutList.get(0));

        // reshuffle the flip animations every 10 seconds; the timer restarts itself when done
        slideTimer = new CountDownTimer(90000, 10000) {

            public void onTick(long millisUntilFinished) {
                // Each list is shuffled on its own and index 0 of each is used, giving random
                // pairs such as a right rotating entrance with a left fade exit. A repeat pick is
                // possible.
                Collections.shuffle(animInList);
                Collections.shuffle(animOutList);
                flipper.setInAnimation(animInList.get(0));
                flipper.setOutAnimation(animOutList.get(0));
            }

            public void onFinish() {
                // Calling start again turns the 90000 ms countdown into an endless loop that only
                // cancel in onDestroy ends.
                start();
            }
        }.start();

        // The banner is created only if the list held on ActivityScreenSpalsh is non-empty. The id
        // of entry 0 initialises MobileAds and the id of entry 1 is the banner's ad unit id.
        if (ActivityScreenSpalsh.adList.size()!=0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // The container becomes VISIBLE only after onAdLoaded, so a banner that never loads
            // leaves its visibility as the layout sets it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);

                }
            });
        }
        // All four cards follow one pattern: show an ad through AdManager, then start the chosen
        // year's activity from onAdClosed. This screen is not finished, so back comes back here.
        card2017.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeGDCDNam2017.class);
                        startActivity(intent);
                    }
                });
            }
        });
        card2018.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeGDCDNam2018.class);
                        startActivity(intent);
                    }
                });
            }
        });
        card2019.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeGDCDNam2019.class);
                        startActivity(intent);
                    }
                });
            }
        });
        card2020.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeGDCDNam2020.class);
                        startActivity(intent);
                    }
                });
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home. It finishes without the
        // AdManager step that onBackPressed uses.
        if (item.getItemId() == android.R.id.home) {
            finish(); // back button
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
