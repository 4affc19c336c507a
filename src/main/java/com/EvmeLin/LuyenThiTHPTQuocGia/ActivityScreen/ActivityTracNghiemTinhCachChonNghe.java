/*
 * Runs a 20-question, two-choice quiz as a chain of instances of this same activity, one per
 * question. Each instance reads its position from the sothutucauhoi extra and the answers so far
 * from the ketquadatraloi extra. It shows that question from CacheDatabase and records the
 * one-letter code of the chosen option. On submit it appends that letter and, after an ad closes,
 * starts the next instance or, after question 20, the result screen. It then finishes itself, so
 * only the current question stays open.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.CacheDatabase;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.Question;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityTracNghiemTinhCachChonNghe extends AppCompatActivity {
    TextView questionNumberText;
    TextView questionText;
    RadioButton optionA;
    RadioButton optionB;
    Button submitButton;
    /**
     * Filled from CacheDatabase in onCreate and read by position, so the cache must hold at least
     * as many questions as the highest index reached, 20 for a full run.
     */
    ArrayList<Question> questions = new ArrayList<>();

    /**
     * Letters chosen on earlier pages, carried in from the intent; each page passes this plus its
     * own letter forward.
     */
    String previousAnswers = "";
    /**
     * One letter from the current question's answer codes, set when an option becomes checked.
     */
    String selectedAnswer = "";

    @Override
    public void onBackPressed() {
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trac_nghiem_tinh_cach_chon_nghe);

        // Same banner setup as the other screens: adList entry 0 initializes MobileAds, entry 1 is
        // the banner unit id, and the container shows only after a load.
        if (ActivityScreenSpalsh.adList.size() != 0) {

            final LinearLayout adContainer = findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adContainer.addView(adView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adView.loadAd(adRequestBuilder.build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        Toolbar mtoolbar = findViewById(R.id.toolba);

        mtoolbar.setTitle("Trắc Nghiệm Bản Thân");
        setSupportActionBar(mtoolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        questionNumberText=findViewById(R.id.tvNum);
        questionText=findViewById(R.id.tvQuestion);
        optionA=findViewById(R.id.radA);
        optionB=findViewById(R.id.radB);
        submitButton=findViewById(R.id.btntt);

        questions.addAll(CacheDatabase.getInstance(getApplicationContext()).getQuestions());

        final Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which makes the page the start of a fresh run.
        final int questionIndex = intent.getIntExtra("sothutucauhoi",0);

        previousAnswers = intent.getStringExtra("ketquadatraloi");
        // Only later pages keep the carried answers; the first page starts from an empty string,
        // so a fresh run never inherits letters.
        if(questionIndex > 0) {
            previousAnswers = intent.getStringExtra("ketquadatraloi");
        }else{ previousAnswers = ""; }

        // Shown one-based, so index 0 reads as question 1 of 20.
        questionNumberText.setText("Câu " + (questionIndex + 1) + "/20");
        questionText.setText(questions.get(questionIndex).getText());
        optionA.setText(questions.get(questionIndex).getOptionA());
        optionB.setText(questions.get(questionIndex).getOptionB());


        optionA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Option A maps to character 0 of the answer codes and option B to character 1;
                // for codes "ab", choosing B stores "b".
                if (optionA.isChecked()){
                    selectedAnswer = "" + questions.get(questionIndex).getAnswerCodes().charAt(0);
                }
            }
        });

        optionB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (optionB.isChecked()){
                    selectedAnswer = "" + questions.get(questionIndex).getAnswerCodes().charAt(1);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit needs a checked option before any letter is appended.
                if(!optionA.isChecked() && !optionB.isChecked()){
                    Toast.makeText(ActivityTracNghiemTinhCachChonNghe.this, "Bạn Hãy Chọn Một Câu Trả Lời !", Toast.LENGTH_SHORT).show();
                }else {
                    // Indices 0 to 18 go to another question page with index+1. Example: on index
                    // 3 with carried "abc" and choice "d", the next page gets index 4 and "abcd".
                    if (questionIndex < 19){
                        final Intent nextIntent = new Intent(getApplicationContext(), ActivityTracNghiemTinhCachChonNghe.class);
                        nextIntent.putExtra("sothutucauhoi", questionIndex+1);
                        nextIntent.putExtra("ketquadatraloi", previousAnswers + selectedAnswer);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // The next page starts and this one finishes only once the ad
                                // closes, keeping a single question page open.
                                startActivity(nextIntent);
                                finish();
                            }
                        });
                    } else{
                        // After the twentieth answer, the full 20-letter string goes to the result
                        // screen instead.
                        final Intent nextIntent = new Intent(getApplicationContext(),ActivityTracNghiemTinhCachChonNghe_KetQua.class);
                        nextIntent.putExtra("ketquadatraloi", previousAnswers + selectedAnswer);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(nextIntent);
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id= item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
