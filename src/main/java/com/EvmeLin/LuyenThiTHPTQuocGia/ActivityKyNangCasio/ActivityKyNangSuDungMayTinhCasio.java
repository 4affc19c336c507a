/*
 * Shows three document buttons over a randomly animated slideshow of nine images, with a banner ad
 * when ActivityScreenSpalsh.adList has entries. onCreate looks up the buttons and toolbar, builds
 * the flipper and its self-restarting animation-shuffle timer, then attaches the banner and
 * finally the click listeners. Each button hands a fixed document address and title to
 * ActivityTaiTaiLieuPDF once AdManager's ad has closed. Back also waits on that callback, while
 * the toolbar's up arrow finishes at once, and onDestroy cancels the timer.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityKyNangCasio;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityReadND.ActivityTaiTaiLieuPDF;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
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
 * Keeps only the image ids and the timer as fields; the views are local to onCreate and captured
 * by its listeners.
 */
public class ActivityKyNangSuDungMayTinhCasio extends AppCompatActivity {
    /**
     * Back closes the screen only from inside onAdClosed, and super is never called. If
     * AdManager never invokes the callback, back does nothing.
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
     * Nine image ids. The array length also bounds the random starting child, which falls between
     * 0 and 8.
     */
    int[] drawableIds = {R.drawable.v1,R.drawable.v2,
            R.drawable.v3,R.drawable.v4,
            R.drawable.v5,R.drawable.v6,
            R.drawable.v7,R.drawable.v8,R.drawable.v9};

    /**
     * Set in onCreate before the banner and button setup, and cancelled in onDestroy, so onDestroy
     * relies on onCreate having reached that point.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The slideshow timer restarts itself on finish, so it is stopped with the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ky_nang_su_dung_may_tinh_casio);

        // The buttons are found before the toolbar is set up, but their listeners are attached
        // only at the end of onCreate.
        Button bt1=findViewById(R.id.bt1);
        Button bt2=findViewById(R.id.bt2);
        Button bt3=findViewById(R.id.bt3);

        Toolbar toolbar = findViewById(R.id.toolbarch);
        toolbar.setTitle("Kỹ Năng Máy Tính");
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar was installed. The up arrow then reaches
        // onOptionsItemSelected as android.R.id.home.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        final ViewFlipper flipper = findViewById(R.id.flipper);

        //Khởi tạo các hiệu ứng
        Animation right_in, right_out,left_in, left_out,fade_in,fade_out,fadein_left,fadeout_left,fadeout;right_in= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfaderotatein);
        right_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfaderotateuot);
        left_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfaderotatein);
        left_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translatelefttfaderotateuot);

        fade_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslaterightfadein);
        fade_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_translaterightfadeuot);
        fadein_left=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadein);
        fadeout_left=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_traslateleftfadeout);
        fadeout=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vf_fadeout);
        //Khởi tạo sử dụng công cụ random
        final ArrayList<Animation>inAnimationArrayList=new ArrayList<>();
        final ArrayList<Animation>outAnimationArrayList=new ArrayList<>();
        outAnimationArrayList.add(fade_out);
        outAnimationArrayList.add(fadeout_left);
        outAnimationArrayList.add(fadeout);
        outAnimationArrayList.add(right_out);
        outAnimationArrayList.add(left_out);

        inAnimationArrayList.add(fade_in);
        inAnimationArrayList.add(fadein_left);
        inAnimationArrayList.add(right_in);
        inAnimationArrayList.add(left_in);
        // Children are added in array order, so the random index below selects the view showing
        // drawableIds[i].
        for (int drawableId : drawableIds) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableId);
            flipper.addView(imageView);
        }

        Random random=new Random();
        // nextInt(9) yields 0 to 8, so the first image shown varies from launch to launch.
        flipper.setDisplayedChild(random.nextInt(drawableIds.length));
        // A 5000 ms interval with autoStart makes the flipper start cycling by itself once it is
        // attached to the window.
        flipper.setFlipInterval(5000);
        flipper.setAutoStart(true);
        flipper.setInAnimation(inAnimationArrayList.get(0));
        flipper.setOutAnimation(outAnimationArrayList.get(0));
        // A 90000 ms countdown with 10000 ms ticks. Each tick reshuffles both pools and installs
        // the heads, so the pair in use changes about every 10 s, which is every second flip at
        // the 5 s interval.
        countDownTimer=new CountDownTimer(90000,10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Collections.shuffle(inAnimationArrayList);
                Collections.shuffle(outAnimationArrayList);
                flipper.setInAnimation(inAnimationArrayList.get(0));
                flipper.setOutAnimation(outAnimationArrayList.get(0));
            }

            @Override
            public void onFinish() {
                // Calling start() again from onFinish loops the countdown forever until onDestroy
                // cancels it.
                start();
            }
        };
        countDownTimer.start();
        // The banner is set up only when the ad list has entries; otherwise the container is left
        // as the layout declares it.
        if (ActivityScreenSpalsh.adList.size() !=0) {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            // Entry 0 initializes MobileAds and entry 1 is used as the banner unit id, so the
            // block reads two entries of the list.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // The container is made visible only from the listener's onAdLoaded callback.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // Each button opens ActivityTaiTaiLieuPDF only after AdManager's onAdClosed fires. The
        // document address is passed under "link" and its display title under "tieude".
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityTaiTaiLieuPDF.class);
                        intent.putExtra("link","https://dl.dropboxusercontent.com/s/e7t2rnel2glgvb4/Gi%E1%BA%A3i%20nhanh%20tr%E1%BA%AFc%20nghi%E1%BB%87m%20To%C3%A1n%2012%20b%E1%BA%B1ng%20m%C3%A1y%20t%C3%ADnh%20Casio%20-%20Pham%20Minh%20Khoa.pdf");
                        intent.putExtra("tieude","Giải nhanh trắc nghiệm Toán 12 bằng máy tính Casio");
                        // FLAG_ACTIVITY_NEW_TASK is set on each of the three intents, which are
                        // built from the application context rather than from this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityTaiTaiLieuPDF.class);
                        // Same extras contract as the first button: "link" holds the document
                        // address and "tieude" holds the title shown on the reader screen.
                        intent.putExtra("link","https://dl.dropboxusercontent.com/s/s9v7g05h4095je8/Dot%20Pha%20Bang%20Casio%20FX570VN%20Plus%20Mon%20Toan.pdf");
                        intent.putExtra("tieude","Đột phá môn Toán bằng Casio FX570VN Plus");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent=new Intent(getApplicationContext(), ActivityTaiTaiLieuPDF.class);
                        // The third button follows the same pattern as the others, differing only
                        // in the address and title it passes.
                        intent.putExtra("link","https://dl.dropboxusercontent.com/s/vj7ld8yc6g2ru14/Gi%E1%BA%A3i%20nhanh%20m%E1%BB%99t%20s%E1%BB%91%20d%E1%BA%A1ng%20to%C3%A1n%20V%E1%BA%ADt%20l%C3%BD%2012%20b%E1%BA%B1ng%20m%C3%A1y%20t%C3%ADnh%20Casio%20Fx%20570ES_VN%20-%20Vinacal.pdf");
                        intent.putExtra("tieude","Giải nhanh một số dạng toán Vật lý 12 bằng máy tính Casio");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow finishes directly, with no ad shown first, unlike the back press. Any other
        // menu item goes to the default handling in super.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
