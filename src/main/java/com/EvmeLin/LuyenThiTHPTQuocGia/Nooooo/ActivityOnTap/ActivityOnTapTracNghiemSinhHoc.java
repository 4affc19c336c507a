/*
 * Builds a subject menu screen titled by the toolbar string. It has an up arrow, a slideshow of
 * nine images, an optional banner ad and three cards leading to review, exam and document screens.
 * onCreate wires everything. A CountDownTimer stored in a field swaps the slideshow's random enter
 * and exit animations and is cancelled in onDestroy. The back key and the card taps hand control
 * to AdManager.showAd and act only in its onAdClosed callback, whereas the toolbar up arrow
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonSinhHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemSinhHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

public class ActivityOnTapTracNghiemSinhHoc extends AppCompatActivity {



    /**
     * Nine image resources. Array order fixes the flipper's child order, so valid child indices
     * run from 0 to 8, and the random start index below depends on this length.
     */
    int[] drawableIds = new int[] {R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5, R.drawable.v6,
            R.drawable.v7, R.drawable.v8, R.drawable.v9};


    @Override
    public void onBackPressed() {
        // The screen closes only when AdManager calls onAdClosed, not on the key press itself.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    /**
     * Set in onCreate; onDestroy calls cancel on it with no null check, so it relies on onCreate
     * having run first.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * setContentView has to come before the findViewById calls, and setSupportActionBar before
     * getSupportActionBar, or the lookups and the up-arrow setup would fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_sinh_hoc);

        CardView ontaptn, lambaitn, tailieutn;

        ontaptn = findViewById(R.id.ontaptn);
        lambaitn = findViewById(R.id.lambaitn);
        // The third card uses the id tailieumon rather than a tn-suffixed id like the other two.
        tailieutn = findViewById(R.id.tailieumon);

        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Ôn Trắc Nghiệm Sinh Học");
        setSupportActionBar(toolbar);
        // requireNonNull throws right here if there is no action bar; the toolbar installed just
        // above provides it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        final ViewFlipper flipper = findViewById(R.id.flipper);

        Animation traslaterightfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation translaterightfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        Animation traslateleftfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        Animation translatelefttfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);
        Animation traslaterightfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        Animation traslaterightfadeuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        Animation traslateleftfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        Animation traslateleftfadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);

        // final so the anonymous timer can capture them. The enter list holds four of the nine
        // loaded animations and the exit list holds the other five.
        final ArrayList<Animation> inAnims = new ArrayList<>();
        final ArrayList<Animation> outAnims = new ArrayList<>();
        outAnims.add(traslaterightfadeuot); outAnims.add(traslateleftfadeout); outAnims.add(fadeout); outAnims.add(translaterightfaderotateuot); outAnims.add(translatelefttfaderotateuot);

        inAnims.add(traslaterightfadein); inAnims.add(traslateleftfadein); inAnims.add(traslaterightfaderotatein); inAnims.add(traslateleftfaderotatein);


        // Every drawable becomes a centre-cropped ImageView added in array order, so child i shows
        // drawableIds[i].
        for (int drawableId : drawableIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableId);
            flipper.addView(imageView);
        }

        Random random = new Random();
        // With nine children, nextInt(9) returns 0 to 8, so the chosen starting image is always a
        // valid child.
        flipper.setDisplayedChild(random.nextInt(drawableIds.length));

        // Images change every 5000 ms while animations change every 10000 ms, so a chosen enter
        // and exit pair covers roughly two flips. autoStart starts flipping when the view is
        // attached to a window.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        // Before the first tick, the unshuffled heads apply: the right-fade-in enter and the
        // right-fade-out exit.
        flipper.setInAnimation(inAnims.get(0));
        flipper.setOutAnimation(outAnims.get(0));


        // Picks new random flip animations every 10 seconds and restarts itself when done.
        countDownTimer = new CountDownTimer(90000, 10000){
            public void onTick(long millisUntilFinished) {
                // An in-place shuffle followed by taking index 0 selects one random animation per
                // list, and the shuffled order carries over to the next tick.
                Collections.shuffle(inAnims);Collections.shuffle(outAnims);
                flipper.setInAnimation(inAnims.get(0));
                flipper.setOutAnimation(outAnims.get(0));

            }

            public void onFinish() {
                // start() reruns this same instance for another 90000 ms at 10000 ms per tick, so
                // the animation swaps continue until cancel is called.
                start();
            }
        };

        countDownTimer.start();

        // The first entry holds the ads app id, the second the banner unit id.
        if(ActivityScreenSpalsh.adList.size() != 0){

            // Visibility is set to VISIBLE only in onAdLoaded, so without a loaded banner the
            // container stays as the layout defines it.
            final LinearLayout layout = this.findViewById(R.id.quangcaobn);
            // The first entry's id initialises the Mobile Ads SDK before the banner is created and
            // its request is sent.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            mAdView.setAdSize(AdSize.BANNER);
            layout.addView(mAdView);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
            });

        }

        // Launches a new instance of this same screen class above the current one.
        ontaptn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each card's next screen starts only from onAdClosed.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityOnTapTracNghiemSinhHoc.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // Launches the exam screen class after the ad step ends.
        lambaitn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonSinhHoc.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // Launches this subject's document screen class after the ad step ends.
        tailieutn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemSinhHoc.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }





    /**
     * The up arrow arrives as android.R.id.home and finishes immediately, without the AdManager
     * step the back key goes through. true reports the item as handled, and any other item falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
