/*
 * Shows the exam-set menu titled "Bộ Đề Tiếng Anh": a toolbar with an up arrow, an image
 * slideshow, an optional banner ad and four cards, each opening one year's set. onCreate builds
 * all of it. The ViewFlipper flips on its own 5-second schedule, while a self-restarting
 * CountDownTimer, kept in slideTimer and cancelled in onDestroy, keeps swapping the flip
 * animations. The banner depends on the static adList held by ActivityScreenSpalsh. Back presses
 * and card taps both go through the shared AdManager, and the follow-up action runs only in its
 * onAdClosed callback.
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
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017.Activity_BoDeTiengAnhNam2017;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018.Activity_BoDeTiengAnhNam2018;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2019.Activity_BoDeTiengAnhNam2019;
import com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2020.Activity_BoDeTiengAnhNam2020;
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

public class ActivityBoDeTiengAnh extends AppCompatActivity {
    /**
     * Nine drawables, each becoming one ImageView in the flipper. The random starting slide in
     * onCreate is drawn from this array's length, so adding or removing entries keeps that index
     * in range automatically.
     */
    int[] slideImages = {
            R.drawable.v1,
            R.drawable.v2,
            R.drawable.v3,
            R.drawable.v4,
            R.drawable.v5,
            R.drawable.v6,
            R.drawable.v7,
            R.drawable.v8,
            R.drawable.v9
    };

    @Override
    public void onBackPressed() {
        // Back does not call super. finish runs only inside the callback, so whether the screen
        // closes depends on AdManager invoking onAdClosed.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Assigned in onCreate and read in onDestroy, so onDestroy assumes onCreate has already run.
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
        setContentView(R.layout.activity_bo_de_tieng_anh);
        FrameLayout card2017 = findViewById(R.id.nam2017);
        FrameLayout card2018 = findViewById(R.id.nam2018);
        FrameLayout card2019 = findViewById(R.id.nam2019);
        FrameLayout card2020 = findViewById(R.id.nam2020);
        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Bộ Đề Tiếng Anh");
        setSupportActionBar(toolbar);
        // Turns on the toolbar up arrow, whose android.R.id.home clicks are handled in
        // onOptionsItemSelected. requireNonNull throws at once if setSupportActionBar left no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper viewFlipper = findViewById(R.id.flipper);

        Animation rightSlideWithRotationIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslaterightfaderotatein);
        Animation rightSlideWithRotationOut = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.vf_translaterightfaderotateuot);

        Animation leftSlideWithRotationIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslateleftfaderotatein);
        Animation leftSlideWithRotationOut = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_translatelefttfaderotateuot);

        Animation rightSlideIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslaterightfadein);
        Animation rightSlideOut = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_translaterightfadeuot);

        Animation leftSlideIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslateleftfadein);
        Animation leftSlideOut = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_traslateleftfadeout);

        Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.vf_fadeout);

        // Four in-animations and five out-animations. Shuffling a list and reading index 0 picks
        // one entry at random, so each in-animation has a 1 in 4 chance and each out-animation a 1
        // in 5 chance.
        final ArrayList<Animation> in = new ArrayList<>();
        final ArrayList<Animation> out = new ArrayList<>();
        out.add(rightSlideOut);
        out.add(leftSlideOut);
        out.add(fadeOut);
        out.add(rightSlideWithRotationOut);
        out.add(leftSlideWithRotationOut);

        in.add(rightSlideIn);
        in.add(leftSlideIn);
        in.add(rightSlideWithRotationIn);
        in.add(leftSlideWithRotationIn);

        // Children are added in array order, so child index i shows slideImages[i].
        for (int image : slideImages) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(image);
            viewFlipper.addView(imageView);
        }
        Random r = new Random();
        // With nine images, nextInt(9) yields 0 to 8, always a valid child index because every
        // image was added just above.
        int n = r.nextInt(slideImages.length);
        viewFlipper.setDisplayedChild(n);
        // Flips every 5000 ms. With auto-start, flipping begins once the flipper is attached to
        // the window; the timer below changes only the animations, never the timing.
        viewFlipper.setFlipInterval(5000);
        viewFlipper.setAutoStart(true);
        // Uses the first entries as added, and this pair stays in effect until the timer's first
        // tick shuffles the lists.
        viewFlipper.setInAnimation(in.get(0));
        viewFlipper.setOutAnimation(out.get(0));
        // Pick new random flip animations every tick and restart the timer when it runs out
        slideTimer = new CountDownTimer(90000, 10000) {
            // Fires about every 10 s across each 90 s run, so each randomly chosen pair covers
            // roughly two 5 s flips before it is replaced.
            public void onTick(long millisUntilFinished) {

                Collections.shuffle(in);
                Collections.shuffle(out);

                viewFlipper.setInAnimation(in.get(0));
                viewFlipper.setOutAnimation(out.get(0));

            }

            public void onFinish() {
                start();
            }
        }.start();
        // The banner is set up only when the list has entries. Element 0 supplies the id passed to
        // MobileAds.initialize and element 1 the banner ad unit id.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The container is set visible only on a successful load, so a failed request leaves
            // its visibility as the layout defines it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // Each of the four cards follows the same pattern: show the interstitial through
        // AdManager, then start that year's activity from onAdClosed. This screen is not finished,
        // so it stays underneath in the back stack.
        card2017.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent it2017 = new Intent(getApplicationContext(), Activity_BoDeTiengAnhNam2017.class);
                        startActivity(it2017);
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
                        Intent it2018 = new Intent(getApplicationContext(), Activity_BoDeTiengAnhNam2018.class);
                        startActivity(it2018);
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
                        Intent it2019 = new Intent(getApplicationContext(), Activity_BoDeTiengAnhNam2019.class);
                        startActivity(it2019);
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
                        Intent it2020 = new Intent(getApplicationContext(), Activity_BoDeTiengAnhNam2020.class);
                        startActivity(it2020);
                    }
                });

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here, and it closes the screen directly, with no ad like
        // the one on back press; any other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
