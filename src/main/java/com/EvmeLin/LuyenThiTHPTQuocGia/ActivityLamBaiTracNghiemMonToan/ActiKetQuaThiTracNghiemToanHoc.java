/*
 * Shows the outcome of a finished math exam. The question list arrives in the "mangcauhoi" extra,
 * and countAnswers sorts each question into unanswered, correct or wrong. onCreate turns those
 * three counts into text, a pass or fail message with a sound, and a pie chart. The counts live in
 * fields that countAnswers only adds to, so it must run once, after the list is loaded. The
 * MediaPlayer chosen in onCreate is shared with onBackPressed, onStop and onDestroy, which stop
 * and release it, and two buttons send the same list back to the exam screen, either cleared for a
 * new attempt or untouched for review.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan;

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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

public class ActiKetQuaThiTracNghiemToanHoc extends AppCompatActivity {
    TextView totalPointView;
    Button againButton,saveButton;
    TextView falseView,trueView,notAnsweredView;
    ArrayList<MathQuestion> questions= new ArrayList<>();
    /**
     * Running totals filled by countAnswers; they start at zero and are never reset, so a second
     * call would double them.
     */
    int unansweredCount =0,correctCount =0,wrongCount =0;
    MediaPlayer player;

    @Override
    public void onBackPressed() {
        // Finishing waits for AdManager to call onAdClosed; the sound is stopped before the screen
        // closes.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                player.stop();
                finish();
            }
        });
    }
    public void bindViews(){
        falseView=findViewById(R.id.tvFalse);
        trueView=findViewById(R.id.tvTrue);
        notAnsweredView=findViewById(R.id.tvNotAns);
        totalPointView=findViewById(R.id.tvTotalPoint);
        againButton=findViewById(R.id.btnAgain);
        saveButton=findViewById(R.id.btnSaveScore);
    }
    /**
     * Walks every question once: an empty selected answer counts as unanswered, otherwise a string
     * match with the correct answer decides right or wrong. A null selected answer would throw at
     * the equals call, so a skipped question must hold "" rather than null.
     */
    public void countAnswers(){
        for(int i = 0; i< questions.size(); i++) {
            String answer= questions.get(i).getSelectedAnswer();
            String correctAnswer= questions.get(i).getCorrectAnswer();
            if(questions.get(i).getSelectedAnswer().equals("")){
                unansweredCount++;
            }else {
                // Exact, case-sensitive String match; any difference from the correct answer
                // counts as wrong.
                if(answer.equals(correctAnswer)){
                    correctCount++;
                }else {
                    wrongCount++;
                }
            }
        }

    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinh_diem);
        final PieChart chart = findViewById(R.id.chart);
        // Slices show each count as a share of the total rather than the raw number; the raw count
        // appears in the toast when a slice is tapped.
        chart.setUsePercentValues(true);
        // The banner is set up only when ActivityScreenSpalsh.adList is non-empty; entry 0
        // supplies the id for MobileAds initialization and entry 1 the banner unit id.
        if(ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout adContainer =findViewById(R.id.unitquangcao);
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
                    // The container is made visible only once a banner has actually loaded.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        // The list must be in the "mangcauhoi" extra; requireNonNull throws if the intent carries
        // no extras at all, and countAnswers reads from this list.
        questions= (ArrayList<MathQuestion>) Objects.requireNonNull(getIntent().getExtras()).getSerializable("mangcauhoi");
        bindViews();
        // Must run after the list assignment and bindViews; the counts are then fixed for the rest
        // of the screen.
        countAnswers();
        notAnsweredView.setText(unansweredCount +" Câu");
        falseView.setText(wrongCount +" Câu");
        // each correct answer is worth 0.2 points
        trueView.setText(correctCount+" Câu = "+(correctCount/5.0)+" Điểm");

        // The result below hinges on 25 correct answers: 24 correct (24/5.0 = 4.8 points) fails,
        // while 25 correct (5.0 points) passes.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.scale);
        totalPointView.startAnimation(myAnim);
        // 25 correct answers are needed to pass
        if(correctCount>=25){
            // Both branches assign player, which onStop, onDestroy and onBackPressed rely on. Volume
            // is set to 20% just after playback starts.
            player= MediaPlayer.create(this, R.raw.dung);
            player.start();
            player.setVolume(0.2f,0.2f);
            totalPointView.setText("Chúc mừng\nBạn Đã Đỗ");
        }else {
            player= MediaPlayer.create(this, R.raw.sai);
            player.start();
            player.setVolume(0.2f,0.2f);
            totalPointView.setText("Rất tiếc\nBạn Đã Trượt");
        }
        // Clears every selected answer in the list first, then restarts the exam with that cleared
        // list; check=15 makes the exam screen read it from "mangdethi", and finish removes this
        // result screen.
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnswers();
               Intent i = new Intent(ActiKetQuaThiTracNghiemToanHoc.this, ActivitySildeThiTracNghiemToanHoc.class);
               i.putExtra("mangdethi",questions);
               i.putExtra("check",15);
               startActivity(i);
               finish();
            }
        });
        // Sends the list unchanged under "arr_Ques" with test=1, which makes the exam screen open
        // straight into review mode with the chosen answers kept.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActiKetQuaThiTracNghiemToanHoc.this, ActivitySildeThiTracNghiemToanHoc.class);
                i.putExtra("arr_Ques",questions);
                i.putExtra("test",1);
                startActivity(i);
                finish();
            }
        });
        // Entry x-indexes 0, 1 and 2 must match the label order below and the branches in the tap
        // listener. For example, 30 correct, 15 wrong and 5 unanswered draw as 60%, 30% and 10%.
        ArrayList<Entry> datavals = new ArrayList<>();
        datavals.add(new Entry(correctCount, 0));
        datavals.add(new Entry(wrongCount, 1));
        datavals.add(new Entry(unansweredCount, 2));

        PieDataSet dataSet = new PieDataSet(datavals, "");
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Câu Đúng");
        labels.add("Câu Sai");
        labels.add("Câu Chưa Trả Lời ");

        PieData data = new PieData(labels, dataSet);

        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        chart.setData(data);
        chart.setDescription("Biểu đồ kết quả !");
        chart.setDrawHoleEnabled(false);
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        data.setValueTextSize(16);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(Typeface.SERIF);
        chart.animateXY(1400, 1400);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Any index other than 0 or 1 is treated as the unanswered slice; e.getVal() is
                // the raw count, not the percentage.
                if(e.getXIndex()==0){
                    Toast.makeText(getApplicationContext(), "Số câu đúng: "+ e.getVal(), Toast.LENGTH_LONG).show();

                }else if(e.getXIndex()==1){
                    Toast.makeText(getApplicationContext(), "Số câu sai: "+ e.getVal(), Toast.LENGTH_LONG).show();

                }else{
                    Toast.makeText(getApplicationContext(), "Số câu chưa trả lời: "+ e.getVal(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    @Override
    protected void onStop() {
        // Stops playback whenever the screen leaves view; both branches of onCreate assign player,
        // so it is set here once onCreate has run.
        player.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; the player cannot be used after this.
        player.release();
        super.onDestroy();
    }
    /**
     * Resets every question to the empty answer, which countAnswers treats as unanswered; the
     * shared list is changed in place before it is sent to a new attempt.
     */
    public void clearAnswers(){
        for(int i=0;i<questions.size();i++){
            questions.get(i).setSelectedAnswer("");
        }
    }
}
