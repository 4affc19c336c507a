/*
 * Shows the menu screen for one subject: a toolbar with an up button, three cards, and the same
 * self-reshuffling slideshow and optional banner as the main practice menu. onCreate builds
 * everything and stores the slideshow timer in the field count so onDestroy can cancel it. Each
 * card and the back key go through the AdManager singleton first, and the next activity starts, or
 * the screen finishes, inside the onAdClosed callback.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonSinhHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemSinhHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap.ActivityOnTapTracNghiemSinhHoc;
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

public class Activity_OnLuyenTracNghiemSinhHoc extends AppCompatActivity {
    /**
     * Nine slideshow drawables. The array's length also bounds the random starting slide.
     */
    int[] bannerImages = {R.drawable.v1,R.drawable.v2,R.drawable.v3,R.drawable.v4,R.drawable.v5,R.drawable.v6,R.drawable.v7,R.drawable.v8,R.drawable.v9};
    @Override
    public void onBackPressed() {
        // finish runs from the ad callback, so back closes the screen only after AdManager reports
        // the ad closed. The up arrow closes it without an ad.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * A field rather than a local so that onDestroy can reach the timer created in onCreate.
     */
    CountDownTimer count;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        count.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__lam_bai_trac_nghiem_sinh_hoc);
        // The three cards are wired at the end of onCreate, each to one target activity.
        CardView ontap_button = findViewById(R.id.ontaptn);
        CardView lambai_button = findViewById(R.id.lambaitn);
        CardView tailieu_button = findViewById(R.id.tailieumon);

        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Trắc Nghiệm Sinh Học");
        setSupportActionBar(toolbar);
        // requireNonNull cannot throw here, because setSupportActionBar has just installed the
        // toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Slider home
        ViewFlipper viewFlipper = findViewById(R.id.flipper);
        Animation vf_traslaterightfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation vf_translaterightfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        Animation vf_traslateleftfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        Animation vf_translatelefttfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);


        Animation vf_traslaterightfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        Animation vf_translaterightfadeuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        Animation vf_traslateleftfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        Animation vf_traslateleftfadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation vf_fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);

        // Final because the timer's anonymous class captures these lists. Shuffling reorders them
        // in place, and index 0 is the animation applied.
        final List<Animation> vfInAnimation = new ArrayList<>();
        final List<Animation> vfOutAnimation = new ArrayList<>();


        vfOutAnimation.add(vf_translaterightfadeuot);
        vfOutAnimation.add(vf_traslateleftfadeout);
        vfOutAnimation.add(vf_fadeout);
        vfOutAnimation.add(vf_translaterightfaderotateuot);
        vfOutAnimation.add(vf_translatelefttfaderotateuot);

        vfInAnimation.add(vf_traslaterightfadein);
        vfInAnimation.add(vf_traslateleftfadein);
        vfInAnimation.add(vf_traslaterightfaderotatein);
        vfInAnimation.add(vf_traslateleftfaderotatein);

        // One ImageView per drawable in array order, so child index i shows bannerImages[i].
        for (int i: bannerImages) {
            ImageView image = new ImageView(getApplicationContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(i);
            viewFlipper.addView(image);
        }
        Random random = new Random();
        // This must follow the loop: nextInt(9) gives 0 to 8, a valid index only once all nine
        // children exist. Flips then run every 5 seconds and start on their own when the flipper
        // is attached.
        viewFlipper.setDisplayedChild(random.nextInt(bannerImages.length ));
        viewFlipper.setFlipInterval(5000);
        viewFlipper.setAutoStart(true);
        viewFlipper.setInAnimation(vfInAnimation.get(0));
        viewFlipper.setOutAnimation(vfOutAnimation.get(0));

        // Reshuffles the flipper's transitions every 10 seconds and restarts itself when done
        count = new CountDownTimer(90000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick picks a random entry animation out of 4 and a random exit animation
                // out of 5. Consecutive ticks may repeat a choice.
                Collections.shuffle(vfInAnimation);
                Collections.shuffle(vfOutAnimation);
                viewFlipper.setInAnimation(vfInAnimation.get(0));
                viewFlipper.setOutAnimation(vfOutAnimation.get(0));
            }

            @Override
            public void onFinish() {
                // Restarting keeps the 90-second cycle of 10-second ticks going until onDestroy
                // cancels it.
                start();
            }
        };
        count.start();

        // Quảng cáo
        if (  ActivityScreenSpalsh.adList.size() == 0) {


        } else {
            final  LinearLayout quangcaobn = findViewById(R.id.quangcaobn);
            // Index 0 initializes Mobile Ads and index 1 is the banner unit id, so a non-empty
            // adList must hold at least two entries.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            quangcaobn.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The container's visibility is changed only here, after a banner has loaded
            // successfully.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    quangcaobn.setVisibility(View.VISIBLE);

                }
            });
        }


        // All three cards follow one pattern: offer an ad through AdManager, then start the target
        // activity from onAdClosed. No activity starts until that callback runs.
        ontap_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityOnTapTracNghiemSinhHoc.class);
                        startActivity(intent);
                    }
                });

            }
        });

        lambai_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonSinhHoc.class);
                        startActivity(intent);
                    }
                });

            }
        });

        // Opens this subject's screen from the ActivityTaiLieuCacMon package, the package the main
        // menu also uses for two of its tiles.
        tailieu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the up arrow, which finishes immediately, unlike the ad-gated back key.
        // Other items fall through to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
