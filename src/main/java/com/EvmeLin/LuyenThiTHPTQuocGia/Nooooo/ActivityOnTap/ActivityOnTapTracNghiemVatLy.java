/*
 * Runs a second subject hub screen laid out and wired the same way as its sibling. It has a titled
 * toolbar with an up arrow, a slideshow started on a random image, a banner added only when ad ids
 * are present, and three cards. Back presses and every card click call AdManager.showAd and act
 * only from the callback's onAdClosed. slideTimer is the one piece of state shared between
 * onCreate and onDestroy: it keeps reshuffling the slideshow animations and must be cancelled when
 * the screen goes away.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonVatLy;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemVatLy;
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

public class ActivityOnTapTracNghiemVatLy extends AppCompatActivity {
    /**
     * Nine slide drawables. The array length is also the bound passed to nextInt for the starting
     * slide, so the two must stay in step.
     */
    int[] slideImageIds = {R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4,
            R.drawable.v5, R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9};
    /**
     * The default back behaviour is replaced: finish happens only when the ad callback reports
     * closing.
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
     * Set by onCreate and cancelled by onDestroy, which therefore relies on onCreate having run.
     */
    CountDownTimer slideTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        slideTimer.cancel();
        super.onDestroy();
    }

    /**
     * Steps run in order: toolbar, flipper and animation timer, optional banner, then card
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_tap_trac_nghiem_vat_ly);
        CardView ontap =findViewById(R.id.ontaptn);
        CardView lambai =findViewById(R.id.lambaitn);
        CardView tailieu =findViewById(R.id.tailieumon);
        Toolbar toolbar= findViewById(R.id.toolbarch);
        toolbar.setTitle("Ôn Trắc Nghiệm Vật Lý");
        setSupportActionBar(toolbar);
        // The action bar exists only after setSupportActionBar above. requireNonNull fails fast if
        // it is missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ViewFlipper flipper = findViewById(R.id.flipper);
        final Animation traslaterightfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        final Animation translaterightfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        final Animation traslateleftfaderotatein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        final Animation translatelefttfaderotateuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);
        final Animation traslaterightfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        final Animation translaterightfadeuot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        final Animation traslateleftfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        final Animation traslateleftfadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        final Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);

        // Four in and five out animations. Shuffling picks a random element 0 from each list
        // independently, so the insertion order below matters only for the initial pair set before
        // the first tick.
        ArrayList<Animation> animationIn = new ArrayList<>();
        ArrayList<Animation> animationOut = new ArrayList<>();
        animationOut.add(translaterightfadeuot);
        animationOut.add(traslateleftfadeout);
        animationOut.add(fadeout);
        animationOut.add(translaterightfaderotateuot);
        animationOut.add(translatelefttfaderotateuot);

        animationIn.add(traslaterightfadein);
        animationIn.add(traslateleftfadein);
        animationIn.add(traslaterightfaderotatein);
        animationIn.add(traslateleftfaderotatein);

        // One CENTER_CROP ImageView per id, added in array order, so child index i matches
        // slideImageIds[i].
        for (int resourceId : slideImageIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(resourceId);
            flipper.addView(imageView);
        }
        Random random = new Random();
        // With nine ids, nextInt returns 0 to 8, always a valid child index. For example, 0 starts
        // on v1.
        int randomIndex = random.nextInt(slideImageIds.length);
        flipper.setDisplayedChild(randomIndex);
        // The flipper changes slides every 5 seconds and starts by itself once attached, because
        // auto-start is on.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        flipper.setInAnimation(animationIn.get(0));
        flipper.setOutAnimation(animationOut.get(0));
        // Ticks every 10 seconds across a 90-second span. Each tick reshuffles both lists and
        // applies the first element of each, so roughly two 5-second flips use the same animation
        // pair before it changes.
        slideTimer = new CountDownTimer(90000, 10000) {

            public void onTick(long millisUntilFinished) {
                Collections.shuffle(animationIn);
                Collections.shuffle(animationOut);
                flipper.setInAnimation(animationIn.get(0));
                flipper.setOutAnimation(animationOut.get(0));
            }

            public void onFinish() {
                // Restarting the same instance keeps slideTimer pointing at the running timer, so
                // one cancel in onDestroy stops it.
                this.start();
            }
        }.start();

        // With no ad entries, neither the ads initialization nor the banner happens on this
        // screen. A non-empty list is read at indices 0 and 1.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            LinearLayout quangcaobn = findViewById(R.id.quangcaobn);
            // Entry 0 of adList supplies the id passed to MobileAds.initialize, and entry 1 is used as the
            // banner unit id.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            mAdView.setAdSize(AdSize.BANNER);
            quangcaobn.addView(mAdView);
            mAdView.loadAd(new AdRequest.Builder().build());
            // Bắt sự kiện quảng cáo để hiện banner.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Visibility is switched on only when a banner actually loads.
                    quangcaobn.setVisibility(View.VISIBLE);
                }
            });
        }

        // All three cards share one shape: show the ad, then start the target activity from
        // onAdClosed.
        ontap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getApplicationContext(), ActivityOnTapTracNghiemVatLy.class);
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
                        Intent intent = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonVatLy.class);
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
                        Intent intent = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemVatLy.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * The up arrow finishes immediately, without the ad step used by back presses. Other menu
     * items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
