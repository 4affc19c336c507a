/*
 * Builds a screen that lists a random-exam entry and eleven numbered exam sets in a grid, and
 * starts ActivitySilde with the chosen question list once AdManager reports its ad closed.
 * onCreate sets up the toolbar, notice text and an optional banner ad, fills the grid's labels and
 * installs a click listener. The listener maps each grid position to a call on ExamDatabaseHelper,
 * stores the result in the shared questions field and attaches it to one of two reusable intents.
 * The toolbar's up button closes the screen.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Each grid click builds its question list afresh, so no state carries over between selections
 * apart from the extras left on the two intents.
 */
public class ActivityLamBaiTracNghiemMonGDCD extends AppCompatActivity {
    /**
     * Built in onCreate over options, so the grid shows one cell per label in the same order.
     */
    QuestionNumberAdapter adapter;
    /**
     * Reused for every numbered exam set; each click overwrites its "mangdethi" and "check"
     * extras, because putExtra with an existing key replaces the old value.
     */
    Intent testIntent;
    /**
     * Kept apart from testIntent so the random list travels under its own key, "mangngaunhien",
     * with no "check" extra attached.
     */
    Intent randomIntent;
    GridView gridView;
    /**
     * Grid labels; a label's index is the position the click listener switches on, so index 0 is
     * the random entry and index n (1 to 11) is the label "n".
     */
    ArrayList<String> options = new ArrayList<>();
    /**
     * Replaced on every click by the list the database helper returns; its starting empty list is
     * never sent.
     */
    ArrayList<QuestionItem> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lam_bai_trac_nghiem_mon_g_d_c_d);

        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Thi Trắc Nghiệm GDCD");
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no action bar exists, though after setSupportActionBar
        // the toolbar should fill that role.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        TextView thongbao = findViewById(R.id.thongbaoo);
        thongbao.setText("Đề thi THPT Quốc gia môn GDCD gồm 40 câu, thời gian thi 50 phút !");

        // The whole banner setup is skipped when the splash screen's ad list is empty, so the
        // screen then shows no banner.
        if(ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout adLayout = findViewById(R.id.unitquangcao);
            // Entry 0 of the splash screen's list supplies the id given to MobileAds.initialize,
            // and entry 1 supplies the banner's ad unit id.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adLayout.addView(adView);

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The listener is attached after loadAd; the container is set visible only in
            // onAdLoaded, so a failed load leaves it as the layout defines it.
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        // Both intents use the application context, but startActivity is called on this activity
        // inside the callbacks.
        testIntent = new Intent(getApplicationContext(), ActivitySilde.class);
        randomIntent = new Intent(getApplicationContext(), ActivitySilde.class);
        gridView = findViewById(R.id.gvbode15cau);
        // Adding order fixes the position of each label; inserting or removing a label shifts
        // every case in the click switch below.
        options.add("Đề ngẫu nhiên");
        options.add("1");
        options.add("2");
        options.add("3");
        options.add("4");
        options.add("5");
        options.add("6");
        options.add("7");
        options.add("8");
        options.add("9");
        options.add("10");
        options.add("11");


        // The adapter gets the application context rather than the activity, so any views it
        // inflates use the application's theme.
        adapter = new QuestionNumberAdapter(getApplicationContext(), options);
        gridView.setAdapter(adapter);

        // Only positions 0 to 11 have a case; any other position falls through the switch and does
        // nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 to 11 pass these arguments to getCivicsQuestions: 1, 50, 100, 150,
                // 200, 300, 400, 450, 350, 250 and 270. Positions 9 to 11 therefore do not follow
                // the rising order of positions 1 to 8; a click on position 10, for example, loads
                // getCivicsQuestions(250).
                switch (position){
                    case 1: {
                        // The query runs on the UI thread inside the click handler, before the ad
                        // is requested, so the list is ready when onAdClosed fires.
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(1);
                        // ArrayList has no dedicated putExtra overload, so the call resolves to
                        // putExtra(String, Serializable) and the list is carried in serialized
                        // form.
                        testIntent.putExtra("mangdethi", questions);
                        // Every numbered set sends the same value 15 under "check"; only the
                        // question list differs between positions 1 and 11.
                        testIntent.putExtra("check",15);
                        // startActivity runs only inside onAdClosed, so the exam screen opens only
                        // once AdManager invokes this callback.
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 2: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(50);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 3: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(100);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 4: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(150);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 5: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(200);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 6: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(300);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 7: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(400);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 8: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(450);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    case 9: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(350);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    // The random entry is the only one with no argument: getRandomCivicsQuestions
                    // chooses the questions itself, and the result goes out on randomIntent.
                    case 0: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getRandomCivicsQuestions();
                        // Uses the key "mangngaunhien" rather than "mangdethi", so the started
                        // screen can tell a random list from a numbered set by which extra is
                        // present.
                        randomIntent.putExtra("mangngaunhien", questions);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(randomIntent);
                            }
                        });
                        break;
                    }
                    // Same flow as positions 1 to 9, with argument 250.
                    case 10:{
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(250);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
                            }
                        });
                        break;
                    }
                    // Last numbered entry, matching the label "11" at index 11 of options.
                    case 11: {
                        questions = com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper.getInstance(getApplicationContext()).getCivicsQuestions(270);
                        testIntent.putExtra("mangdethi", questions);
                        testIntent.putExtra("check",15);
                        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                startActivity(testIntent);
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
        // Only the toolbar's up arrow (android.R.id.home) is handled here; it calls finish() and
        // returns true so the event is consumed. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
