/*
 * Turns the answer letters from the quiz into a four-letter type and shows its description,
 * suitable jobs and a diagram. onCreate reads the ketquadatraloi extra and compares the counts of
 * four letter pairs with countOccurrences to pick one letter per pair. It then uses the resulting
 * code both to look up text in CacheDatabase and to build the asset path of the diagram image.
 * Back goes through AdManager, while the close button and the toolbar's up arrow finish directly.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.CacheDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class ActivityTracNghiemTinhCachChonNghe_KetQua extends AppCompatActivity {
    /**
     * Counts the positions in haystack whose single character equals needle, so a needle longer
     * than one character never matches and gives 0. Example: countOccurrences("abca", "a") walks
     * four characters and returns 2.
     */
    public int countOccurrences(String haystack, String needle)
    {
        int count = 0;
        int haystackLength = haystack.length();

        for (int i = 0; i < haystackLength; i++)
        {
            if((""+haystack.charAt(i)).equals(needle)) count++;
        }

        return count;
    }

    TextView groupText;
    TextView traitText;
    TextView jobText;
    TextView diagramText;
    ImageView diagramImage;
    Button closeButton;

    String answers = "";
    /**
     * Built one letter at a time in onCreate, ending four letters long.
     */
    String resultCode = "";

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
        setContentView(R.layout.activity_trac_nghiem_tinh_cach_chon_nghe__ket_qua);

        if (ActivityScreenSpalsh.adList.size() != 0) {

            final LinearLayout adContainer = findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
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

        mtoolbar.setTitle("Tính Cách Và Nghề Nghiệp");
        setSupportActionBar(mtoolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        groupText=findViewById(R.id.nhomtinhcach);
        traitText=findViewById(R.id.tinhcach);
        jobText=findViewById(R.id.vieclamphuhop);
        diagramText=findViewById(R.id.sodo);
        diagramImage=findViewById(R.id.hasodo);
        closeButton=findViewById(R.id.btntt);

        answers=getIntent().getStringExtra("ketquadatraloi");

        // Build the four-letter personality type from the counted answer letters
        if(countOccurrences(answers,"a") > countOccurrences(answers,"b")){
            // Only a strict majority of a over b gives E; a tie such as 4 and 4 falls to the else
            // branch and gives I, and the other three pairs break ties the same way.
            resultCode += "E";
        }else{
            resultCode += "I";
        }

        if(countOccurrences(answers,"c") > countOccurrences(answers,"d")){
            resultCode += "S";
        }else{
            resultCode += "N";
        }

        if(countOccurrences(answers,"e") > countOccurrences(answers,"f")){
            resultCode += "T";
        }else{
            resultCode += "F";
        }

        if(countOccurrences(answers,"g") > countOccurrences(answers,"h")){
            resultCode += "J";
        }else{
            resultCode += "P";
        }

        // For answers with 6 a, 4 b, 5 c, 5 d, 7 e, 3 f, 2 g and 8 h, the code is ENTP, with the
        // tie on c and d giving N.
        groupText.setText("Tính cách của bạn thuộc nhóm: " + resultCode);
        // The description and both job lists come from the CacheDatabase entry keyed by the code,
        // so the cache needs an entry for each code these branches can produce, 16 in all.
        traitText.setText(CacheDatabase.getInstance(getApplicationContext()).getPersonality(resultCode).getDescription());
        jobText.setText("Việc Làm Phù Hợp: " + CacheDatabase.getInstance(getApplicationContext()).getPersonality(resultCode).getJobs() + "," +
                CacheDatabase.getInstance(getApplicationContext()).getPersonality(resultCode).getMoreJobs());
        diagramText.setText("Sơ Đồ: " + resultCode);

        // The diagram is read from app assets named by the lowercased code, so ENTP loads
        // sodotinhcach/entp.png.
        com.bumptech.glide.DrawableRequestBuilder<String> stringRequest = com.bumptech.glide.Glide.with(getApplicationContext())
                .load("file:///android_asset/sodotinhcach/" + resultCode.toLowerCase() + ".png");

        // dontAnimate sets the image without Glide's fade-in.
        stringRequest.dontAnimate();
        stringRequest.into(diagramImage);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here skips the ad that back press shows.
                finish();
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
