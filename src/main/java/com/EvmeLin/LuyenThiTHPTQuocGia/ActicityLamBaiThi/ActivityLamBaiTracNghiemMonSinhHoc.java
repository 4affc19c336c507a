/*
 * Lists the biology exams as a grid and opens the chosen one in ActivitySilde. onCreate first
 * builds the toolbar and an optional banner ad, then the two intents, and only then the grid and
 * its click listener, so the intents already exist when a tap arrives. A tap loads that exam's
 * questions from ExamDatabaseHelper into the shared selectedQuestions field and attaches them to
 * an intent. AdManager.showAd is then called, and ActivitySilde is started only from its
 * onAdClosed callback. The toolbar's up arrow closes the activity.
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

/**
 * The grid position picks which database query runs, so the order of questionTitles and the switch
 * cases must stay in step.
 */
public class ActivityLamBaiTracNghiemMonSinhHoc extends AppCompatActivity {
    GridView gridView;
    /**
     * Holds 12 labels: index 0 is the random exam and indexes 1 to 11 are fixed exams, matching
     * switch positions 0 to 11.
     */
    ArrayList<String> questionTitles = new ArrayList<>();
    /**
     * Replaced on every tap; the current list is then put on an intent as an extra.
     */
    ArrayList<QuestionItem> selectedQuestions = new ArrayList<>();
    QuestionNumberAdapter adapter;
    /**
     * Reused for every fixed exam; each tap's putExtra with the same keys replaces the previous
     * tap's values.
     */
    Intent examIntent;
    /**
     * Kept apart from examIntent because the random exam uses a different extra key and sets no
     * "check" value.
     */
    Intent randomExamIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lam_bai_trac_nghiem_mon_sinh_hoc);

        // Tùy chỉnh nút back
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Thi Trắc Nghiệm Sinh Học");
        setSupportActionBar(toolbar);
        // setSupportActionBar runs first so getSupportActionBar returns the toolbar;
        // requireNonNull would throw a NullPointerException if no action bar were set.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true); // Bật nút back

        // Ads are set up only when the splash screen's list has entries; the block reads entries 0
        // and 1, so a non-empty list is expected to hold at least two.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);

            // ID của ứng dụng
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());

            // Khởi tạo AdView
            final AdView adView = new AdView(this);

            // ID của AdView
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());

            // Kích cỡ của banner quảng cáo
            adView.setAdSize(AdSize.BANNER);

            // Thêm AdView vào adContainer
            adContainer.addView(adView);

            // Load quảng cáo
            adView.loadAd(new AdRequest.Builder().build());

            // Lắng nghe trạng thái của adView
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is made visible only from onAdLoaded, so it is shown only when
                    // a banner has actually loaded.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // thứ 1 là các intent
        examIntent = new Intent(getApplicationContext(), ActivitySilde.class);
        // Both intents target ActivitySilde and use the application context instead of the
        // activity.
        randomExamIntent = new Intent(getApplicationContext(), ActivitySilde.class);

        // thứ 2 là các thành phàn khác
        gridView = findViewById(R.id.gvbode15cau);
        TextView thongbao = findViewById(R.id.thongbaoo);
        thongbao.setText("Đề thi THPT Quốc gia môn sinh học gồm 40 câu, thời gian thi 50 phút !");
        // This label must stay first because position 0 is handled as the random exam.
        questionTitles.add("Đề ngẫu nhiên");
        questionTitles.add("1");
        questionTitles.add("2");
        questionTitles.add("3");
        questionTitles.add("4");
        questionTitles.add("5");
        questionTitles.add("6");
        questionTitles.add("7");
        questionTitles.add("8");
        questionTitles.add("9");
        questionTitles.add("10");
        questionTitles.add("11");
        // The adapter renders questionTitles in order, so a label's index is the position passed
        // to onItemClick.
        adapter = new QuestionNumberAdapter(getApplicationContext(), questionTitles);
        gridView.setAdapter(adapter);

        // thứ 3 là sự kiện chọn đề
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to exam ids that are not the position itself: 1 gives 1, 2 gives
                // 50, 3 gives 100, and each later position adds 100 up to 11, which gives 800. For
                // example, a tap on the fifth cell, position 4, calls getBiologyQuestions(150).
                // There is no default case, so a position outside 0 to 11 does nothing.
                switch (position) {
                    case 0: { // Đề ngẫu nhiên
                        // The random set comes from its own query and travels under the
                        // "mangngaunhien" key, not "mangdethi".
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getRandomBiologyQuestions();
                        randomExamIntent.putExtra("mangngaunhien", selectedQuestions);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // Starting here, and not right after showAd, lets the ad finish
                                // before the exam screen opens.
                                startActivity(randomExamIntent);
                            }
                        });
                        break;
                    }
                    case 1: { // De 1
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(1);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        // Every fixed exam sets "check" to 15; the random exam does not set it.
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 2: {
                        // The second fixed exam asks the database for id 50, not 2; see the
                        // mapping above.
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(50);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 3: {
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(100);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 4: {
                        // Position 4 gives id 150, as in the worked example above.
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(150);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 5: {
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(200);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 6: {
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(300);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 7: {
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(400);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 8: {
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(500);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 9: {
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(600);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 10: {
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(700);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                    case 11: {
                        // Position 11 is the last grid cell and uses the highest id, 800.
                        selectedQuestions = ExamDatabaseHelper.getInstance(getApplicationContext()).getBiologyQuestions(800);
                        examIntent.putExtra("mangdethi", selectedQuestions);
                        examIntent.putExtra("check", 15);
                        AdManager adManager = AdManager.getInstance();
                        adManager.showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finishing the activity returns to
        // the previous screen on the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish(); // Đóng Activity
            // Returning true marks the event as handled, so the superclass does not also process
            // it.
            return true;
        }
        // Any other menu item goes to the default AppCompatActivity handling.
        return super.onOptionsItemSelected(item);
    }
}
