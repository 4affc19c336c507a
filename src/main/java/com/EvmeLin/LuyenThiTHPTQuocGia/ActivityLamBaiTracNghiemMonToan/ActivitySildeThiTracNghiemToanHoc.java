/*
 * Runs a timed math exam: questions arrive in one of three intent extras, a ViewPager shows one
 * page per question, and a 90-minute countdown updates the clock every second. The check dialog
 * lists every question with its chosen answer, lets the user jump to a page, and ends the attempt
 * by showing an ad and then opening the result screen with the same list. When started with
 * test=1, submitExam switches the screen into review mode at once, stopping the timer and setting
 * the finished flag that each page receives. Both the finish button and the timer running out pass
 * the list on under "mangcauhoi".
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivitySildeThiTracNghiemToanHoc extends AppCompatActivity {
    private ViewPager pager;
    ArrayList<MathQuestion> questions;
    /**
     * checkMode picks which extra holds the questions (15 means "mangdethi"); testMode 1 means
     * review of an attempt already scored.
     */
    int checkMode, testMode;
    TextView checkView, timerView, scoreView;
    private TextView hintView;
    ExamTimer timer;
    int durationMinutes;
    /**
     * Taken from the list size once in onCreate; the pager adapter reports it as its page count.
     */
    private int questionCount;
    /**
     * Set to 1 by submitExam; each page reads it only when getItem first builds that page.
     */
    int finished = 0;

    /**
     * Builds a fresh dialog and grid adapter on every call, so the grid shows the answers as they
     * stand at that moment.
     */
    public void showCheckDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.check_answer_dialog);
        QuestionGridAdapter spAdapter = new QuestionGridAdapter(questions, this);
        GridView gvList = dialog.findViewById(R.id.gvLsQuestion);
        gvList.setAdapter(spAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions equal pager positions, since both index the same list.
                pager.setCurrentItem(position);
                dialog.dismiss();
            }
        });
        Button btnCancle = dialog.findViewById(R.id.btnCancle);
        Button btnFinish = dialog.findViewById(R.id.btnFinish);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled before the ad so that onFinish cannot also open a result screen while
                // the ad is showing.
                timer.cancel();
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Navigation waits for the ad callback; the dialog is dismissed before
                        // this screen finishes.
                        Intent i = new Intent(ActivitySildeThiTracNghiemToanHoc.this, ActiKetQuaThiTracNghiemToanHoc.class);
                        i.putExtra("mangcauhoi", questions);
                        startActivity(i);
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });

        dialog.show();
    }

    /**
     * Returns the list itself, not a copy, so changes made through it are what the grid and the
     * result screen see.
     */
    public ArrayList<MathQuestion> getQuestions() {
        return questions;
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("THÔNG BÁO");
        builder.setMessage("Bạn có chắc chắn muốn thoát ?");
        builder.setPositiveButton("CÓ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling first stops a later onFinish from opening the result screen after
                // this screen has closed.
                timer.cancel();
                finish();
            }
        });
        builder.setNegativeButton("KHÔNG", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        timerView = findViewById(R.id.tvTimer);
        checkView = findViewById(R.id.tvKiemTra);
        scoreView = findViewById(R.id.tvScore);
        hintView = findViewById(R.id.meo1);
        // The hint is shown for 7000 ms and then only made INVISIBLE, so it keeps its space in the
        // layout.
        hintView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hintView.setVisibility(View.INVISIBLE);

            }
        }, 7000);

        // Same banner setup as the result screen: entry 0 for initialization, entry 1 for the unit
        // id.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCheckDialog();
            }
        });
        Intent i = getIntent();
        // Defaults are check 1 and test 0, which lead to the "mangngaunhien" extra.
        checkMode = i.getIntExtra("check", 1);
        questions = new ArrayList<>();
        testMode = i.getIntExtra("test", 0);
        // test=1 takes priority, and the list comes from "arr_Ques"; otherwise check 15 selects
        // "mangdethi" and any other value "mangngaunhien". A missing extra leaves questions null,
        // which fails at size() below.
        if (testMode == 1) {
            questions = (ArrayList<MathQuestion>) i.getExtras().getSerializable("arr_Ques");
        } else {
            questions = (ArrayList<MathQuestion>) i.getExtras().getSerializable(checkMode == 15 ? "mangdethi" : "mangngaunhien");
        }
        questionCount = questions.size();
        pager = findViewById(R.id.pager);
        QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The adapter needs questionCount already set, since its getCount returns that field.
        pager.setPageTransformer(true, new QuizPageTransformer());

        durationMinutes = 90;
        // 90 minutes is 90 * 60 * 1000 = 5,400,000 ms, with a tick every 1000 ms.
        timer = new ExamTimer(durationMinutes * 60 * 1000, 1000);
        timer.start();
        // opened from the result screen to review the answers
        if (testMode == 1) {
            // Runs after the timer has started, so the cancel inside submitExam stops it.
            submitExam();
        }
    }

    /**
     * Ends the attempt in place: it sets finished for pages built from now on, returns to the
     * first question, swaps the check control for the score control and stops the clock. Tapping
     * the score control then only closes the screen.
     */
    public void submitExam() {
        finished = 1;
        pager.setCurrentItem(0);
        checkView.setVisibility(View.GONE);
        scoreView.setVisibility(View.VISIBLE);
        timer.cancel();
        scoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Also left by rotation or the system, so the countdown cannot open a result screen later.
        timer.cancel();
        super.onDestroy();
    }

    private class QuestionPagerAdapter extends FragmentPagerAdapter {

        QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return questionCount;
        }

        @Override
        public Fragment getItem(int position) {
            // A new page gets its position and the current finished value; FragmentPagerAdapter
            // keeps pages it has already built, so those keep the value they were created with.
            return MathQuizPageFragment.newInstance(position, finished);
        }
    }

    public class ExamTimer extends CountDownTimer {
        ExamTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onFinish() {
            // Time is up: the clock shows zero and the list, with whatever answers it holds, goes
            // to the result screen as the finish button sends it, but without the ad.
            timerView.setText("00:00");
            timer.cancel();
            Intent resultIntent = new Intent(ActivitySildeThiTracNghiemToanHoc.this, ActiKetQuaThiTracNghiemToanHoc.class);
            resultIntent.putExtra("mangcauhoi", questions);
            startActivity(resultIntent);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Minutes are the whole minutes left and seconds the remainder: 5,399,000 ms gives 89
            // minutes and 5399 - 89*60 = 59 seconds, shown as "89:59". Minutes are not capped at
            // 59.
            String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            timerView.setText(hms);
        }
    }

}
