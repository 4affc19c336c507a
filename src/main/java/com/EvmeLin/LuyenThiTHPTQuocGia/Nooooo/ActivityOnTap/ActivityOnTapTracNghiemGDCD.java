/*
 * Builds a menu screen titled "Ôn Trắc Nghiệm GDCD": a toolbar with an up arrow, a slideshow of
 * nine images, an optional banner ad, and three cards that each open another screen. onCreate
 * wires all of it. A repeating CountDownTimer shares two animation lists with the slideshow and
 * swaps its flip animations; onDestroy cancels that timer. Back presses and card taps first call
 * AdManager's showAd and act only in the onAdClosed callback, while the toolbar's up arrow
 * finishes at once.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap;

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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonGDCD;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemGDCD;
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

public class ActivityOnTapTracNghiemGDCD extends AppCompatActivity {

    /**
     * onCreate adds one centre-cropped ImageView per id to the flipper, so the flipper's child
     * count equals this array's length, nine.
     */
    int[] imageIds ={R.drawable.v1,R.drawable.v2,R.drawable.v3,R.drawable.v4,
            R.drawable.v5,R.drawable.v6,R.drawable.v7,R.drawable.v8,R.drawable.v9};

    /**
     * Does not call super, so the screen closes only when AdManager invokes onAdClosed on the
     * callback passed here.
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
     * Assigned in onCreate and cancelled in onDestroy, so onDestroy depends on onCreate having
     * reached the assignment.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_g_d_c_d);

        CardView ontaptn = findViewById(R.id.ontaptn);
        CardView lambaitn = findViewById(R.id.lambaitn);
        CardView tailieumon = findViewById(R.id.tailieumon);

        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Ôn Trắc Nghiệm GDCD");
        setSupportActionBar(toolbar);
        // After setSupportActionBar the toolbar backs the action bar, so requireNonNull is
        // expected to pass; the up arrow it enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        ViewFlipper flipper = findViewById(R.id.flipper);

        Animation traslaterightfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation translaterightfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        Animation traslateleftfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        Animation translatelefttfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);
        Animation traslaterightfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        Animation traslaterightfadeuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        Animation traslateleftfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        Animation traslateleftfadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);
        // Declared final so the timer's anonymous class can capture them; the timer shuffles these
        // same lists in place.
        final ArrayList<Animation> animationIn = new ArrayList<>();
        final ArrayList<Animation> animationOut = new ArrayList<>();

        // There are five out and four in candidates. Only index 0 is ever read, so both lists must
        // stay non-empty; the first pair used is traslaterightfadein/traslaterightfadeuot.
        animationOut.add(traslaterightfadeuot);animationOut.add(traslateleftfadeout);animationOut.add(fadeout);animationOut.add(translaterightfaderotateuot);animationOut.add(translatelefttfaderotateuot);
        animationIn.add(traslaterightfadein);animationIn.add(traslateleftfadein);animationIn.add(traslaterightfaderotatein);animationIn.add(traslateleftfaderotatein);

        for (int i:imageIds){
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(i);
            flipper.addView(imageView);
        }
        Random random = new Random();
        // With nine ids, nextInt(9) returns 0 to 8, so the starting child is always a valid index
        // into the views just added.
        int randomIndex = random.nextInt(imageIds.length);
        flipper.setDisplayedChild(randomIndex);
        // Flips every 5000 ms while the timer swaps animations every 10000 ms, so each pair serves
        // about two flips.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        flipper.setInAnimation(animationIn.get(0));
        flipper.setOutAnimation(animationOut.get(0));

        // Picks new random flip animations every 10 seconds and restarts itself when done
        countDownTimer = new CountDownTimer(90000,10000) {
            // After each shuffle, index 0 holds a random element, so any of the four in animations
            // and any of the five out animations can be chosen, independently of each other.
            @Override
            public void onTick(long millisUntilFinished) {
                Collections.shuffle(animationIn);
                Collections.shuffle(animationOut);

                flipper.setInAnimation(animationIn.get(0));
                flipper.setOutAnimation(animationOut.get(0));
            }

            @Override
            public void onFinish() {
                // Restarts the same 90000 ms countdown, so swapping continues until onDestroy
                // cancels the timer.
                start();
            }
        };
        countDownTimer.start();

        // With an empty ad list no banner is created, and the container stays as the layout
        // defines it.
        if (ActivityScreenSpalsh.adList.size() !=0) {
            LinearLayout bncontainer = findViewById(R.id.quangcaobn);
            // Index 0 supplies the id for MobileAds.initialize and index 1 the banner's ad unit
            // id, so this branch reads two entries.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);

            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            bncontainer.addView(adView);

            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);

            // The container is switched to visible only after a banner has loaded.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    bncontainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // After the ad closes, starts a new instance of this same screen above the current one.
        ontaptn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityOnTapTracNghiemGDCD.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // After the ad closes, opens ActivityLamBaiTracNghiemMonGDCD, leaving this screen on the
        // back stack.
        lambaitn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonGDCD.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // After the ad closes, opens ActivityTaiLieuTracNghiemGDCD, leaving this screen on the
        // back stack.
        tailieumon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemGDCD.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes immediately, skipping the showAd step that the back press goes
        // through; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
