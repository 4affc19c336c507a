/*
 * Shows a grid of geography exam choices: one random set and eleven numbered sets. Each tap loads
 * a question list from the ExamDatabaseHelper singleton and puts it on an Intent for
 * ActivitySilde. The exam screen starts only when AdManager's callback reports the ad closed.
 * onCreate also sets the toolbar title and notice text and, when the splash screen's static adList
 * has entries, adds a banner ad. The Up arrow closes the screen.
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

public class ActivityLamBaiTracNghiemMonDiaLy  extends AppCompatActivity {
    /**
     * Grid labels in display order; the switch in the click listener relies on this order.
     * Position 0 is the random set, and positions 1 to 11 match the numbered labels.
     */
    ArrayList<String> items = new ArrayList<>();
    GridView gridView;
    QuestionNumberAdapter adapter;
    /**
     * Both intents target ActivitySilde and are created once, then reused on every tap. exam
     * carries the "mangdethi" and "check" keys, so each numbered tap overwrites the previous tap's
     * extras. randomExam carries only "mangngaunhien".
     */
    Intent exam, randomExam;

    /**
     * Holds the most recently loaded question set and is replaced on every tap. putExtra has no
     * overload for a list of non-primitive elements other than Serializable, so this list goes in
     * as a Serializable. Its QuestionItem elements must therefore serialize for the intent to be
     * delivered.
     */
    ArrayList<QuestionItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lam_bai_trac_nghiem_mon_dia_ly);

        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Thi Trắc Nghiệm Địa Lý");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just above.
        // Enabling the home-as-up arrow is what makes android.R.id.home reach
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The ad block runs only when the shared adList is non-empty. Index 0 supplies the id
        // passed to MobileAds.initialize and index 1 supplies the banner unit id, so the list is
        // expected to hold at least two entries.
        if(ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout adContainer = findViewById(R.id.unitquangcao);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            bannerAdView.setAdSize(AdSize.BANNER);
            // The banner is added to the container right away. The container itself is made
            // visible only in onAdLoaded, so if the load fails it keeps whatever visibility the
            // layout gives it.
            adContainer.addView(bannerAdView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            bannerAdView.loadAd(adRequestBuilder.build());
            bannerAdView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }



        // The notice is fixed text and does not change with the number of questions any set
        // actually returns.
        TextView thongbao = findViewById(R.id.thongbaoo);
        thongbao.setText("Đề thi THPT Quốc gia môn địa lý gồm 40 câu, thời gian thi 50 phút !");



        exam = new Intent(getApplicationContext(), ActivitySilde.class);
        randomExam = new Intent(getApplicationContext(), ActivitySilde.class);

        gridView = findViewById(R.id.gvbode15cau);
        // One random entry plus eleven numbered labels makes twelve items. Valid click positions
        // are therefore 0 to 11, and every one of them has a case below.
        items.add("Đề ngẫu nhiên");
        items.add("1");
        items.add("2");
        items.add("3");
        items.add("4");
        items.add("5");
        items.add("6");
        items.add("7");
        items.add("8");
        items.add("9");
        items.add("10");
        items.add("11");
        adapter =new QuestionNumberAdapter(getApplicationContext(), items);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                // Each numbered position passes a fixed integer to getGeographyQuestions. For
                // example, tapping the label "3" gives position 3, which passes 60. The values are
                // 1, 30, 60, …, 180, then 230, 260, 280 and 300, so the steps are not uniform.
                switch (position){
                    case 0:
                        // The random set uses its own query and key, and it sends no "check"
                        // extra.
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getRandomGeographyQuestions();
                        randomExam.putExtra("mangngaunhien", list);

                        // startActivity runs only from onAdClosed, so the exam opens only if
                        // AdManager calls back.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(randomExam);
                            }
                        });
                        break;
                    case 1:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(1);
                        exam.putExtra("mangdethi", list);
                        // All eleven numbered sets send the same check value of 15.
                        exam.putExtra("check", 15);

                        // The callback reads the shared exam field when it runs, not when it is
                        // created. If another item is tapped before this ad closes, the intent
                        // carries the newer tap's list.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });

                        break;
                    case 2:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(30);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });

                        break;
                    case 3:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(60);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 4:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(90);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 5:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(120);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 6:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(150);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 7:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(180);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 8:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(230);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 9:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(260);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 10:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(280);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                    case 11:
                        list = ExamDatabaseHelper.getInstance(ActivityLamBaiTracNghiemMonDiaLy.this.getApplicationContext())
                                .getGeographyQuestions(300);
                        exam.putExtra("mangdethi", list);
                        exam.putExtra("check", 15);

                        // As in every case, startActivity runs only inside onAdClosed. If
                        // AdManager never invokes the callback, no exam opens.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(exam);
                            }
                        });
                        break;
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home comes from the Up arrow enabled in onCreate. finish() removes this
        // screen and returns to whichever activity launched it. Any other menu id goes to the
        // superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
