/*
 * Runs a subject menu screen with a toolbar up arrow, a self-running image slideshow, an optional
 * banner, and cards that open ActivityTaiLieuTracNghiemTiengAnh. onCreate fills a ViewFlipper with
 * one image per drawable, starts it at a random child, flips every 5 s, and assigns slideTimer to
 * reshuffle the enter and exit animations. onDestroy cancels slideTimer, so it depends on onCreate
 * having run. Back and card clicks act only inside AdManager's onAdClosed, while the toolbar home
 * item finishes at once.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo;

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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemTiengAnh;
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

public class Activity_OnLuyenTracNghiemTiengAnh extends AppCompatActivity {
    /**
     * Nine drawable ids, each becoming one flipper child; the array length is also the bound for
     * the random starting child.
     */
    int[] imageIds=new int[]{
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
    /**
     * Back does not call super. The activity finishes only inside the AdManager callback, so
     * closing waits until onAdClosed is delivered.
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
     * Set in onCreate and cancelled in onDestroy, so the self-restarting reshuffle stops with the
     * activity.
     */
    CountDownTimer slideTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        slideTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__lam_bai_trac_nghiem_tieng_anh);
        final CardView ontap=findViewById(R.id.ontaptn);
        final CardView lambai=findViewById(R.id.lambaitn);
        final CardView tailieu=findViewById(R.id.tailieumon);
        final Toolbar toolbar=findViewById(R.id.toolbarch);
        toolbar.setTitle("Trắc Nghiệm Tiếng Anh");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present;
        // requireNonNull would throw at once if it were missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper viewFlipper=findViewById(R.id.flipper);
        Animation animation_traslate_rigth_faderotate_in=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfaderotatein);
        Animation animation_traslate_rigth_faderotate_out=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfaderotateuot);
        Animation animation_traslate_left_faderotate_in=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfaderotatein);
        Animation animation_traslate_left_faderotate_out=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translatelefttfaderotateuot);
        Animation animation_traslate_rigth_fade_in=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfadein);
        Animation animation_traslate_rigth_fade_out=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfadeuot);
        Animation animation_traslate_left_fade_in=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadein);
        Animation animation_traslate_left_fade_ouy=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadeout);
        Animation fadeout=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_fadeout);
        // Enter and exit pools of four and five animations; the flipper always uses whichever
        // animation sits at index 0 after the latest shuffle.
        final ArrayList<Animation> animationIn=new ArrayList<>();
        final ArrayList<Animation> animation_Out=new ArrayList<>();
        animation_Out.add(animation_traslate_rigth_fade_out);
        animation_Out.add(animation_traslate_left_fade_ouy);
        animation_Out.add(fadeout);
        animation_Out.add(animation_traslate_rigth_faderotate_out);
        animation_Out.add(animation_traslate_left_faderotate_out);
        animationIn.add(animation_traslate_rigth_fade_in);
        animationIn.add(animation_traslate_left_fade_in);
        animationIn.add(animation_traslate_rigth_faderotate_in);
        animationIn.add(animation_traslate_left_faderotate_in);
        // One CENTER_CROP ImageView per drawable, so each image fills the flipper and any overflow
        // is cropped.
        for (int a:imageIds){
            ImageView imageView=new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(a);
            viewFlipper.addView(imageView);
        }
        // The number of the resource to display first
        int startingPosition = new Random().nextInt(imageIds.length);
        // With nine images, nextInt gives 0 to 8, matching the nine children just added, so the
        // index is always in range.
        viewFlipper.setDisplayedChild(startingPosition);
        // Defines the duration in milliseconds of the delay between the flipping of two views
        viewFlipper.setFlipInterval(5000);
        // Set to "true" if you want the flipping to start automatically
        viewFlipper.setAutoStart(true);
        // The "enter" animation
        viewFlipper.setInAnimation((animationIn.get(0)));
        // The "exit" animation
        viewFlipper.setOutAnimation((animation_Out.get(0)));
        // Runs for 90 s with a tick every 10 s, about nine ticks per round. onFinish restarts the
        // same timer, so the animation reshuffle repeats until onDestroy.
        slideTimer = new CountDownTimer(90000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shuffling both lists and reading index 0 picks a random pair each tick. With a
                // 10 s tick and a 5 s flip interval, each pair normally serves about two flips.
                Collections.shuffle(animationIn);
                Collections.shuffle(animation_Out);
                viewFlipper.setInAnimation((animationIn.get(0)));
                viewFlipper.setOutAnimation((animation_Out.get(0)));
            }

            @Override
            public void onFinish() {
                start();
            }
        }.start();
        // The banner is set up only when the list filled by ActivityScreenSpalsh has entries.
        // Entry 0's id initializes MobileAds, and entry 1's id becomes the banner unit id.
        if (ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout linearLayout=findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);

            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);

            // The ad view is attached before loading, so it already sits in the container when
            // onAdLoaded reveals it.
            linearLayout.addView(adView);

            adView.loadAd(new AdRequest.Builder().build());
            // The banner container is made visible only from this callback, after super.onAdLoaded() has
            // run.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    linearLayout.setVisibility(View.VISIBLE);
                }
            });

        }
        // Each card waits for AdManager to finish before starting the next screen, so navigation
        // happens only when onAdClosed is called.
        lambai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(),ActivityTaiLieuTracNghiemTiengAnh.class);
                        startActivity(intent);
                    }
                });

            }
        });
        // Uses the same deferred pattern, starting ActivityTaiLieuTracNghiemTiengAnh from
        // onAdClosed.
        tailieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(),ActivityTaiLieuTracNghiemTiengAnh.class);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * The up arrow enabled in onCreate reports android.R.id.home. That path finishes immediately,
     * without the AdManager step that back uses.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if (id==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
