/*
 * Shows a grid of math exam sets and opens the chosen one in ActivitySildeThiTracNghiemToanHoc.
 * onCreate sets up the toolbar and adds an optional banner ad from ActivityScreenSpalsh.adList. It
 * then fills the grid with a random entry followed by labels 1 to 11 and wires a click listener. A
 * tap loads a MathQuestion list from the ExamDatabaseHelper singleton, stores it on one of two
 * prepared intents, and asks the AdManager singleton to show an ad; the exam screen starts only
 * from the onAdClosed callback. The toolbar's up arrow closes this screen through
 * onOptionsItemSelected.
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

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.ActivitySildeThiTracNghiemToanHoc;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityLamBaiTracNghiemMonToan.MathQuestion;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenBaiThiTracNghiem.QuestionNumberAdapter;
import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityLamBaiTracNghiemMonToan extends AppCompatActivity {

    GridView gridView ;
    /**
     * Grid labels. Each label's index is the position i that onItemClick receives, so position 0
     * is the random entry and labels "1" to "11" sit at positions 1 to 11.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    QuestionNumberAdapter adapter;
    /**
     * Both intents are created in onCreate and reused for every tap, so they are null until
     * onCreate has run.
     */
    Intent intent,randomIntent;
    /**
     * Holds the list from the most recent tap; it starts empty and each database call replaces it
     * rather than adding to it.
     */
    ArrayList<MathQuestion> mangcauhoi = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lam_bai_trac_nghiem_mon_toan);
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Thi Trắc Nghiệm Toán Học");
        setSupportActionBar(toolbar);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        // requireNonNull throws at once if no action bar was installed, instead of failing later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.thongbaoo)).setText("Đề thi THPT Quốc gia môn toán học gồm 50 câu, thời gian thi 90 phút !");

        // Ad setup runs only when adList has entries. Entry 0 goes to MobileAds.initialize and entry 1 becomes the
        // ad unit id.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adLayout = findViewById(R.id.unitquangcao);
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            // This needs at least two entries, because get(1) is read whenever the list is
            // non-empty.
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adLayout.addView(adView);
            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The ad container is made visible only in onAdLoaded. A banner that never loads
            // leaves adLayout at whatever visibility the layout file gives it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        // One intent is shared by all numbered sets, so each tap overwrites "mangdethi" and
        // "check" before starting. randomIntent is kept separate so the random list travels under its
        // own key, "mangngaunhien", with no "check" extra.
        intent = new Intent(getApplicationContext(), ActivitySildeThiTracNghiemToanHoc.class);
        randomIntent = new Intent(getApplicationContext(), ActivitySildeThiTracNghiemToanHoc.class);

        gridView =findViewById(R.id.gvbode15cau);
        // The random entry must stay first, because case 0 of the click switch is tied to it by
        // position.
        arrayList.add("Đề ngẫu nhiên");
        arrayList.add("1");
        arrayList.add("2");
        arrayList.add("3");
        arrayList.add("4");
        arrayList.add("5");
        arrayList.add("6");
        arrayList.add("7");
        arrayList.add("8");
        arrayList.add("9");
        arrayList.add("10");
        arrayList.add("11");

        // The adapter only renders the labels; the click handling below depends on positions, not
        // on the label text.
        adapter = new QuestionNumberAdapter(getApplicationContext(),arrayList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each position maps to a fixed argument for getMathQuestions: label "3" (position
                // 3) passes 100, label "6" passes 300 and label "11" passes 800. A label added to
                // arrayList without a matching case does nothing when tapped, since the switch has
                // no default.
                switch (i) {
                    case 0:
                        // The random set comes from getRandomMathQuestions, with no argument, so
                        // this entry does not follow the position-to-argument mapping used by the
                        // numbered cases.
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getRandomMathQuestions();
                        // ArrayList is Serializable but not Parcelable, so this uses the
                        // Serializable putExtra overload. The MathQuestion elements are serialized
                        // when the intent is sent, so they must be serializable as well.
                        randomIntent.putExtra("mangngaunhien", mangcauhoi);
                        // Navigation waits for the ad flow. The screen opens only when onAdClosed
                        // runs, so if AdManager never calls back, the tap has no effect.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(randomIntent);
                            }
                        });
                        break;
                    case 1:
                        // The list is fetched and attached at tap time, before the ad is shown.
                        // The callback later starts the shared intent with whatever extras it
                        // holds when the ad closes; a second tap before then has already
                        // overwritten them.
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(1);
                        intent.putExtra("mangdethi", mangcauhoi);
                        // Every numbered case passes the same "check" value of 15; only the
                        // argument to getMathQuestions differs from case to case.
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        // This case and the ones after it repeat the same four steps (fetch, put
                        // "mangdethi", put "check", show ad then start), so a change to one
                        // numbered case usually has to be made in all eleven.
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(50);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 3:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(100);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                           @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                         });
                        break;
                    case 4:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(150);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                           @Override
                           public void onAdClosed() {
                                startActivity(intent);
                           }
                        });
                        break;
                    case 5:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(200);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 6:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(300);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 7:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(400);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 8:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(500);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 9:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(600);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 10:
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(700);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                    case 11:
                        // Last numbered case; any position above 11 falls out of the switch
                        // without fetching or navigating.
                        mangcauhoi = ExamDatabaseHelper.getInstance(getApplicationContext()).getMathQuestions(800);
                        intent.putExtra("mangdethi", mangcauhoi);
                        intent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ghi bắt sự kiện click vào nút tắt activity hiện tại
        switch (item.getItemId()) {
            // android.R.id.home is the id the framework gives the up arrow enabled in onCreate.
            // finish() removes this screen, so the user returns to the activity below it.
            case android.R.id.home:
                this.finish();
                break;
            default:
                // Only ids other than home are passed to the superclass; the method returns its
                // result directly.
                return super.onOptionsItemSelected(item);
        }
        // Reached only after the home case. Returning true marks the click as handled, so no other
        // handler processes it.
        return true;
    }
}
