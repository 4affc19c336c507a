/*
 * Shows the physics multiple-choice exam picker: a toolbar with an Up arrow, a fixed notice, an
 * optional banner ad and a grid of twelve exam entries. Tapping a grid cell loads a question list
 * from the ExamDatabaseHelper singleton into the shared questions field. The activity then
 * attaches that list to one of two reusable intents aimed at ActivitySilde. It asks the AdManager
 * singleton to show an ad, and the exam screen is started only from that ad's onAdClosed callback.
 * The banner is set up only when the splash screen's ad list is non-empty.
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
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityLamBaiTracNghiemMonVatLy extends AppCompatActivity {
    /**
     * Both intents target ActivitySilde. They are kept apart so the random exam carries only the
     * "mangngaunhien" extra, while numbered exams carry "mangdethi" and "check". They are created
     * once in onCreate and reused on every tap.
     */
    Intent randomExamIntent;
    Intent examIntent;

    /**
     * Grid labels, where each list index equals the click position handled in the switch below:
     * index 0 is the random-exam entry and indexes 1 to 11 are the numbered exams.
     */
    ArrayList<String> menuItems = new ArrayList<>();
    QuestionNumberAdapter adapter;
    GridView gridView;
    /**
     * Holds the list from the latest tap and is replaced each time, so the anonymous callbacks
     * read the intents, not this field.
     */
    ArrayList<QuestionItem> questions = new ArrayList<>();

    /**
     * Builds the screen in this order: toolbar, notice text, optional banner, then the grid and
     * its click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lam_bai_trac_nghiem_mon_vat_ly);

        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Thi Trắc Nghiệm Vật Lý");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just been called, so an action bar is expected here; without
        // one, requireNonNull throws instead of failing later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        TextView tvThongBao = findViewById(R.id.thongbaoo);
        tvThongBao.setText("Đề thi THPT Quốc gia môn vật lý gồm 40 câu, thời gian thi 50 phút !");

        // Banner ad, shown only once it has loaded
        if (ActivityScreenSpalsh.adList.size() != 0){
            LinearLayout quangCao = findViewById(R.id.unitquangcao);
            // Index 0 of the splash screen's ad list supplies the id passed to
            // MobileAds.initialize and index 1 supplies the banner's ad unit id, but the guard
            // above only checks that the list is non-empty.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            quangCao.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container's visibility changes only in this callback, so if the ad never
                    // loads the container keeps whatever visibility the layout gives it.
                    quangCao.setVisibility(View.VISIBLE);
                }
            });
        }

        // Application context is used for these intents and for the adapter and database calls,
        // not the activity instance.
        examIntent = new Intent(getApplicationContext(), ActivitySilde.class);
        randomExamIntent = new Intent(getApplicationContext(), ActivitySilde.class);
        gridView = findViewById(R.id.gvbode15cau);
        menuItems.add("Đề ngẫu nhiên");
        menuItems.add("1");
        menuItems.add("2");
        menuItems.add("3");
        menuItems.add("4");
        menuItems.add("5");
        menuItems.add("6");
        menuItems.add("7");
        menuItems.add("8");
        menuItems.add("9");
        menuItems.add("10");
        menuItems.add("11");

        // The adapter renders the twelve labels. Any label added to menuItems also needs a
        // matching case in the switch, or tapping it does nothing.
        adapter = new QuestionNumberAdapter(getApplicationContext(), menuItems);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case follows the same pattern: query the database, put the list on an
                // intent, then defer navigation to the ad callback. No default case exists, so a
                // position outside 0 to 11 is silently ignored.
                switch (position) {
                    case 0:
                        // Position 0 asks the database for a fresh random set on every tap, so two
                        // taps can yield different exams.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getRandomPhysicsQuestions();
                        // The ArrayList is passed through the putExtra overload that takes a
                        // Serializable, so every QuestionItem must serialize when the intent is
                        // delivered.
                        randomExamIntent.putExtra("mangngaunhien", questions);
                        // The exam screen is not started here. It opens only if AdManager invokes
                        // onAdClosed, so navigation depends entirely on that callback firing.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(randomExamIntent);
                                }
                                });
                        break;
                    case 1:
                        // The numbered positions pass these arguments to getPhysicsQuestions:
                        // position 1 passes 1, and positions 2 to 5 pass 50, 100, 150 and 200. For
                        // example, tapping the cell labelled "4" is position 4 and passes 150.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(1);
                        // putExtra replaces any earlier value under the same key, so reusing
                        // examIntent still sends only the latest list.
                        examIntent.putExtra("mangdethi", questions);
                        // The same "check" value of 15 is sent for every numbered exam, unlike the
                        // random path, which sends no "check" at all.
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 2:
                        // Label "2" passes 50, the same step of 50 that continues through position
                        // 5.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(50);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 3:
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(100);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 4:
                        // Label "4" passes 150, following the step of 50 used since position 2.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(150);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 5:
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(200);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 6:
                        // From this position on, the argument rises by 100 per cell instead of 50:
                        // position 6 passes 300, position 7 passes 400, and so on.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(300);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 7:
                        // Label "7" passes 400, continuing the step of 100 that began at position
                        // 6.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(400);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 8:
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(500);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 9:
                        // Label "9" passes 600. Each numbered case is a copy of the same block, so
                        // a change to the extras or ad flow must be repeated in every case.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(600);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 10:
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(700);
                        examIntent.putExtra("mangdethi", questions);
                        examIntent.putExtra("check", 15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(examIntent);
                                }
                                });
                               
                        break;
                    case 11:
                        // The last entry, labelled "11", passes 800, which is the largest argument
                        // this screen sends.
                        questions = ExamDatabaseHelper.getInstance(getApplicationContext()).getPhysicsQuestions(800);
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
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow arrives as android.R.id.home because setDisplayHomeAsUpEnabled
        // was turned on in onCreate. Finishing the activity returns to whichever screen started
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Every other menu item falls through to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

}
