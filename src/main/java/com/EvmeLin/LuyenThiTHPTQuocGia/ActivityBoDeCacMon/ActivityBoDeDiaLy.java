/*
 * Shows the practice-set menu titled "Bộ Đề Địa Lý": a toolbar with an up arrow, an image
 * slideshow, an optional banner ad and four cards that each open one year's set. onCreate builds
 * all of it. The slideshow is a ViewFlipper filled from imageResIds, and slideTimer, a
 * self-restarting CountDownTimer that onDestroy cancels, keeps re-picking its flip animations.
 * Both the back key and a card tap go through AdManager.showAd, and the real action (finish or
 * startActivity) runs inside onAdClosed, so it waits on AdManager calling that callback. The
 * toolbar up arrow finishes at once instead.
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
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017.Activity_BoDeDiaLyNam2017;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018.Activity_BoDeDiaLyNam2018;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019.Activity_BoDeDiaLyNam2019;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2020.Activity_BoDeDiaLyNam2020;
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

public class ActivityBoDeDiaLy extends AppCompatActivity {
    /**
     * super.onBackPressed is never called here; the screen closes only from finish inside
     * onAdClosed, so leaving depends on AdManager invoking that callback.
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
     * Nine drawables, each turned into one ImageView child of the flipper in this order, so the
     * array length (9) is also the bound for the random starting slide.
     */
    int[] imageResIds = {R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5, R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9};
    /**
     * Kept as a field because onDestroy has to reach the timer that onCreate creates.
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
        setContentView(R.layout.activity_dia_ly);
        Toolbar toolbar;
        final FrameLayout card2017,card2018,card2019,card2020;
            card2017 = findViewById(R.id.nam2017);
            card2018 = findViewById(R.id.nam2018);
            card2019 = findViewById(R.id.nam2019);
            card2020 = findViewById(R.id.nam2020);
        toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Bộ Đề Địa Lý");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above; requireNonNull
        // turns a missing bar into an immediate NullPointerException. The up arrow enabled here is
        // handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper flipper = findViewById(R.id.flipper);
        // Nine animations are loaded once: four entrance effects and five exit effects, sorted
        // into the two lists below.
        Animation vfTranslateRightFadeRotateIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation vfTranslateRightFadeRotateOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        Animation vfTranslateLeftFadeRotateIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        Animation vfTranslateLeftFadeRotateOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);
        Animation vfTranslateRightFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        Animation vfTranslateRightFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        Animation vfTranslateLeftFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        Animation vfTranslateLeftFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation vfFadeOut  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);
        // Entrance and exit animations sit in separate lists so each can be shuffled on its own;
        // the exit list has one extra entry, a plain fade, with no entrance counterpart.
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
        // Child order follows imageResIds, so flipper child i shows imageResIds[i].
        for(int image : imageResIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(image);
            flipper.addView(imageView);
        }
        Random rand = new Random();
        // nextInt(9) yields 0 to 8. For example, 4 makes v5 the first slide, so each visit starts
        // at a random point in the loop.
        int n = rand.nextInt(imageResIds.length);
        flipper.setDisplayedChild(n);
        // Flips every 5000 ms. setAutoStart makes the flipper begin flipping once it is attached
        // to the window, without a startFlipping call.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        // Until the first timer tick, the first list entries are used: right fade in and right
        // fade out.
        flipper.setInAnimation(animInList.get(0));
        flipper.setOutAnimation(animOutList.get(0));

        // reshuffle the flip animations every 10 seconds; the timer restarts itself when done
        slideTimer = new CountDownTimer(90000, 10000) {

            public void onTick(long millisUntilFinished) {
                // The two lists are shuffled separately and index 0 of each is taken, which gives
                // a random pairing, e.g. a left rotating entrance with a plain fade exit. The same
                // animation can come up on consecutive ticks.
                Collections.shuffle(animInList);
                Collections.shuffle(animOutList);
                flipper.setInAnimation(animInList.get(0));
                flipper.setOutAnimation(animOutList.get(0));
            }

            public void onFinish() {
                // Restarting from onFinish makes the 90000 ms length only the loop period; the
                // cycle stops only through cancel in onDestroy.
                start();
            }
        }.start();

        // The banner is built only when the list held on ActivityScreenSpalsh has entries. The id
        // of entry 0 is passed to MobileAds.initialize, and the id of entry 1 becomes the banner's
        // ad unit id.
        if (ActivityScreenSpalsh.adList.size()!=0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // The container is set to VISIBLE only in onAdLoaded, so a banner that never loads
            // leaves its visibility as the layout defines it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);

                }
            });
        }
        // Every card works the same way: the tap asks AdManager for an ad, and the matching year's
        // activity starts from onAdClosed. This screen stays open, so back returns here.
        card2017.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeDiaLyNam2017.class);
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
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeDiaLyNam2018.class);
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
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeDiaLyNam2019.class);
                        startActivity(intent);                    }
                });
            }
        });
        card2020.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_BoDeDiaLyNam2020.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. It finishes immediately, skipping
        // the AdManager step that onBackPressed goes through.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
