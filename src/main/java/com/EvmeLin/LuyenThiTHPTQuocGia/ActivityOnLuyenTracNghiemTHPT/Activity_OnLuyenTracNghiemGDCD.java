/*
 * Builds the GDCD quiz menu: a toolbar with an up arrow, a slideshow of nine drawables that starts
 * on a random image, an optional AdMob banner, and three cards. onCreate sets all of it up and
 * starts slideTimer, which reshuffles the slideshow's animations until onDestroy cancels it. The
 * card clicks and the back key wait on AdManager.showAd and act only in its callback, whereas the
 * toolbar's up arrow finishes directly. The banner's ids come from the static list
 * ActivityScreenSpalsh.adList.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonGDCD;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemGDCD;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap.ActivityOnTapTracNghiemGDCD;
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
 * GDCD quiz menu. Three cards each open a screen, but only after AdManager's onAdClosed runs. Above
 * them sit a random image slideshow and an optional banner.
 */
public class Activity_OnLuyenTracNghiemGDCD extends AppCompatActivity {

    //setup random image for viewflipper

    int[] array;
    {
        // Nine drawable ids, each added below as one ImageView child of the flipper, so child
        // indexes run from 0 to 8.
        array = new int[]{R.drawable.v1,R.drawable.v2,R.drawable.v3,R.drawable.v4,R.drawable.v5,R.drawable.v6,R.drawable.v7,R.drawable.v8,R.drawable.v9};
    }

    /**
     * Back finishes the screen only once the ad callback's onAdClosed runs.
     */
    public void onBackPressed() {
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Kept as a field so onDestroy can cancel the timer started in onCreate.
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
        // The layout must contain ontaptn, lambaitn, tailieumon, toolbarch, flipper and
        // quangcaobn, which are looked up below.
        setContentView(R.layout.activity__lam_bai_trac_nghiem_g_d_c_d);

        CardView ontap = findViewById(R.id.ontaptn);
        CardView lambai = findViewById(R.id.lambaitn);
        CardView tailieu = findViewById(R.id.tailieumon);

        Toolbar toolbarch = findViewById(R.id.toolbarch);
        toolbarch.setTitle("Trắc Nghiệm GDCD");
        // The toolbar must be set as the action bar before getSupportActionBar() returns it.
        setSupportActionBar(toolbarch);
        // Fails at once with NullPointerException if getSupportActionBar() yields null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        ViewFlipper flipper = findViewById(R.id.flipper);


        // Nine animations are loaded; the in list gets four and the out list five, since fadeout
        // serves only for leaving images.
        Animation traslaterightfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation translaterightfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);

        Animation traslateleftfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        Animation translatelefttfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);

        Animation traslaterightfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        Animation translaterightfadeuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);


        Animation traslateleftfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        Animation translateleftfadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);

        // Final because the timer's anonymous class shuffles these same lists.
        final ArrayList<Animation> in = new ArrayList<>();
        final ArrayList<Animation> out = new ArrayList<>();
        out.add(translaterightfadeuot);
        out.add(translateleftfadeout);
        out.add(fadeout);
        out.add(translaterightfaderotateuot);
        out.add(translatelefttfaderotateuot);

        in.add(traslaterightfadein);
        in.add(traslateleftfadein);
        in.add(traslaterightfaderotatein);
        in.add(traslateleftfaderotatein);

        ImageView imageView;
        for (int a : array) {
            imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(a);
            flipper.addView(imageView);
        }

        // The index falls in 0 to 8, matching the nine children; for example 0 starts on v1.
        int index = new Random().nextInt(array.length);
        flipper.setDisplayedChild(index);
        // A new image every 5000 ms, with flipping starting automatically once the flipper is
        // attached.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        // This pair holds until the timer's first shuffle replaces it.
        flipper.setInAnimation(in.get(0));
        flipper.setOutAnimation(out.get(0));

        // Shuffle the in/out animations every 10 seconds, restarting until the screen is destroyed
        slideTimer = new CountDownTimer(90000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each shuffle makes element 0 of both lists a random choice; 10 s between ticks
                // against 5 s between flips means each pair serves about two flips.
                Collections.shuffle(in);
                Collections.shuffle(out);
                flipper.setInAnimation(in.get(0));
                flipper.setOutAnimation(out.get(0));
            }

            @Override
            public void onFinish() {
                // Calling start again on the finished timer begins a new 90 s cycle, so the ticks
                // continue indefinitely.
                this.start();
            }
        }.start();


        // The banner is set up only when adList is non-empty. Index 0 goes to initialize and index
        // 1 is the ad unit, so the list needs at least two entries.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout quangcao = findViewById(R.id.quangcaobn);
            // Entry 0 of adList gives the id for MobileAds.initialize.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            // BANNER is the standard 320x50 dp banner size.
            mAdView.setAdSize(AdSize.BANNER);
            // Placed in quangcao, which stays hidden until an ad has loaded.
            quangcao.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // quangcao is made VISIBLE only from the listener's onAdLoaded() callback.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    quangcao.setVisibility(View.VISIBLE);
                }
            });
        }

        ontap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card starts its screen only from onAdClosed, so navigation waits for the ad
                // step.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Each target screen starts only inside onAdClosed, so a card tap opens
                        // nothing until AdManager responds.
                        Intent intent = new Intent(getApplicationContext(), ActivityOnTapTracNghiemGDCD.class);
                        startActivity(intent);
                    }
                });
            }
        });
        lambai.setOnClickListener(new View.OnClickListener() {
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

        tailieu.setOnClickListener(new View.OnClickListener() {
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
    /**
     * The up arrow (android.R.id.home) finishes immediately without AdManager, unlike the back
     * key; all other items fall through to the default handling.
     */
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
