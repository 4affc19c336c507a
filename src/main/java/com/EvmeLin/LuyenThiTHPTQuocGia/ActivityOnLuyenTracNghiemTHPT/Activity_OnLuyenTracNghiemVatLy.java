/*
 * Shows a menu screen with a toolbar carrying a fixed title, a looping image slideshow, a banner
 * ad when ad ids are available, and three tiles, each leading to a different screen. All setup
 * happens in onCreate. The slideshow state lives in the ViewFlipper and in two animation lists
 * that a self-restarting CountDownTimer reshuffles every ten seconds until onDestroy cancels it.
 * Tile clicks and the back key act only from AdManager's onAdClosed callback, while the toolbar up
 * arrow finishes immediately.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityOnLuyenTracNghiemTHPT;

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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonVatLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemVatLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap.ActivityOnTapTracNghiemVatLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Activity_OnLuyenTracNghiemVatLy extends AppCompatActivity {
/**
 * Slideshow images. Both the number of ImageViews created and the range of the random first slide
 * come from this array's length.
 */
int drawableIds[] = {
        R.drawable.v1,
        R.drawable.v2,
        R.drawable.v3,
        R.drawable.v4,
        R.drawable.v5,
        R.drawable.v6,
        R.drawable.v7,
        R.drawable.v8,
        R.drawable.v9};
    @Override
    public void onBackPressed() {
        // The back key is deferred to AdManager: the screen closes only once onAdClosed fires, and
        // the default back handling is never invoked.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();

            }
        });
    }

    /**
     * Assigned in onCreate. onDestroy cancels it through this field, since the timer has no other
     * owner.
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
        // quangcaobn, because each is looked up by id and used without a null check.
        setContentView(R.layout.activity__lam_bai_trac_nghiem_vat_ly);
        FrameLayout ontaptn=findViewById(R.id.ontaptn);
        FrameLayout lambaitn=findViewById(R.id.lambaitn);
        FrameLayout tailieumon=findViewById(R.id.tailieumon);
        Toolbar toolbar=findViewById(R.id.toolbarch);
        toolbar.setTitle("Trắc Nghiệm Vật Lý");
        setSupportActionBar(toolbar);

        // setSupportActionBar just installed the toolbar, so the action bar exists here. The up
        // arrow it enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper flipper = findViewById(R.id.flipper);
        Animation animVR = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation animVRF =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfaderotateuot);
        Animation animVL = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfaderotatein);
        Animation animVLF = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translatelefttfaderotateuot);
        Animation vfRightFadeIn =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfadein);
        Animation vfRightFadeOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfadeuot);
        Animation vfLeftFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadein);
        Animation vfLeftFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation vfFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);
        // Enter and exit animations are kept apart (4 and 5 entries) so each shuffle draws them
        // independently, giving 20 possible pairings.
        List<Animation> inAnimation = new ArrayList<>();
        List<Animation> outVAnimation = new ArrayList<>();
        outVAnimation.add(vfRightFadeOut);
        outVAnimation.add(vfLeftFadeOut);
        outVAnimation.add(vfFadeOut);
        outVAnimation.add(animVRF);
        outVAnimation.add(animVLF);
        inAnimation.add(vfRightFadeIn);
        inAnimation.add(vfLeftFadeIn);
        inAnimation.add(animVR);
        inAnimation.add(animVL);
        // Each drawable becomes its own CENTER_CROP child, added in array order, so child index i
        // matches drawableIds[i].
        for (int i = 0; i < drawableIds.length; i++) {
            ImageView imageView = new ImageView(this.getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableIds[i]);
            flipper.addView(imageView);
        }
        Random random = new Random();
        // With nine images, nextInt(9) yields 0 to 8, so the first slide is random but always in
        // range.
        flipper.setDisplayedChild(random.nextInt(drawableIds.length));
        flipper.setFlipInterval(5000);
        // The flipper starts cycling by itself once attached, advancing every 5000 ms.
        flipper.setAutoStart(true);
        // The list heads serve as the initial pair until the timer begins reshuffling.
        flipper.setInAnimation(inAnimation.get(0));
        flipper.setOutAnimation(outVAnimation.get(0));

        // Counts down 90 s with a tick every 10 s, and onFinish calls start again, so reshuffling
        // never stops on its own. At 5 s per flip, a chosen pair stays for about two transitions.
        slideTimer = (new CountDownTimer(90000, 10000) {
            @Override
            public void onFinish() {
                start();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The two lists are local to onCreate and captured by this timer, which keeps them
                // alive. Each tick reorders both and installs their first elements.
                Collections.shuffle(inAnimation);
                Collections.shuffle(outVAnimation);
                flipper.setInAnimation(inAnimation.get(0));
                flipper.setOutAnimation(outVAnimation.get(0));
            }
        }).start();
        // *** Khởi tạo Quản Cáo Banner
        if (ActivityScreenSpalsh.adList.size() != 0) {
            // This block runs only when the splash screen's adList has entries. Entry 0 is passed
            // to MobileAds.initialize and entry 1 becomes the banner unit id.
            final LinearLayout adLayout = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner container is made visible from onAdLoaded, so the ad area appears only
            // after a banner has actually loaded.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }
            });

        }

        ontaptn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the three tiles follows this pattern: click, show the ad, then start the
                // target screen inside onAdClosed.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent onTapVL=new Intent(getApplicationContext(), ActivityOnTapTracNghiemVatLy.class);
                        startActivity(onTapVL);
                    }
                });
            }
        });
        lambaitn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built only after the ad closes, so nothing starts if AdManager
                // never calls back.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent lamBaiVL=new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonVatLy.class);
                        startActivity(lamBaiVL);
                    }
                });
            }
        });
        tailieumon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-gated navigation as the other tiles, pointing at a third screen.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent taiLieuMonVatLy=new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemVatLy.class);
                        startActivity(taiLieuMonVatLy);
                    }
                });
            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Only the home (up) item is handled here, and it closes the screen without the ad shown
        // on the back key. Other items fall through to the superclass.
        if (id==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
