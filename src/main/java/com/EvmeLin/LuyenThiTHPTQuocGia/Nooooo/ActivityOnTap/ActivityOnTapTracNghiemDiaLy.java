/*
 * Runs a subject menu screen: a toolbar with an up arrow, a self-running image slideshow, an
 * optional banner, and three cards that open other screens. onCreate fills a ViewFlipper with one
 * image per drawable, starts it at a random child, and assigns slideTimer, whose ticks reshuffle
 * the enter and exit animations. onDestroy cancels that timer, so it relies on onCreate having
 * assigned it. Back and every card click go through AdManager.showAd and act only in onAdClosed,
 * while the toolbar's home item finishes at once.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonDiaLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemDiaLy;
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

public class ActivityOnTapTracNghiemDiaLy extends AppCompatActivity {
    /**
     * Nine drawables, one ImageView each in the flipper; the array length also bounds the random
     * starting child.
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
     * Back does not call super. The screen closes only when AdManager invokes onAdClosed, so a
     * back press can end up doing nothing until then.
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
     * Assigned in onCreate and cancelled in onDestroy; it drives the periodic animation reshuffle.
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
        setContentView(R.layout.activity_on_tap_trac_nghiem_dia_ly);
        final CardView ontap=findViewById(R.id.ontaptn);
        final CardView lambai=findViewById(R.id.lambaitn);
        final CardView tailieu=findViewById(R.id.tailieumon);
        final Toolbar toolbar=findViewById(R.id.toolbarch);
        toolbar.setTitle("Ôn Trắc Nghiệm Đại Lý");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here;
        // requireNonNull would throw immediately if it were not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper viewFlipper=findViewById(R.id.flipper);
        Animation animation_traslate_rigth_faderotate_in= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfaderotatein);
        Animation animation_traslate_rigth_faderotate_out=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfaderotateuot);
        Animation animation_traslate_left_faderotate_in=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfaderotatein);
        Animation animation_traslate_left_faderotate_out=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translatelefttfaderotateuot);
        Animation animation_traslate_rigth_fade_in=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfadein);
        Animation animation_traslate_rigth_fade_out=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfadeuot);
        Animation animation_traslate_left_fade_in=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadein);
        Animation animation_traslate_left_fade_ouy=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadeout);
        Animation fadeout=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_fadeout);
        // Two pools, four enter animations and five exit animations; index 0 of each list is the
        // one in use, and shuffling changes which one sits there.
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
        // Each ImageView is built with the application context and uses CENTER_CROP, so images of
        // any size fill the flipper and are cropped rather than letterboxed.
        for (int a:imageIds){
            ImageView imageView=new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(a);
            viewFlipper.addView(imageView);
        }
        // The number of the resource to display first
        int startingPosition = new Random().nextInt(imageIds.length);
        // nextInt(9) returns 0 to 8, and nine children were just added, so the starting child
        // index is always valid.
        viewFlipper.setDisplayedChild(startingPosition);
        // Defines the duration in milliseconds of the delay between the flipping of two views
        viewFlipper.setFlipInterval(5000);
        // Set to "true" if you want the flipping to start automatically
        viewFlipper.setAutoStart(true);
        // The "enter" animation
        viewFlipper.setInAnimation((animationIn.get(0)));
        // The "exit" animation
        viewFlipper.setOutAnimation((animation_Out.get(0)));
        // Ticks every 10 s over a 90 s run, about nine reshuffles per run. Flips come every 5 s,
        // so each shuffled enter and exit pair is normally used for about two flips before the
        // next tick replaces it.
        slideTimer = new CountDownTimer(90000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Collections.shuffle(animationIn);
                Collections.shuffle(animation_Out);
                viewFlipper.setInAnimation((animationIn.get(0)));
                viewFlipper.setOutAnimation((animation_Out.get(0)));
            }

            @Override
            public void onFinish() {
                // Calling start() on the same timer from onFinish makes the 90 s length only a
                // cycle boundary, and the reshuffle continues every 10 s.
                start();
            }
        }.start();
        // The banner is set up only when the shared list has entries. Entry 0's id goes to
        // MobileAds.initialize, and entry 1's id is used as the banner unit id.
        if (ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout linearLayout=findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);

            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);

            // The view is added to the container before loading, but the container is shown only
            // from onAdLoaded.
            linearLayout.addView(adView);

            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    linearLayout.setVisibility(View.VISIBLE);
                }
            });

        }
        // After the AdManager step closes, this card starts a new instance of this same activity
        // class on top of the current one.
        ontap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // startActivity is called on the activity, so the application context in
                        // the Intent only identifies the package and target class.
                        Intent intent=new Intent(getApplicationContext(),ActivityOnTapTracNghiemDiaLy.class);
                        startActivity(intent);
                    }
                });

            }
        });
        // Each click defers starting the next activity to the AdManager callback, so nothing opens
        // until onAdClosed fires.
        lambai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(),ActivityLamBaiTracNghiemMonDiaLy.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Same deferred pattern: ActivityTaiLieuTracNghiemDiaLy is started only from onAdClosed.
        tailieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(),ActivityTaiLieuTracNghiemDiaLy.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * The home id comes from the up arrow enabled in onCreate; unlike back, it finishes at once
     * without going through AdManager.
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
