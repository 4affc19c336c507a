/*
 * Shows a single large image loaded with Glide from a fixed network address, beneath a toolbar and
 * an optional banner ad. The banner is added only when adList has entries, then the progress bar
 * is shown and one Glide request is configured step by step. It is started with into, which comes
 * last because the earlier calls only change the builder. The request's listener ends the loading
 * state on success or failure. Back goes through AdManager, while the toolbar's up arrow finishes
 * at once.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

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

public class ActivityPhuongAnThiTHPT extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back press finishes only inside the ad callback, so the screen stays open until
        // AdManager calls onAdClosed.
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
        setContentView(R.layout.activity_main_phuong_an_thi_t_h_p_t);

        Toolbar toolbar = findViewById(R.id.toolbarch);

        toolbar.setTitle("Phương Án Thi THPT");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Banner setup reads adList entry 0 as the id given to MobileAds.initialize and entry 1 as
        // the banner's ad unit id; the container is revealed only from onAdLoaded.
        if (ActivityScreenSpalsh.adList.size() != 0) {

            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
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


        final ImageView imageView = findViewById(R.id.imageScroll);

        final ProgressBar progressBar = findViewById(R.id.progress);

        // Shown before the request starts. Either callback hides it again.
        progressBar.setVisibility(View.VISIBLE);

        // Glide is bound to the application context, so the request is not tied to this activity's
        // lifecycle.
        com.bumptech.glide.DrawableRequestBuilder<String> stringRequest = com.bumptech.glide.Glide.with(getApplicationContext())
                .load("http://images.example/A_Data/HinhAnhThiTHPTQuocGia/phuonganthi.jpg");

        // SOURCE keeps the downloaded original on disk, so a later visit can decode it again
        // without fetching it.
        stringRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        // Load the image at its original size
        stringRequest.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        stringRequest.listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            // Returning false in both callbacks leaves Glide to put the drawable, or its error
            // handling, on the ImageView itself; the listener only updates the progress bar and
            // shows the toast.
            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            // A failed load hides the progress bar too and says so.
            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        stringRequest.into(imageView);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id= item.getItemId();
        // The up arrow finishes directly, without the ad that back press shows.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
