/*
 * Builds the practice menu screen: a toolbar with an up button, an image slideshow, an optional
 * banner ad and nine subject tiles. onCreate fills a ViewFlipper with the nine drawables and
 * starts it on a random slide. A self-restarting CountDownTimer, kept in the field count, keeps
 * swapping the flipper's transition animations until onDestroy cancels it. The banner is built
 * only when the splash screen's shared adList has entries. Every tile click and the back key go
 * through the AdManager singleton first, and the next activity starts, or the screen finishes,
 * inside its onAdClosed callback.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemNguVan;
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
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Activity_OnLuyenTracNghiemMain_Main extends AppCompatActivity {
    /**
     * Slideshow pictures, one ImageView each in the flipper. The array's length also bounds the
     * random start slide, so adding a drawable here needs no other change.
     */
    int[] bannerImages = {R.drawable.v1,R.drawable.v2,R.drawable.v3,R.drawable.v4,R.drawable.v5,R.drawable.v6,R.drawable.v7,R.drawable.v8,R.drawable.v9};

    @Override
    public void onBackPressed() {
        // Back does not finish directly. The ad is offered first and finish runs from onAdClosed,
        // so the screen stays open until AdManager invokes that callback. The up arrow in
        // onOptionsItemSelected skips the ad.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    /**
     * Held as a field so onDestroy can reach the timer that onCreate creates and starts.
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
        setContentView(R.layout.activity__lam_bai_trac_nghiem_main__main);
        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Ôn Thi Trắc Nghiệm THPT");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper viewFlipper = findViewById(R.id.flipper);
        // Each of the nine animations is loaded as its own instance. They are split below into
        // entry and exit pools so the timer can pick one of each at random.
        Animation vf_traslaterightfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        Animation vf_translaterightfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        Animation vf_traslateleftfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        Animation vf_translatelefttfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);


        Animation vf_traslaterightfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        Animation vf_translaterightfadeuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        Animation vf_traslateleftfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        Animation vf_traslateleftfadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        Animation vf_fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);

        // Final because the anonymous CountDownTimer below captures these same lists and
        // reshuffles them in place. Index 0 is the one applied after each shuffle.
        final List<Animation> vfInAnimation = new ArrayList<>();
        final List<Animation> vfOutAnimation = new ArrayList<>();


        // Five exit animations and four entry ones. The pools are independent, so any entry can
        // pair with any exit, giving up to 20 combinations.
        vfOutAnimation.add(vf_translaterightfadeuot);
        vfOutAnimation.add(vf_traslateleftfadeout);
        vfOutAnimation.add(vf_fadeout);
        vfOutAnimation.add(vf_translaterightfaderotateuot);
        vfOutAnimation.add(vf_translatelefttfaderotateuot);

        vfInAnimation.add(vf_traslaterightfadein);
        vfInAnimation.add(vf_traslateleftfadein);
        vfInAnimation.add(vf_traslaterightfaderotatein);
        vfInAnimation.add(vf_traslateleftfaderotatein);

        // Adds one child per drawable in array order, so child index i shows bannerImages[i] for i
        // from 0 to 8.
        for (int i: bannerImages) {
            ImageView image = new ImageView(getApplicationContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(i);
            viewFlipper.addView(image);
        }
        Random random = new Random();
        // nextInt(9) yields 0 to 8, which is a valid child index only because all nine views were
        // added in the loop above.
        viewFlipper.setDisplayedChild(random.nextInt(bannerImages.length ));
        // Slides change every 5000 ms, twice per 10-second reshuffle tick. autoStart makes the
        // flipper begin flipping by itself once it is attached to the window.
        viewFlipper.setFlipInterval(5000);
        viewFlipper.setAutoStart(true);
        // These are the starting transitions, used until the timer's first tick replaces them.
        viewFlipper.setInAnimation(vfInAnimation.get(0));
        viewFlipper.setOutAnimation(vfOutAnimation.get(0));

        // Reshuffles the flipper's transitions every 10 seconds and restarts itself when done
        count = new CountDownTimer(90000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shuffling and then reading index 0 picks a random entry animation out of 4 and a
                // random exit animation out of 5. The same animation may be picked again on the
                // next tick.
                Collections.shuffle(vfInAnimation);
                Collections.shuffle(vfOutAnimation);
                viewFlipper.setInAnimation(vfInAnimation.get(0));
                viewFlipper.setOutAnimation(vfOutAnimation.get(0));
            }

            @Override
            public void onFinish() {
                // Calling start() here makes the 90-second countdown repeat until onDestroy.
                start();
            }
        };
        count.start();

        // With no ad entries, no banner is created and the container keeps the visibility set in
        // the layout.
        if (  ActivityScreenSpalsh.adList.size() == 0) {


        } else {
            final  LinearLayout quangcaobn = findViewById(R.id.quangcaobn);
            // Index 0 of adList initializes the Mobile Ads SDK and index 1 below is the banner
            // unit id. A non-empty list therefore needs at least two entries, or get(1) throws.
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

        // Nine tiles, btn_choice1 to btn_choice9. Each is wired below to the same pattern: offer
        // an ad, then start one target activity from onAdClosed.
        FrameLayout toan = findViewById(R.id.btn_choice1);
        FrameLayout vatly = findViewById(R.id.btn_choice2);
        FrameLayout hoahoc = findViewById(R.id.btn_choice3);
        FrameLayout ngu_van = findViewById(R.id.btn_choice4);
        FrameLayout lichsu = findViewById(R.id.btn_choice5);
        FrameLayout dialy = findViewById(R.id.btn_choice6);
        FrameLayout sinhhoc = findViewById(R.id.btn_choice7);
        FrameLayout tieng_anh = findViewById(R.id.btn_choice8);
        FrameLayout gdcd = findViewById(R.id.btn_choice9);

        toan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // The application context is enough for an explicit class Intent, because
                        // startActivity is called on this activity.
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemToan.class);
                        startActivity(intent);
                    }
                });


            }
        });
        vatly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemVatLy.class);
                        startActivity(intent);
                    }
                });

            }
        });
        hoahoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemHoaHoc.class);
                        startActivity(intent);
                    }
                });

            }
        });

        ngu_van.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Unlike the other tiles, ngu_van and tieng_anh open classes from the
                        // ActivityTaiLieuCacMon package instead of Activity_OnLuyenTracNghiem
                        // screens.
                        Intent intent = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemNguVan.class);
                        startActivity(intent);
                    }
                });

            }
        });
        lichsu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemLichSu.class);
                        startActivity(intent);
                    }
                });

            }
        });
        dialy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemDiaLy.class);
                        startActivity(intent);
                    }
                });

            }
        });
        sinhhoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Opens Activity_OnLuyenTracNghiemSinhHoc, the three-card screen for this
                        // subject.
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemSinhHoc.class);
                        startActivity(intent);
                    }
                });

            }
        });
        tieng_anh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemTiengAnh.class);
                        startActivity(intent);
                    }
                });

            }
        });

        gdcd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemGDCD.class);
                        startActivity(intent);
                    }
                });

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow, enabled in onCreate, is handled. It finishes at once,
        // without the ad that a back press shows, and other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
