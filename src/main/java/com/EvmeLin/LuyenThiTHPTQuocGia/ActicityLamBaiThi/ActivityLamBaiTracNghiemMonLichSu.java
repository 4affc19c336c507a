/*
 * Shows the history multiple-choice exam picker: a toolbar with an up arrow, a notice about the
 * 40-question, 50-minute format, an optional banner ad and a grid of exam entries. Tapping an
 * entry loads a question list from ExamDatabaseHelper, puts it on one of two reusable Intents
 * aimed at ActivitySilde, and starts that screen only from AdManager's onAdClosed callback. The
 * banner setup reads ActivityScreenSpalsh.adList, using element 0 to initialize MobileAds and
 * element 1 as the banner unit id. Pressing the up arrow finishes the activity.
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

public class ActivityLamBaiTracNghiemMonLichSu extends AppCompatActivity {
    GridView gridView;
     /**
      * Grid labels, in display order: index 0 is the random exam and indexes 1 to 11 are the
      * numbered exams, so each index must match the switch case of the same number in the click
      * listener.
      */
     ArrayList<String> examTitles=new ArrayList<>();
     /**
      * Replaced on every tap, so it only ever holds the list loaded for the most recent selection.
      */
     ArrayList< QuestionItem> questions=new ArrayList<>();
     /**
      * Both Intents are built once in onCreate and reused on every tap, so putExtra overwrites the
      * previous extras. randomIntent carries "mangngaunhien" and never a "check" extra, while
      * examIntent carries "mangdethi" and "check".
      */
     Intent examIntent, randomIntent;
     QuestionNumberAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lam_bai_trac_nghiem_mon_lich_su);




        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Thi Trắc Nghiệm Lịch Sử");
        setSupportActionBar(toolbar);
        // setSupportActionBar just above installs the toolbar as the action bar; requireNonNull
        // throws NullPointerException at once if no action bar is present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        TextView thongbao= findViewById(R.id.thongbaoo);
        thongbao.setText("Đề thi THPT Quốc gia môn lịch sử gồm 40 câu, thời gian thi 50 phút !");

        // The banner is set up only when the splash screen filled adList. The block also reads
        // index 1, so the list needs at least two entries here, or get(1) throws
        // IndexOutOfBoundsException.
        if(ActivityScreenSpalsh.adList.size()!= 0){
            LinearLayout linearLayout= findViewById(R.id.unitquangcao);

            // Element 0 of adList supplies the id passed to MobileAds.initialize, and element 1
            // supplies the banner's ad unit id.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            // tạo adView
            AdView adView= new AdView(ActivityLamBaiTracNghiemMonLichSu.this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The AdView is added to the container before it loads, but the container is switched
            // to VISIBLE only in onAdLoaded below. If loading fails, the container keeps whatever
            // visibility the layout gave it.
            linearLayout.addView(adView);

            // tải quảng cáo
            adView.loadAd(new AdRequest.Builder().build());

            // hiển thị quảng cáo
            adView.setAdListener(new AdListener(){
                @Override
                public void  onAdLoaded(){
                    super.onAdLoaded();
                    linearLayout.setVisibility(View.VISIBLE);
                }
            });
        }


        examIntent=new Intent(getApplicationContext(),ActivitySilde.class);
        randomIntent=new Intent(getApplicationContext(),ActivitySilde.class);
        // The grid and the two Intents must exist before the click listener is attached below,
        // because the listener uses all three.
        gridView=findViewById(R.id.gvbode15cau);

        examTitles.add("Đề ngẫu nhiên");
        examTitles.add("1");
        examTitles.add("2");
        examTitles.add("3");
        examTitles.add("4");
        examTitles.add("5");
        examTitles.add("6");
        examTitles.add("7");
        examTitles.add("8");
        examTitles.add("9");
        examTitles.add("10");
        examTitles.add("11");

        // Each grid position is the index into examTitles, and that index is the position value
        // the click listener switches on.
        adapter=new QuestionNumberAdapter(getApplicationContext(),examTitles);
        gridView.setAdapter(adapter);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 loads a random set. Positions 1 to 11 call getHistoryQuestions with
                // fixed arguments 1, 50, 100, 150, 200, 300, 400, 500, 600, 700 and 800. For
                // example, tapping the tile labelled "5" gives position 5 and runs
                // getHistoryQuestions(200). A position with no case does nothing, since there is
                // no default branch.
                switch (position){
                    case 0:
                        // The random set goes on its own Intent under "mangngaunhien", so a random
                        // exam never inherits the "mangdethi" list left on examIntent by an
                        // earlier tap.
                        questions= ExamDatabaseHelper.getInstance(getApplicationContext()).getRandomHistoryQuestions();

                        randomIntent.putExtra("mangngaunhien", questions);
                        // Navigation happens only inside onAdClosed, so whether ActivitySilde
                        // opens depends on AdManager calling this callback, including when it has
                        // no ad to show.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(randomIntent);
                            }
                        });
                        break;
                    case 1:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(1);
                        // Each numbered case sends its list under "mangdethi" and the same "check"
                        // value of 15. Only the argument passed to getHistoryQuestions differs
                        // between these cases.
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;

                    case 2:
                        // From position 2 on, the argument no longer equals the tile number: tile
                        // "2" passes 50, and the steps grow from 50 to 100 at tile "5".
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(50);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);

                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    case 3:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(100);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        // Every case repeats the same load, putExtra, then show-ad sequence. To
                        // add an exam tile, append its label to examTitles and add a matching case
                        // at the same position.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    case 4:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(150);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;

                    case 5:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(200);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    case 6:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(300);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    case 7:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(400);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    case 8:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(500);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    case 9:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(600);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    case 10:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(700);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(examIntent);
                            }
                        });
                        break;
                    // The last tile, "11", passes 800. This is the highest position the switch
                    // handles, matching the twelve labels added to examTitles.
                    case 11:
                        questions=ExamDatabaseHelper.getInstance(getApplicationContext()).getHistoryQuestions(800);
                        examIntent.putExtra("mangdethi",questions);
                        examIntent.putExtra("check",15);


                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // The Intent is read when the ad closes, not when the tile was
                                // tapped. If a second tap rewrites examIntent before the first
                                // callback fires, the newer extras are the ones delivered.
                                startActivity(examIntent);
                            }
                        });
                        break;

                }
            }
        });

    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home. finish() closes this picker
     * and returns to the previous screen. Any other menu item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return  true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
