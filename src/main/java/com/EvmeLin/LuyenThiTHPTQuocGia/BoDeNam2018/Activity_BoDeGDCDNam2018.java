/*
 * Builds a one-column scrolling list of exam entries, with an optional banner ad in its own
 * container. onCreate inflates the layout and sets up the banner only when the shared ad list from
 * ActivityScreenSpalsh is non-empty. It then fills examItems with a blank first entry followed by
 * 24 exam entries and hands that list to ExamAdapter. The adapter must exist before the span
 * lookup runs, because the lookup asks it which positions are headers and gives those the full row
 * width.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2018;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Screen listing the GDCD exam codes 301 through 324; the list contents are hard-coded in onCreate
 * rather than read from any source at runtime.
 */
public class Activity_BoDeGDCDNam2018 extends AppCompatActivity {

    //Khai báo các thành phần trong Activity
    RecyclerView recyclerView;
    /**
     * Assigned in onCreate after examItems is filled. The span lookup reads it on every layout
     * pass, so it has to be set before the layout manager and adapter are attached to the list.
     */
    ExamAdapter adapter;
    /**
     * Backing list handed to the adapter. It is initialised at its declaration so onCreate can
     * append to it straight away, and the adapter receives this same list reference.
     */
    ArrayList<ExamItem> examItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the AppCompat base is ready before setContentView
        // inflates the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_g_d_c_d_nam2018);
        // The list view is looked up by this id from the inflated layout; the id name is used as
        // it stands in the layout resource.
        recyclerView = findViewById(R.id.rvDanhSachMonAn);

        // The banner is built only when the shared ad list has entries. With an empty list no ad
        // code runs and the banner container is left untouched.
        if (ActivityScreenSpalsh.adList.size() != 0) {
            final LinearLayout bannerLayout = findViewById(R.id.quangcaobn);
            // Element 0 supplies the id passed to MobileAds.initialize and element 1 supplies the
            // banner's ad unit id, so the order of the shared list matters.
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The AdView is added to the container in code rather than declared in the layout, so
            // its ad unit id can come from the runtime list.
            bannerLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is made visible only once an ad has loaded, so if no ad
                    // arrives its visibility stays as the layout declares it.
                    bannerLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        // Placeholder entry with zero and no text, placed first so that the exam entries start at
        // position 1.
        examItems.add(new ExamItem(0, "", "", "", ""));
        // Each entry carries zero, a label naming the exam code, a shared key string, an address
        // repeated on every entry, and a final address unique to each code. Between codes 301 and
        // 324, only the label and that last address change.
        examItems.add(new ExamItem(0, "Mã đề GDCD 301 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/w68jshssw2t2hwh/De-Chinhthuc-GDCD-K18-M301-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 302 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/xngm00cy6ix4rtd/De-Chinhthuc-GDCD-K18-M302-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 303 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/p7g54yt5ke1061j/De-Chinhthuc-GDCD-K18-M303-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 304 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/a7ctofdwk9uxy18/De-Chinhthuc-GDCD-K18-M304-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 305 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/5jbg18fkbgvv5p6/De-Chinhthuc-GDCD-K18-M305-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 306 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/alb5ytsdpjbae4r/De-Chinhthuc-GDCD-K18-M306-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 307 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/3c20dqv6h5kk7d2/De-Chinhthuc-GDCD-K18-M307-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 308 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/43im7f563sl2zgm/De-Chinhthuc-GDCD-K18-M308-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 309 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/x9z3lqlocgqwye0/De-Chinhthuc-GDCD-K18-M309-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 310 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/gad9ywbwubdqd1a/De-Chinhthuc-GDCD-K18-M310-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 311 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/72p694aphipw9t7/De-Chinhthuc-GDCD-K18-M311-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 312 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/7ongd7kfyirweht/De-Chinhthuc-GDCD-K18-M312-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 313 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/d565hpik2wagkjo/De-Chinhthuc-GDCD-K18-M313-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 314 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/7ss74e03ttueoj0/De-Chinhthuc-GDCD-K18-M314-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 315 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/2o333vidhty7qx4/De-Chinhthuc-GDCD-K18-M315-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 316 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/216la4elv9eogkl/De-Chinhthuc-GDCD-K18-M316-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 317 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/1wqws08doqfzmyb/De-Chinhthuc-GDCD-K18-M317-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 318 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/rs7z56qx41rqyc8/De-Chinhthuc-GDCD-K18-M318-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 319 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/husgbgzszehb8ta/De-Chinhthuc-GDCD-K18-M319-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 320 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/me015l34mbk5482/De-Chinhthuc-GDCD-K18-M320-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 321 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/d444qmsmvpvlma7/De-Chinhthuc-GDCD-K18-M321-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 322 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/o40tp1kywr4avlt/De-Chinhthuc-GDCD-K18-M322-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 323 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/ouvr362qb0xncy1/De-Chinhthuc-GDCD-K18-M323-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0, "Mã đề GDCD 324 năm 2018", "dapangdcd2018", "https://www.dropbox.com/s/cx76u4c0efeo5yx/dapan_gdcd2018.pdf?dl=0", "https://www.dropbox.com/s/endahidrryngiev/De-Chinhthuc-GDCD-K18-M324-pdf.pdf?dl=0"));

        // The application context is passed rather than the activity, so the adapter holds a
        // context that is not tied to this screen's lifetime.
        adapter = new ExamAdapter(getApplicationContext(), examItems);

        //Set the GridLayout here
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // With a span count of 1, every row already takes the full width, so this lookup only has
        // an effect if the count is raised. For example, with 2 columns a header position would
        // return 2 and fill its row, while each exam entry would return 1 and sit two to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // Header rows take the whole row width
            @Override
            public int getSpanSize(int position) {
                // Header detection is delegated to the adapter, so the adapter alone decides which
                // positions count as headers.
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        //Giver the grid layout to recyclerView
        recyclerView.setLayoutManager(layoutManager);

        //Set the adapter to recyclerview
        recyclerView.setAdapter(adapter);
    }
}
