/*
 * Builds a subject menu screen titled by the toolbar string. It has an up arrow, a slideshow of
 * nine images, an optional banner ad and three cards that open a review, exam or document screen.
 * onCreate builds all of it. A CountDownTimer kept in a field reshuffles the slideshow's enter and
 * exit animations, and onDestroy cancels it. Each card tap and the back key go through
 * AdManager.showAd, and the follow-up runs in onAdClosed, while the toolbar up arrow closes the
 * screen directly.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonLichSu;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemSu;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

public class ActivityOnTapTracNghiemLichSu extends AppCompatActivity {



    /**
     * Nine image resources. Their order becomes the flipper's child order in onCreate, so indices
     * 0 to 8 address them, and the random start index is drawn from this array's length.
     */
    int[] drawableIds = new int[] {R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5, R.drawable.v6,
            R.drawable.v7, R.drawable.v8, R.drawable.v9};


    @Override
    public void onBackPressed() {
        // finish() runs only inside onAdClosed, so the screen closes only once AdManager calls
        // back.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }

    /**
     * Assigned in onCreate and used again in onDestroy, which calls cancel on it without a null
     * check, so onCreate must have set it by then.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Order matters here: setContentView must run before every findViewById call, and
     * setSupportActionBar must install the toolbar before getSupportActionBar can return it to
     * enable the up arrow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_lich_su);

        CardView ontaptn, lambaitn, tailieutn;

        ontaptn = findViewById(R.id.ontaptn);
        lambaitn = findViewById(R.id.lambaitn);
        // The third card is found under the id tailieumon, not under a tn-suffixed id like the
        // other two.
        tailieutn = findViewById(R.id.tailieumon);

        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Ôn Trắc Nghiệm Lịch Sử");
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException at this
        // line; setSupportActionBar just above supplies one.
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

        // Declared final so the anonymous timer below can capture them. Of the nine animations
        // loaded above, four go to the enter list and five to the exit list.
        final ArrayList<Animation> inAnims = new ArrayList<>();
        final ArrayList<Animation> outAnims = new ArrayList<>();
        outAnims.add(traslaterightfadeuot); outAnims.add(traslateleftfadeout); outAnims.add(fadeout); outAnims.add(translaterightfaderotateuot); outAnims.add(translatelefttfaderotateuot);

        inAnims.add(traslaterightfadein); inAnims.add(traslateleftfadein); inAnims.add(traslaterightfaderotatein); inAnims.add(traslateleftfaderotatein);


        // Each resource becomes a centre-cropped ImageView appended in array order, so child index
        // i shows drawableIds[i].
        for (int drawableId : drawableIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableId);
            flipper.addView(imageView);
        }

        Random random = new Random();
        // nextInt(9) yields 0 through 8, always a valid child index, so the slideshow starts on a
        // random image.
        flipper.setDisplayedChild(random.nextInt(drawableIds.length));

        // The flipper changes image every 5000 ms and the timer below changes animations every
        // 10000 ms, so each chosen animation pair serves about two flips. autoStart begins
        // flipping once the view is attached to a window.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        // Until the first tick, the unshuffled first entries apply: the right-fade-in enter and
        // the right-fade-out exit.
        flipper.setInAnimation(inAnims.get(0));
        flipper.setOutAnimation(outAnims.get(0));


        // Picks new random flip animations every 10 seconds and restarts itself when done.
        countDownTimer = new CountDownTimer(90000, 10000){
            public void onTick(long millisUntilFinished) {
                // Shuffling each list in place and then taking index 0 picks one random element
                // from it; the lists stay in their shuffled order between ticks.
                Collections.shuffle(inAnims);Collections.shuffle(outAnims);
                flipper.setInAnimation(inAnims.get(0));
                flipper.setOutAnimation(outAnims.get(0));

            }

            public void onFinish() {
                // Restarting the same instance begins another 90000 ms round of 10000 ms ticks, so
                // the animation changes continue until cancel is called.
                start();
            }
        };

        countDownTimer.start();

        // The first entry holds the ads app id, the second the banner unit id.
        if(ActivityScreenSpalsh.adList.size() != 0){

            // The container is only made visible from onAdLoaded, so if the banner never loads the
            // container keeps the visibility the layout gives it.
            final LinearLayout layout = this.findViewById(R.id.quangcaobn);
            // The Mobile Ads SDK is initialised with the first entry's id before the AdView is
            // created and its request is sent.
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

        // Opens a fresh instance of this same screen class on top of the current one.
        ontaptn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next screen starts only from onAdClosed, never directly on the tap.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityOnTapTracNghiemLichSu.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // Opens the exam screen class once the ad step has ended.
        lambaitn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonLichSu.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // Opens the document screen class for this subject once the ad step has ended.
        tailieutn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemSu.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }





    /**
     * The toolbar up arrow arrives as android.R.id.home and calls finish directly, without the
     * AdManager step the back key uses. Returning true marks the item as handled; any other item
     * goes to the superclass.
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
