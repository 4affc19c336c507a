/*
 * Shows the outcome of a finished quiz. onCreate reads the question list from the "mangcauhoi"
 * extra and tallies it with countAnswers. It then shows the three counts, a pass or fail message
 * with a sound, and a pie chart of correct, wrong and unanswered answers. Both buttons restart
 * ActivitySilde with the same list: one clears every selection first for a retake, the other keeps
 * the answers for review. The MediaPlayer is created in onCreate and later stopped or released in
 * onBackPressed, onStop and onDestroy, so those callbacks rely on onCreate having assigned it.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.data.PieDataSet;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

public class ActiKetQuaThi extends AppCompatActivity {
    /**
     * The three counters start at zero and only countAnswers increases them, so it must run once
     * per instance; afterwards their sum equals questions.size().
     */
    int unansweredCount = 0;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Replaced in onCreate by the deserialized list; clearAnswers changes its items in place
     * before it is sent on.
     */
    ArrayList<QuestionItem> questions = new ArrayList<>();
    Button saveScoreButton,againButton;
    TextView totalPointView, notAnsweredView,trueView, falseView;
    MediaPlayer player;

    /**
     * Must be called after setContentView, because findViewById searches the layout inflated
     * there.
     */
    public void bindViews() {
        falseView = findViewById(R.id.tvFalse);
        trueView =  findViewById(R.id.tvTrue);
        notAnsweredView =  findViewById(R.id.tvNotAns);
        totalPointView =  findViewById(R.id.tvTotalPoint);
        againButton =findViewById(R.id.btnAgain);
        saveScoreButton = findViewById(R.id.btnSaveScore);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // player is assigned in onCreate by whichever branch of the pass/fail check ran.
        player.stop();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinh_diem);

        PieChart chart = findViewById(R.id.chart);
        chart.setUsePercentValues(true);


        LinearLayout adContainer = findViewById(R.id.unitquangcao);
        // Ad setup runs only when the splash screen's list has entries: index 0 goes to
        // MobileAds.initialize and index 1 becomes the banner unit id.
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
        // requireNonNull throws if the screen is started without extras; ActivitySilde puts the
        // list under "mangcauhoi" when the test is finished by hand or by the timer.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        questions = (ArrayList<QuestionItem>) bundle.getSerializable("mangcauhoi");

        bindViews();
        // Must follow the deserialization and precede the setText calls that display the counters.
        countAnswers();

        notAnsweredView.setText(unansweredCount + " Câu");
        falseView.setText(wrongCount + " Câu");
        trueView.setText(correctCount + " Câu");

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale);
        totalPointView.startAnimation(animation);

        // The pass mark is an absolute 20 correct answers, independent of list size: 20 correct
        // out of 50 passes, 19 fails.
        if (correctCount >= 20) {
            player = MediaPlayer.create(this, R.raw.dung);
            player.start();
            player.setVolume(0.2f,0.2f);
            totalPointView.setText("Chúc mừng\nBạn Đã Đỗ");
        } else {
            player = MediaPlayer.create(this, R.raw.sai);
            player.start();
            player.setVolume(0.2f,0.2f);
            totalPointView.setText("Rất tiếc\nBạn Đã Trượt");
        }

        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means every answer arrives blank, and check=15 makes
                // ActivitySilde load the list from "mangdethi".
                clearAnswers();
                Intent again = new Intent(ActiKetQuaThi.this, ActivitySilde.class);
                again.putExtra("mangdethi", questions);
                again.putExtra( "check", 15);
                startActivity(again);
                finish();
            }
        });

        saveScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent again = new Intent(ActiKetQuaThi.this, ActivitySilde.class);
                // Answers are kept here, and test=1 makes ActivitySilde read "arr_Ques" and switch
                // to review mode.
                again.putExtra("arr_Ques",questions);
                again.putExtra("test",1);
                startActivity(again);
                finish();
            }
        });

        // The second Entry argument is the x index: 0, 1 and 2 tie each count to the label at the
        // same position in xVals and pick the toast text in the selection listener.
        ArrayList<com.github.mikephil.charting.data.Entry> yVals1 = new ArrayList<com.github.mikephil.charting.data.Entry>();
        yVals1.add(new com.github.mikephil.charting.data.Entry(correctCount, 0));
        yVals1.add(new com.github.mikephil.charting.data.Entry(wrongCount, 1));
        yVals1.add(new com.github.mikephil.charting.data.Entry(unansweredCount,2));

        PieDataSet dataSet = new PieDataSet(yVals1, "");

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("Câu Đúng");
        xVals.add("Câu Sai");
        xVals.add("Câu Chưa Trả Lời ");

        com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(xVals, dataSet);
        // Because setUsePercentValues is on, slices show shares: with 30 correct, 15 wrong and 5
        // unanswered out of 50, the slices read 60%, 30% and 10%.
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());

        chart.setData(data);
        chart.setDescription("Biểu đồ kết quả !");
        chart.setDrawHoleEnabled(false);
        dataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS);
        data.setValueTextSize(16f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(Typeface.SERIF);
        chart.animateXY(1400, 1400);
        chart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, int dataSetIndex, com.github.mikephil.charting.highlight.Highlight h) {
                // e.getVal() is the raw count the entry was built with, not the percentage, so the
                // toast shows for example 30.0.
                if (e.getXIndex() == 0) {
                    Toast.makeText(getApplicationContext(), "Số câu đúng: " + e.getVal(),
                            Toast.LENGTH_LONG).show();
                } else if (e.getXIndex() == 1) {
                    Toast.makeText(getApplicationContext(), "Số câu sai: " + e.getVal(),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Số câu chưa trả lời: " + e.getVal(),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    protected void onStop() {
        // Only stops playback; the player is released later in onDestroy.
        player.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * An empty selection counts as unanswered, and any other selection is compared with
     * String.equals, so the match is exact and case-sensitive. A null selection throws
     * NullPointerException at the empty check.
     */
    public void countAnswers() {
        for (int i = 0; i < questions.size(); i++) {
            String selectedAnswer = questions.get(i).getSelectedAnswer();
            String correctAnswer = questions.get(i).getCorrectAnswer();
            if (questions.get(i).getSelectedAnswer().equals("")) {
                unansweredCount++;
            } else if (selectedAnswer.equals(correctAnswer)) {
                correctCount++;
            } else {
                wrongCount++;
            }
        }
    }
    /**
     * Resets each selection to "", the value countAnswers treats as unanswered; the list items
     * themselves are changed.
     */
    public void clearAnswers() {
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).setSelectedAnswer("");
        }
    }
}
