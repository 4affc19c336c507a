/*
 * Builds the screen that lists the 2018 chemistry exam papers. onCreate inflates the layout and,
 * if possible, adds a banner ad. It then fills examItems with one blank entry followed by 24
 * entries for codes 201 to 224, and passes that list to an ExamAdapter shown through a one-column
 * GridLayoutManager. The ad block relies on ActivityScreenSpalsh.adList being filled before this
 * screen opens. The adapter is created before the span lookup, so the lookup can ask it about
 * header positions.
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

public class Activity_BoDeHoaHocNam2018 extends AppCompatActivity {
    RecyclerView recyclerView;
    ExamAdapter adapter;
    /**
     * Starts empty for each activity instance and holds 25 items by the end of onCreate; the
     * adapter is given this list directly.
     */
    ArrayList<ExamItem> examItems = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_hoa_hoc_nam2018);
        recyclerView = findViewById(R.id.rvDanhSachMonAn);

        // Ads are set up only when the shared adList has entries; with an empty list the banner
        // container is left alone and the rest of the screen still loads. Index 0 supplies the
        // value passed to MobileAds.initialize and index 1 supplies the banner's ad unit id.
        if(ActivityScreenSpalsh.adList.size()!=0){
            LinearLayout adContainer = findViewById(R.id.quangcaobn);
            MobileAds.initialize(getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            adView.setAdSize(AdSize.BANNER);
            // The view is added to the container before any ad arrives. Only the listener below
            // switches the container to VISIBLE, so if no ad ever loads, the container keeps
            // whatever visibility the layout gave it.
            adContainer.addView(adView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adView.loadAd(adRequestBuilder.build());

            // onAdLoaded is the only callback overridden, so a failed load changes nothing on
            // screen and only a successful load reveals the container.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // This first entry has an id of 0 and empty strings in every text field, unlike the 24
        // that follow; it sits at position 0 of the list.
        ExamItem examItem = new ExamItem(0,"","","","");
        examItems.add(examItem);
        // Each following entry has the same shape: id 0, a title naming the exam code, and third
        // and fourth arguments that are identical for all 24. Only the fifth argument, a link,
        // differs per code. Entries are added in ascending code order, so code 201 is at position
        // 1 and code 224 is at position 24.
        examItem = new ExamItem(0,"Mã đề Hóa Học 201 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/85rvxkv4bvxzsm8/De-Chinhthuc-Hoahoc-K18-M201-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 202 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/xulq47g48qtkdvz/De-Chinhthuc-Hoahoc-K18-M202-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 203 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/6k333lfcjm21ukx/De-Chinhthuc-Hoahoc-K18-M203-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 204 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/ywcdouu6ogdzp6t/De-Chinhthuc-Hoahoc-K18-M204-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 205 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/gmlbp4baajtk31d/De-Chinhthuc-Hoahoc-K18-M205-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 206 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/ooawimt2um94be8/De-Chinhthuc-Hoahoc-K18-M206-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 207 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/owr95b6kj3cuz35/De-Chinhthuc-Hoahoc-K18-M207-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 208 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/d4el8afwm1ninlq/De-Chinhthuc-Hoahoc-K18-M208-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 209 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/phknn2oeojrpgdm/De-Chinhthuc-Hoahoc-K18-M209-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 210 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/jhhx6hnynzrkrth/De-Chinhthuc-Hoahoc-K18-M210-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 211 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/iuj4b3o0ivw8qnx/De-Chinhthuc-Hoahoc-K18-M211-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 212 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/hg2qnodunzpm6jt/De-Chinhthuc-Hoahoc-K18-M212-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 213 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/auphp3vyzgp26dp/De-Chinhthuc-Hoahoc-K18-M213-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 214 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/4f3swwi4bb045x0/De-Chinhthuc-Hoahoc-K18-M214-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 215 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/kf2kh38gpcoy3n6/De-Chinhthuc-Hoahoc-K18-M215-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 216 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/e9gceyii7n8ni91/De-Chinhthuc-Hoahoc-K18-M216-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 217 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/24quou03xg0b241/De-Chinhthuc-Hoahoc-K18-M217-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 218 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/gh296ifdl9gjnj0/De-Chinhthuc-Hoahoc-K18-M218-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 219 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/gkwmug3jigk0ljw/De-Chinhthuc-Hoahoc-K18-M219-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 220 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/vrdqvjd8xtb03gs/De-Chinhthuc-Hoahoc-K18-M220-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 221 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/l2v0mazjedwt1gq/De-Chinhthuc-Hoahoc-K18-M221-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 222 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/i0evl1ugpbz25qr/De-Chinhthuc-Hoahoc-K18-M222-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 223 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/x9a37stveyv9urg/De-Chinhthuc-Hoahoc-K18-M223-pdf.pdf?dl=0");
        examItems.add(examItem);
        examItem = new ExamItem(0,"Mã đề Hóa Học 224 năm 2018","dapanhoahoc2018","https://www.dropbox.com/s/h51hyq8jbridwb4/dapan_hoahoc2018.pdf?dl=0","https://www.dropbox.com/s/jdkj480hrdrt8w7/De-Chinhthuc-Hoahoc-K18-M224-pdf.pdf?dl=0");
        examItems.add(examItem);

        // The adapter receives the application context rather than the activity, together with the
        // completed list of 25 items.
        adapter = new ExamAdapter(getApplicationContext(),examItems);
        // A span count of 1 makes the grid a single column; declaring the manager final lets the
        // anonymous lookup below read its span count.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),1);
        // Header rows span the whole row, other rows take one span
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For a header position this returns getSpanCount(), which is 1 here, and for any
                // other position it returns 1. With the current count both branches give each row
                // the full width. The branch only matters if the count is raised: with 2, headers
                // would take 2 spans while items take 1 and pair up side by side.
                return adapter.isHeader(position)
                        ? layoutManager.getSpanCount()
                        : 1;
            }
        });
        // The layout manager is attached before the adapter, and both are set only after the list
        // is fully built, so the first layout pass sees all 25 items.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
