package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

/**
 * Shows one remote image under a toolbar, with a progress bar while it loads and an optional
 * banner ad.
 */
public class ActivityPhuongAnThiTHPT extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back press finishes only inside the ad callback, so the screen stays open until
        // AdManager calls onComplete.
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_phuong_an_thi_t_h_p_t);

        Toolbar toolbar = findViewById(R.id.toolbarch);

        toolbar.setTitle("Phương Án Thi THPT");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(k()).d(true);

        // Reads entries 0 and 1, so a non-empty adList must hold at least two entries.
        if (ActivityScreenSpalsh.adList.size() != 0) {

            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.a(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.d);
            adContainer.addView(adView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adView.loadAd(adRequestBuilder.build());
            adView.setAdListener(new AdListener() {
                @Override
                public void d() {
                    super.d();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }


        final ImageView imageView = findViewById(R.id.imageScroll);

        final ProgressBar progressBar = findViewById(R.id.progress);

        // Shown before the request starts. Only the callback that receives the resource hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);

        c.a.a.a_2 stringRequest = c.a.a.e_2.b(getApplicationContext())
                .a("http://images.example/A_Data/HinhAnhThiTHPTQuocGia/phuonganthi.jpg");

        stringRequest.a_10(c.a.a.l.i.b_2.SOURCE);
        // Load the image at its original size
        stringRequest.a_6(Integer.MIN_VALUE, Integer.MIN_VALUE);
        stringRequest.a_11(new c.a.a.p.d_2<String, c.a.a.l.k.f.b_2>() {
            @Override
            public boolean a(c.a.a.l.k.f.b_2 resource, String model, c.a.a.p.h.j<c.a.a.l.k.f.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            // The callback that receives the Exception leaves the progress bar as it is.
            @Override
            public boolean a(Exception e, String model, c.a.a.p.h.j<c.a.a.l.k.f.b_2> target, boolean isFirstResource) {
                return false;
            }
        });
        stringRequest.a(imageView);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id= item.getItemId();
        // The toolbar up button finishes at once, without the ad shown on back press.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
