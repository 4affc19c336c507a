/*
 * Runs a timed multiple-choice quiz. onCreate picks the intent key from the "test" and "check"
 * extras, loads the question list, and shows one QuestionFragment per question in a ViewPager
 * while a 50-minute QuizTimer counts down. The check dialog lists the selections in a grid, jumps
 * to a tapped question, or finishes the quiz. Finishing, or the timer reaching zero, sends the
 * list to ActiKetQuaThi under "mangcauhoi". With test=1 the screen enters review mode, which sets
 * submitted, hides the check button and stops the timer.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem;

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

public class ActivitySilde extends AppCompatActivity {
    private ViewPager viewPager;
    ArrayList<QuestionItem> questions;
    private int questionCount;
    /**
     * 0 while answering and 1 after enterReviewMode; it is handed to each page fragment when that
     * fragment is created.
     */
    int submitted;
    /**
     * 1 means review of an already finished quiz; it is read from the "test" extra, which defaults
     * to 0.
     */
    int testMode;
    QuizTimer timer;
    int durationMinutes;
    /**
     * Overwritten in onCreate from the "check" extra, whose default is 1; only 15 has a meaning
     * here, a retake.
     */
    int checkMode = 0;
    private TextView hintView;

    TextView timerView, scoreView, checkButton;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);

        timerView =  findViewById(R.id.tvTimer);
        checkButton =  findViewById(R.id.tvKiemTra);
        scoreView =  findViewById(R.id.tvScore);
        hintView = findViewById(R.id.meo1);

        hintView.setVisibility(View.VISIBLE);
        // The hint is shown for 7000 ms and then hidden by a Handler posted from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hintView.setVisibility(View.INVISIBLE);
            }
        }, 7000);

        LinearLayout adContainer =findViewById(R.id.unitquangcao);
        // Same banner setup as the result screen: index 0 initialises MobileAds and index 1 is the
        // banner unit id.
        if(ActivityScreenSpalsh.adList.size() != 0) {
            MobileAds.initialize(this.getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest =
                    new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // the banner container is only shown from this ad callback
            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCheckDialog();
            }
        });


        Intent intent = getIntent();
        checkMode =  intent.getIntExtra("check",1);
        questions = new ArrayList<QuestionItem>();
        testMode = intent.getIntExtra("test",0);
        // All three branches call getExtras, so only the key chosen below differs.
        Bundle bundle =  testMode == 1 ? getIntent().getExtras() : checkMode == 15 ?getIntent().getExtras() : getIntent().getExtras();
        // test=1 takes priority and uses "arr_Ques"; otherwise check=15 uses "mangdethi", and any
        // other value uses "mangngaunhien".
        String key =testMode == 1 ? "arr_Ques"   : checkMode == 15? "mangdethi":"mangngaunhien" ;
        questions = (ArrayList<QuestionItem>) bundle.getSerializable(key);
        // Fixed once at load time; the pager adapter's getCount returns it.
        questionCount = questions.size();

        viewPager = findViewById(R.id.pager);
        SlidePagerAdapter pagerAdapter = new SlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        SlidePageTransformer transformer = new SlidePageTransformer();
        viewPager.setPageTransformer(true, transformer);

        durationMinutes = 50;
        // 50 × 60 × 1000 = 3,000,000 ms, with one tick per 1000 ms.
        timer = new QuizTimer(durationMinutes * 60 * 1000, 1000);
        timer.start();

        // In review mode the timer is started above and cancelled at once inside enterReviewMode.
        if (testMode == 1) {
            enterReviewMode();
        }
    }

    private class SlidePagerAdapter extends FragmentPagerAdapter {
        SlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page's fragment is first created, so
            // each page gets the value of submitted at that moment.
            return QuestionFragment.newInstance(position,submitted);
        }

        @Override
        public int getCount() {
            return questionCount;
        }

    }

    public ArrayList<QuestionItem> getQuestions() {
        return questions;
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled, so only its two buttons close it. "CÓ" cancels the timer
        // before finishing so that onFinish cannot open the result screen afterwards.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("THÔNG BÁO");
        alertDialogBuilder.setMessage("Bạn có chắc chắn muốn thoát ?");
        alertDialogBuilder.setPositiveButton("CÓ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        timer.cancel();
                        finish();
                    }
                });

        alertDialogBuilder.setNegativeButton("KHÔNG", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    protected void onDestroy() {
        // Also left by rotation or the system, so the countdown cannot open a result screen later.
        timer.cancel();
        super.onDestroy();
    }

    public void showCheckDialog() {
        // This local variable holds the same list as the field, and the anonymous listeners below
        // capture it.
        ArrayList<QuestionItem> questions = getQuestions();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.check_answer_dialog);

        AnswerGridAdapter gridAdapter =   new AnswerGridAdapter(questions, this);
        GridView grid = dialog.findViewById(R.id.gvLsQuestion);
        grid.setAdapter(gridAdapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View childView,
                                    int position, long id) {
                // The grid position equals the pager page index, because both are built from the
                // same list in the same order.
                viewPager.setCurrentItem(position);
                dialog.dismiss();
            }
        });

        Button cancelButton = dialog.findViewById(R.id.btnCancle);
        Button finishButton = dialog.findViewById(R.id.btnFinish);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The timer is cancelled before the ad so the countdown cannot end meanwhile and
                // open a second result screen.
                timer.cancel();
                // The result screen opens only when the callback's onAdClosed runs.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(ActivitySilde.this, ActiKetQuaThi.class);
                        intent.putExtra("mangcauhoi", questions);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }

                });
            }
        });

        dialog.show();
    }

    public class QuizTimer extends CountDownTimer {
         QuizTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        public void onFinish() {
            timerView.setText("00:00");
            timer.cancel();
            Intent intent = new Intent(ActivitySilde.this, ActiKetQuaThi.class);
            intent.putExtra("mangcauhoi", questions);
            startActivity(intent);
            finish();
        }

        public void onTick(long millisUntilFinished) {
            // The remaining time is split into whole minutes plus leftover seconds: 125,000 ms
            // gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
            String timeText = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            );
            timerView.setText(timeText);
        }
    }

    public void enterReviewMode() {
        // Pages created after this point receive 1. The screen goes back to the first question,
        // swaps the check button for the score view, and tapping the score closes the screen.
        submitted = 1;
        viewPager.setCurrentItem(0);
        checkButton.setVisibility(View.GONE);
        scoreView.setVisibility(View.VISIBLE);

        // stop timer
        timer.cancel();

        scoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
