/*
 * Builds and runs the app's main menu screen. onCreate adds a banner ad only when the splash
 * screen's ad list is non-empty, and fills a ViewFlipper with nine images starting at a random
 * one. A self-restarting CountDownTimer reshuffles the flipper's enter and exit animations every
 * ten seconds. onCreate also shows one quote from CacheDatabase and wires six menu cards, each of
 * which goes through AdManager.showAd before starting its own screen. The slideTimer field links
 * onCreate, which assigns and starts it, to onDestroy, which cancels it.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import ui.dialog.builder.AppDialog;
import ui.dialog.builder.DialogBuilder;
import ui.dialog.builder.DialogButtonListener;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityBoDeCacMon.ActivityTuyenTapCacBoDeThiMain_Main;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityKyNangCasio.ActivityKyNangSuDungMayTinhCasio;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityOnLuyenTracNghiemTHPT.Activity_OnLuyenTracNghiemMain_Main;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityKyNangVaTamLyDiThiHPT;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityPhuongAnThiTHPT;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen.ActivityTracNghiemTinhCachChonNghe;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.CacheDatabase;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.Quote;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivityMain extends AppCompatActivity
{
    /**
     * Drawable ids for the slideshow, one ImageView per entry in array order. Its length, nine,
     * also bounds the random starting index.
     */
    int[] flipperImages = {
            R.drawable.v1,
            R.drawable.v2,
            R.drawable.v3,
            R.drawable.v4,
            R.drawable.v5,
            R.drawable.v6,
            R.drawable.v7,
            R.drawable.v8,
            R.drawable.v9,
    };


    /**
     * super.onBackPressed() is never called, so Back alone does not leave this screen. Only the
     * dialog's exit button finishes the activity.
     */
    @Override
    public void onBackPressed()
    {
        final DialogBuilder dialog = new DialogBuilder(MainActivityMain.this);

        dialog.setTitle("Thông Báo");   //Tiêu đề

        dialog.setMessage("Rất mong bạn dành chút thời gian đánh giá ứng dụng. Trân trọng cám ơn bạn. Chúc bạn gặp nhiều may mắn !");   //Nội dung

        dialog.setCancelable(true);                     // Nhấn Back thì hộp thoại cũng sẽ tắt

        dialog.setNegativeButton(      // dialogButtons

                "Thoát Ứng Dụng",           // Tên nút thứ nhất

                new DialogButtonListener()                 // xử lý khi nhấn button "Thoát"
                {

                    @Override
                    public void onClick(AppDialog dialog) {

                        // This finish() is the only place the screen closes itself, so it is the
                        // sole way out through the back flow.
                        MainActivityMain.this.finish();
                    }
                });
        dialog.setPositiveButton(      // dialogButtons

                "Đánh Giá",           // Tên nút thứ hai

                new DialogButtonListener()
                {
                    @Override
                    public void onClick(AppDialog dialog)
                    {
                        // The store link is built from getPackageName() at run time, so it names
                        // whatever package this build is installed as. ACTION_VIEW leaves the
                        // choice of handler to the system.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                    }
                });

        // The dialog is built and shown only after title, message, cancelable flag and both
        // buttons are set.
        dialog.build().show();  //     Xuất hiện hộp thoại
    }

    /**
     * The timer is kept as a field because onDestroy must reach the same instance that onCreate
     * started.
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
        setContentView(R.layout.activity_main);

        // Quảng cáo Admob
        if(ActivityScreenSpalsh.adList.size()!=0)
        {
            // This branch reads entries 0 and 1 of adList: the first as the id for
            // MobileAds.initialize and the second as the banner unit id. So the list is expected
            // to hold at least two entries whenever it is non-empty.
            final LinearLayout quangcaobn = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            // The banner view goes into the container before the request is sent. The container
            // itself stays hidden until the load succeeds.
            quangcaobn.addView(mAdView);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner container is made visible only when the listener's onAdLoaded() callback fires;
            // until then it keeps the visibility set in the layout.
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    quangcaobn.setVisibility(View.VISIBLE);
                }
            });
            // Kết thúc Quảng cáo Admob
        }

        // Declared final because the timer's anonymous class below changes its animations after
        // onCreate returns.
        final ViewFlipper flipper = findViewById(R.id.flipper);

        //Animation
        final Animation slide_in_right_fade_rotatein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfaderotatein);
        final Animation slide_in_right_fade_rotateuot = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfaderotateuot);
        final Animation slide_in_left_fade_rotatein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfaderotatein);
        final Animation slide_in_left_fade_rotateuot = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translatelefttfaderotateuot);
        final Animation slide_in_right_fadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslaterightfadein);
        final Animation slide_in_right_fadeout = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_translaterightfadeuot);
        final Animation slide_in_left_fadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadein);
        final Animation slide_in_left_fadeout = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_traslateleftfadeout);
        final Animation slide_in_fadeout = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vf_fadeout);
        // The out list ends up with five animations and the in list with four. The timer shuffles
        // each list on its own, so the enter and exit effects are paired at random rather than
        // matched.
        final ArrayList<Animation> animationsin = new ArrayList<>();
        final ArrayList<Animation> animationsout = new ArrayList<>();

        animationsout.add(slide_in_right_fadeout);
        animationsout.add(slide_in_left_fadeout);
        animationsout.add(slide_in_fadeout);

        animationsout.add(slide_in_right_fade_rotateuot);
        animationsout.add(slide_in_left_fade_rotateuot);

        animationsin.add(slide_in_right_fadein);
        animationsin.add(slide_in_left_fadein);

        animationsin.add(slide_in_right_fade_rotatein);
        animationsin.add(slide_in_left_fade_rotatein);

        //Animation

        //FLIPPER

        for (int image : flipperImages)
        {
            // Each image gets a fresh ImageView, cropped to fill the flipper. Children are added
            // in flipperImages order.
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(image);
            flipper.addView(imageView);
        }
        // nextInt(9) yields 0 to 8, which is always a valid child index because exactly one view
        // was added per image.
        flipper.setDisplayedChild(new Random().nextInt(flipperImages.length));  // Xác nhận hình khởi đầu chuyển đổi ngẫu nhiên
        // Five seconds per image. With the ten-second shuffle below, about two flips share each
        // random animation pair.
        flipper.setFlipInterval(5000);   //thời gian chuyển đổi giữa mỗi hình.
        flipper.setAutoStart(true);      //Cho phép tự chuyển đổi
        // Before the first tick these are the first items added: right fade-in paired with right
        // fade-out.
        flipper.setInAnimation(animationsin.get(0));     // Animation mặc định
        flipper.setOutAnimation(animationsout.get(0));

        // Tạo Animation cho flipper.
        //Trộn chỉ số phần tử cho ArrayList animationsin và animationsout

        slideTimer = new CountDownTimer(90000, 10000)
        {
            // The 90 000 ms total with 10 000 ms ticks is only a cycle length. Calling start()
            // again here makes the ticks continue for as long as the timer is not cancelled.
            @Override
            public void onFinish()
            {
                start();
            }
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Shuffling and then taking element 0 is a random pick. With four enter and five
                // exit animations, each tick lands on one of 20 possible pairs.
                Collections.shuffle(animationsin);
                Collections.shuffle(animationsout);
                flipper.setInAnimation(animationsin.get(0));
                flipper.setOutAnimation(animationsout.get(0));
            }
        }.start();

        // Kết thúc Tạo Animation cho flipper.
        //KẾT THÚC FLIPPER

        FrameLayout btn_choice1 = findViewById(R.id.btn_choice1);
        FrameLayout btn_choice2 = findViewById(R.id.btn_choice2);
        FrameLayout btn_choice3 = findViewById(R.id.btn_choice3);
        FrameLayout btn_choice4 = findViewById(R.id.btn_choice4);
        FrameLayout btn_choice5 = findViewById(R.id.btn_choice5);
        FrameLayout btn_choice6 = findViewById(R.id.btn_choice6);

        TextView danhngon = findViewById(R.id.danhngon);

        // The quote is fetched once per onCreate, so it only changes when the activity is created
        // again.
        Quote quote = CacheDatabase.getInstance(getApplicationContext()).getQuote();
        // For example, text "Learn" by author "X" shows as "Learn", then a new line with " --- X
        // --- ".
        danhngon.setText(quote.getText() + "\n --- " + quote.getAuthor() + " --- ");

        // PHƯƠNG ÁN THI THPT
        btn_choice1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every menu card follows the same pattern: the next screen opens only from
                // onAdClosed, after AdManager.showAd has run its course.
                final AdManager adManager = AdManager.getInstance();
                // The anonymous callback captures the activity, so startActivity inside it runs on
                // this screen even though the click handler has returned.
                adManager.showAd(new AdManager.AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        // The intent names its target through the application context, but
                        // startActivity is called on the activity, so the new screen joins this
                        // task normally.
                        Intent intent = new Intent(getApplicationContext(), ActivityPhuongAnThiTHPT.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // PHƯƠNG ÁN THI THPT

        // TUYỂN TẬP CÁC BỘ ĐỀ THI
        btn_choice2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same ad-then-open sequence as the first card; only the target screen differs.
                final AdManager adManager = AdManager.getInstance();
                adManager.showAd(new AdManager.AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        Intent intent = new Intent(getApplicationContext(), ActivityTuyenTapCacBoDeThiMain_Main.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // TUYỂN TẬP CÁC BỘ ĐỀ THI

        // ÔN LUYỆN TRẮC NGHIỆM
        btn_choice3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same sequence again, here leading to the practice-quiz menu.
                final AdManager adManager = AdManager.getInstance();
                adManager.showAd(new AdManager.AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        Intent intent = new Intent(getApplicationContext(), Activity_OnLuyenTracNghiemMain_Main.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // ÔN LUYỆN TRẮC NGHIỆM

        // TRẮC NGHIỆM TÍNH CÁCH CHỌN NGHỀ
        btn_choice4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same ad-gated start, opening the career personality test.
                final AdManager adManager = AdManager.getInstance();
                adManager.showAd(new AdManager.AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        Intent intent = new Intent(getApplicationContext(), ActivityTracNghiemTinhCachChonNghe.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // TRẮC NGHIỆM TÍNH CÁCH CHỌN NGHỀ

        // KỸ NĂNG SỬ DỤNG MÁY TÍNH CASIO
        btn_choice5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same ad-gated start, opening the calculator skills screen.
                final AdManager adManager = AdManager.getInstance();
                adManager.showAd(new AdManager.AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        Intent intent = new Intent(getApplicationContext(), ActivityKyNangSuDungMayTinhCasio.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // KỸ NĂNG SỬ DỤNG MÁY TÍNH CASIO

        // KỸ NĂNG VÀ TÂM LÝ TRƯỚC KỲ THI
        btn_choice6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Last card, with the same ad-gated start, opening the exam skills and mindset
                // screen.
                final AdManager adManager = AdManager.getInstance();
                adManager.showAd(new AdManager.AdCallback()
                {
                    @Override
                    public void onAdClosed()
                    {
                        Intent intent = new Intent(getApplicationContext(), ActivityKyNangVaTamLyDiThiHPT.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // KỸ NĂNG VÀ TÂM LÝ TRƯỚC KỲ THI
    }
}
