/*
 * Shows a chemistry multiple-choice exam picker and opens the chosen exam in ActivitySilde.
 * onCreate sets up the toolbar and notice text, adds a banner ad only when
 * ActivityScreenSpalsh.adList has entries, and fills a grid with one random-exam cell and eleven
 * numbered cells. A tap asks ExamDatabaseHelper for a question list, then fetches each question's
 * answers to fill options A to D and the correct letter, and stores the list in one of two
 * reusable intents. The exam screen opens only from AdManager's onAdClosed callback, so the shared
 * questions field and the intent extras hold the latest tap's data when it fires.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActicityLamBaiThi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.ActivitySilde;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionItem;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionNumberAdapter;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.Answer;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Keeps the grid's state between onCreate and the click callbacks: the label list behind the
 * adapter, the two intents built once in onCreate, and the questions list that each tap replaces.
 */
public class ActivityLamBaiTracNghiemMonHoaHoc extends AppCompatActivity {
/**
 * Built in onCreate from itemLabels; the grid position it reports is the value the click handler
 * switches on.
 */
QuestionNumberAdapter adapter;
GridView gridView;
/**
 * The index in this list matches the grid position: index 0 is the random exam, and indexes 1 to
 * 11 hold the labels "1" to "11".
 */
ArrayList<String> itemLabels = new ArrayList<>();
/**
 * Both are created once in onCreate and reused for every tap, so putExtra with the same key
 * replaces the earlier value instead of adding another; randomExamIntent gets only the random
 * list, and examIntent gets the numbered-exam list plus the check value.
 */
Intent examIntent, randomExamIntent;
/**
 * Pointed at a new list returned by ExamDatabaseHelper on every tap; the initial empty list
 * matters only before the first tap.
 */
ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
/**
 * Builds the screen in a fixed order: layout, toolbar, notice, optional ad, intents, then the grid
 * and its click listener; the intents must exist before the listener can fire, because every case
 * writes into them.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_lam_bai_trac_nghiem_mon_hoa_hoc);
// The toolbar's id in the layout is spelled toolba, and the lookup must use that exact id.
Toolbar toolbar = findViewById(R.id.toolba);
toolbar.setTitle("Thi Trắc Nghiệm Hóa Học");
        // Making the toolbar the support action bar has to happen before the next line; without it
        // getSupportActionBar could return null and requireNonNull would throw.
        setSupportActionBar(toolbar);
// Turns on the up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home.
Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
// The notice text is fixed in code and stays the same whichever exam is picked later.
TextView thongbao = findViewById(R.id.thongbaoo);
thongbao.setText("Đề thi THPT Quốc gia môn hóa học gồm 40 câu, thời gian thi 50 phút !");

// When adList is empty, none of the ad code runs and the ad container keeps its visibility from
// the layout; when it has entries, the block reads index 0 and index 1, so the list must hold at
// least two entries.
if(ActivityScreenSpalsh.adList.size()!=0) {
    // tạo ad home
    final LinearLayout adLayout = findViewById(R.id.unitquangcao);
    // The id of the first adList entry is passed to MobileAds.initialize.
    MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
    // The banner is created in code with this activity as its context, not inflated from the
    // layout.
    final AdView adView = new AdView(this);
    // The id of the second adList entry becomes the banner's ad unit id.
    adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
    // AdSize.BANNER gives the standard fixed banner size of 320x50 dp.
    adView.setAdSize(AdSize.BANNER);
    // The banner goes into the container before loading, so once an ad arrives it shows in place
    // and only the container's visibility has to change.
    adLayout.addView(adView);
    adView.loadAd(new AdRequest.Builder().build());
    // The listener shows the container only in onAdLoaded; if no ad loads, this code never changes
    // the container's visibility.
    adView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adLayout.setVisibility(View.VISIBLE);
        }
    });


}
        // Both intents target ActivitySilde; they differ only in the extras each tap writes into
        // them.
        examIntent = new Intent(getApplicationContext(), ActivitySilde.class);
        randomExamIntent = new Intent(getApplicationContext(), ActivitySilde.class);

// The grid's id in the layout is gvbode15cau.
gridView= findViewById(R.id.gvbode15cau);
        // Cell 0 is the random exam; the switch below sends it to getRandomChemistryQuestions and
        // randomExamIntent.
        itemLabels.add("Đề ngẫu nhiên");
        // Cells 1 to 11 each pass a fixed argument to getChemistryQuestions, written out in the
        // matching case below.
        itemLabels.add("1");
        itemLabels.add("2");
        itemLabels.add("3");
        itemLabels.add("4");
        itemLabels.add("5");
        itemLabels.add("6");
        itemLabels.add("7");
        itemLabels.add("8");
        itemLabels.add("9");
        itemLabels.add("10");
        itemLabels.add("11");
        adapter = new QuestionNumberAdapter(getApplicationContext(), itemLabels);
        gridView.setAdapter(adapter);
        // The click handler runs on the main thread, and each case calls the database helper
        // inline before it asks AdManager for an ad.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 11 each have a case; any other position matches none, and the tap does
        // nothing.
        switch (position){
            case 0:{
                // Empties the list object from the previous tap before the field is pointed at the
                // new list from the helper.
                questions.clear();
                // Only the random cell uses getRandomChemistryQuestions; the numbered cells use
                // getChemistryQuestions with a fixed argument.
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getRandomChemistryQuestions();
                // Fills every question in place with one getAnswers call per question, keyed by
                // that question's getNumber value.
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    // Answers map by position: index 0 to option A, 1 to B, 2 to C and 3 to D. Any
                    // answer past index 3 is ignored, and a question with fewer than four answers
                    // leaves its later options unset.
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            // An answer counts as correct when its getCorrect string equals "1".
                            // For example, flags "0","1","0","0" fill A to D and set the correct
                            // letter to B. If two answers are flagged, the later one wins because
                            // setCorrectAnswer runs again; if none is flagged, setCorrectAnswer is
                            // never called for that question.
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                // The random list goes under the key mangngaunhien with no check value, while the
                // numbered cells use the keys mangdethi and check on the other intent.
                randomExamIntent.putExtra("mangngaunhien", questions);
                // startActivity runs only inside this callback, so if AdManager never calls
                // onAdClosed, nothing opens. The callback reads the intent field when it runs.
                // If a later tap rewrites the extras before then, those newer extras are the ones
                // delivered.
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // startActivity is called on this activity, so with no flags set
                        // ActivitySilde opens on top of this screen in the same task.
                        startActivity(randomExamIntent);
                    }
                });
                // Without this break, the random case would fall through into case 1 and overwrite
                // the questions field with the cell 1 list.
                break;
            }
            // Cell "1" passes 1 to getChemistryQuestions; after the query, the steps match the
            // random case except for the intent and its keys.
            case 1:{
                questions.clear();
                // The helper returns a new list here; the list from the previous tap was already
                // emptied by clear above.
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(1);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                // Numbered exams share examIntent, so the mangdethi and check values written here
                // overwrite those from any earlier numbered tap.
                examIntent.putExtra("mangdethi", questions);
                // Every numbered case writes the same check value, 15; only the question list
                // differs from cell to cell.
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // The callback holds no copy of the list; it starts whatever examIntent
                        // carries when onAdClosed runs.
                        startActivity(examIntent);
                    }
                });
                break;
            }
            // Cell "2" passes 50; positions and arguments are not computed from each other, and
            // each pair is written out in its own case.
            case 2:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(50);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "3" passes 100 to getChemistryQuestions.
            case 3:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(100);
                // Each question costs one getAnswers query, so a tap that returns n questions
                // makes n + 1 helper calls; for example, 40 questions mean 41 calls before the ad
                // is requested.
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "4" passes 150; from here the argument grows with each cell, up to 770 at cell
            // "11".
            case 4:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(150);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "5" passes 200; apart from that argument, this case is the same as the other
            // numbered cells.
            case 5:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(200);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "6" passes 300 to getChemistryQuestions.
            case 6:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(300);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "7" passes 400 to getChemistryQuestions.
            case 7:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(400);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "8" passes 500 to getChemistryQuestions.
            case 8:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(500);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "9" passes 600 to getChemistryQuestions.
            case 9:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(600);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "10" passes 700 to getChemistryQuestions.
            case 10:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(700);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                break;
            }
            // Cell "11", the last cell in the grid, passes 770, the largest argument used.
            case 11:{
                questions.clear();
                questions = ExamDatabaseHelper.getInstance(getApplicationContext())
                        .getChemistryQuestions(770);
                for (int i=0;i<questions.size();i++){
                    ArrayList<Answer> answers = ExamDatabaseHelper
                            .getInstance(getApplicationContext()).getAnswers(questions.get(i).getNumber());
                    for (int j=0;j<answers.size();j++) {
                        if (j==0) {
                            questions.get(i).setOptionA(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("A");
                            }
                        }
                        if (j==1) {
                            questions.get(i).setOptionB(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("B");
                            }
                        }
                        if (j==2) {
                            questions.get(i).setOptionC(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("C");
                            }
                        }
                        if (j==3) {
                            questions.get(i).setOptionD(answers.get(j).getText());
                            if (answers.get(j).getCorrect().equals("1")){
                                questions.get(i).setCorrectAnswer("D");
                            }
                        }
                    }
                }
                examIntent.putExtra("mangdethi", questions);
                examIntent.putExtra("check", 15);
                AdManager.getInstance().showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(examIntent);
                    }
                });

                // This break ends the last case, and leaving the switch ends the click handler;
                // the exam screen opens later from the ad callback.
                break;
            }

        }
    }
});
}

/**
 * Handles the toolbar's up arrow, turned on in onCreate, by closing this activity; any other menu
 * item goes to the superclass handler.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
if (item.getItemId() == android.R.id.home) {
        finish();
        // Returning true marks the up tap as handled, so the superclass handler is not also called
        // for it.
        return true;
        }
return super.onOptionsItemSelected(item);
        }
        }
