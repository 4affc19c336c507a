/*
 * Builds a menu screen with a toolbar and up arrow, an auto-flipping image slideshow, an optional
 * banner ad, and three tiles that each open another screen after an interstitial from AdManager
 * closes. onCreate wires everything. A ViewFlipper flips every five seconds while a
 * self-restarting CountDownTimer, held in slideTimer, keeps swapping its transition animations
 * until onDestroy cancels it. The back key goes through the same ad step before finishing, whereas
 * the toolbar up arrow finishes at once.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi.ActivityLamBaiTracNghiemMonToan;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon.ActivityTaiLieuTracNghiemToan;
import com.EvmeLin.LuyenThiTHPTQuocGia.Nooooo.ActivityOnTap.ActivityOnTapTracNghiemToan;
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

public class Activity_OnLuyenTracNghiemToan extends AppCompatActivity {
	/**
	 * Nine slideshow images. The array length also bounds the random starting slide, so entries
	 * can be added or removed without other changes.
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
		// finish runs only inside onAdClosed, so leaving by the back key waits for AdManager to
		// call back. super.onBackPressed is never called.
		AdManager.getInstance().showAd(new AdManager.AdCallback() {
			@Override
			public void onAdClosed() {
				finish();

			}
		});
	}

	/**
	 * Kept as a field only so onDestroy can reach the timer that onCreate creates.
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
		setContentView(R.layout.activity__lam_bai_trac_nghiem_toan);
		FrameLayout ontaptn = findViewById(R.id.ontaptn);
		FrameLayout lambaitn = findViewById(R.id.lambaitn);
		FrameLayout tailieumon = findViewById(R.id.tailieumon);
		Toolbar toolbar = findViewById(R.id.toolbarch);
		toolbar.setTitle("Trắc Nghiệm Toán Học");
		setSupportActionBar(toolbar);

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
		// Four enter and five exit animations sit in separate lists, so after each shuffle the
		// pair is picked independently from 20 possible combinations.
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
		// Adds one CENTER_CROP ImageView per drawable in array order, so child i shows
		// drawableIds[i].
		for (int i = 0; i < drawableIds.length; i++) {
			ImageView imageView = new ImageView(this.getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(drawableIds[i]);
			flipper.addView(imageView);
		}
		Random random = new Random();
		// nextInt(9) returns 0 to 8, always a valid child index.
		flipper.setDisplayedChild(random.nextInt(drawableIds.length));
		flipper.setFlipInterval(5000);
		flipper.setAutoStart(true);
		// A starting pair that the timer's ticks later replace.
		flipper.setInAnimation(inAnimation.get(0));
		flipper.setOutAnimation(outVAnimation.get(0));

		// Ticks every 10 s over a 90 s span and restarts from onFinish, so it repeats for the life
		// of the screen. With a 5 s flip interval, each animation pair covers about two flips.
		slideTimer = (new CountDownTimer(90000, 10000) {
			@Override
			public void onFinish() {
				start();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// Shuffling and then taking element 0 picks a random animation from each list.
				Collections.shuffle(inAnimation);
				Collections.shuffle(outVAnimation);
				flipper.setInAnimation(inAnimation.get(0));
				flipper.setOutAnimation(outVAnimation.get(0));
			}
		}).start();
		// *** Khởi tạo Quản Cáo Banner
		if (ActivityScreenSpalsh.adList.size() != 0) {
			// Reached only when adList is non-empty. Entry 0 gives the id passed to
			// MobileAds.initialize and entry 1 the banner unit id.
			final LinearLayout adLayout = findViewById(R.id.quangcaobn);
			MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
			AdView adView = new AdView(this);
			adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
			adView.setAdSize(AdSize.BANNER);
			adLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The container becomes visible only in onAdLoaded, so if no banner loads, the
			// layout's own visibility stays.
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
				// The target screen starts only from the ad-closed callback, not from the click
				// itself.
				AdManager.getInstance().showAd(new AdManager.AdCallback() {
					@Override
					public void onAdClosed() {
						Intent onTapMT = new Intent(getApplicationContext(), ActivityOnTapTracNghiemToan.class);
						startActivity(onTapMT);
					}
				});
			}
		});
		lambaitn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AdManager.getInstance().showAd(new AdManager.AdCallback() {
					@Override
					public void onAdClosed() {
						Intent lamBaiMT = new Intent(getApplicationContext(), ActivityLamBaiTracNghiemMonToan.class);
						startActivity(lamBaiMT);
					}
				});
			}
		});
		tailieumon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AdManager.getInstance().showAd(new AdManager.AdCallback() {
					@Override
					public void onAdClosed() {
						Intent taiLieuMonToan = new Intent(getApplicationContext(), ActivityTaiLieuTracNghiemToan.class);
						startActivity(taiLieuMonToan);
					}
				});
			}
		});



	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow enabled in onCreate closes the screen directly, skipping the AdManager step
		// that the back key uses.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
