package com.EvmeLin.LuyenThiTHPTQuocGia;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeLin.LuyenThiTHPTQuocGia.database.DocumentDatabaseHelper;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamDatabaseHelper;
import com.downloader.PRDownloader;

import java.util.ArrayList;

/**
 * Launcher screen: copies the two bundled databases into place, prepares the downloader, fills
 * adList from the ad_ids resource, then opens the home screen and finishes.
 */
public class ActivityScreenSpalsh extends AppCompatActivity {
    /**
     * Entry 0 is the ad app id and entry 1 the banner unit id. Every screen builds its banner only
     * when this list is non-empty.
     */
    public static ArrayList<AdId> adList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_spalsh);

        ExamDatabaseHelper.getInstance(getApplicationContext()).initDatabase();
        DocumentDatabaseHelper.getInstance(getApplicationContext()).initDatabase();
        PRDownloader.initialize(getApplicationContext());

        adList.clear();
        for (String id : getResources().getStringArray(R.array.ad_ids)) {
            adList.add(new AdId(id));
        }

        startActivity(new Intent(this, MainActivityMain.class));
        finish();
    }

    public static class AdId {
        private final String id;

        AdId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
