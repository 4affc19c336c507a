/*
 * Streams one video from a fixed network address. onCreate sets up the toolbar, an optional banner
 * ad and the VideoView, and playback starts by itself once the player reports it is prepared. The
 * progress bar covers the wait and is hidden in that same prepared callback. onStop pauses the
 * video when the screen leaves view, and the toolbar's up arrow finishes at once without an ad.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreen;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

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

public class ActivityKyNangVaTamLyDiThiHPT extends AppCompatActivity {
    VideoView videoView;
    MediaController mediaController;
    ProgressBar progressBar;
    TextView notificationText;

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
        setContentView(R.layout.activity_ky_nang_va_tam_ly_di_thi_h_p_t);

        Toolbar toolbar = findViewById(R.id.toolbarch);

        toolbar.setTitle("Chuẩn Bị Tâm Lý Thi");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Banner setup runs only when the splash screen filled adList; entry 0 supplies the id
        // passed to MobileAds.initialize and entry 1 the banner's ad unit id, so the list is read
        // at two fixed positions.
        if (ActivityScreenSpalsh.adList.size() != 0) {

            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adView.loadAd(adRequestBuilder.build());
            // The container is made visible only from onAdLoaded, so a banner that never loads
            // leaves the layout as it was.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        progressBar = findViewById(R.id.progressdialog);
        notificationText = findViewById(R.id.thongbao);

        videoView = findViewById(R.id.videoView);

        mediaController = new MediaController(this);

        String url="https://media.example/MeoKhiDiThiTHPT.mp4";
        Uri video= Uri.parse(url);

        videoView.setVideoURI(video);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();

        // Starting inside the prepared callback means the video plays as soon as the stream is
        // ready, with no tap needed, and the progress bar is hidden at that same moment.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id= item.getItemId();
        // The toolbar's up arrow closes the screen directly, skipping the ad shown on back press.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Pausing here keeps the stream from playing on while the screen is hidden.
        videoView.pause();
        super.onStop();
    }
}
