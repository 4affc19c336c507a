/*
 * Builds a one-column scrolling list of exam entries, with an optional banner ad in a separate
 * container. onCreate inflates the layout and, only when the shared ad list held by
 * ActivityScreenSpalsh is non-empty, initialises the ads SDK and adds a banner whose container is
 * shown once an ad has loaded. It then fills examItems with one blank entry followed by
 * twenty-four fixed entries and passes that list to ExamAdapter. Last, it attaches a grid layout
 * manager whose span lookup asks the adapter which positions are headers. The list is built once
 * per onCreate and not changed afterwards.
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
 * Screen for a single fixed set of exam entries; all of its data is hard-coded in onCreate, so
 * adding or changing an entry means editing the list there.
 */
public class Activity_BoDeSinhHocNam2018 extends AppCompatActivity {
    RecyclerView recyclerView;
    ExamAdapter examAdapter;
    /**
     * The initialiser runs for each new activity instance, so a recreated activity starts from an
     * empty list and onCreate does not append a second copy of the entries.
     */
    ArrayList<ExamItem>examItems=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bo_de_sinh_hoc_nam2018);
        recyclerView=findViewById(R.id.rvDanhSachMonAn);
        // With an empty ad list the whole ad block is skipped: no SDK initialisation, no AdView,
        // and the container keeps whatever visibility the layout gives it.
        if(ActivityScreenSpalsh.adList.size()!=0){
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);
            //Banner
            MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
            // Tạo một dối tượng AdView
            final AdView adView = new AdView(this);
            // Cập nhật id ở dưới
            adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            // Tùy chỉnh kích thước
            adView.setAdSize(AdSize.BANNER);
            // Add AdView vào container
            adContainer.addView(adView);
            // Load quảng cáo
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous; loadAd returns at once and the outcome arrives later
            // through the listener registered next.
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is made visible only on a successful load, so a failed request
                    // leaves no empty banner space beyond what the layout itself reserves.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
        // The blank entry sits at position 0, ahead of the twenty-four real entries, which
        // therefore occupy positions 1 to 24 and give the adapter 25 items; whether it is drawn as
        // a header is decided by examAdapter.isHeader.
        examItems.add(new ExamItem(0,"","","",""));
        // Each entry takes an int and four strings: the title differs per entry, the second and
        // third strings are identical across all entries, and the last string is the only other
        // value that varies.
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 201 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/t8u54iqgltni15q/De-Chinhthuc-Sinhhoc-K18-M201-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 202 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/q2p3suaepby18lx/De-Chinhthuc-Sinhhoc-K18-M202-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 203 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/yyuoot5kr3g0bo4/De-Chinhthuc-Sinhhoc-K18-M203-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 204 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/6ilrr8jllbcb7e3/De-Chinhthuc-Sinhhoc-K18-M204-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 205 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/g6n7rfbxo5f46rw/De-Chinhthuc-Sinhhoc-K18-M205-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 206 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/zku8cc9l4n3ve85/De-Chinhthuc-Sinhhoc-K18-M206-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 207 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/j8gx2obyf83j1zb/De-Chinhthuc-Sinhhoc-K18-M207-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 208 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/xp0s22v5xunl493/De-Chinhthuc-Sinhhoc-K18-M208-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 209 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/q0x9grb450tgcft/De-Chinhthuc-Sinhhoc-K18-M209-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 210 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/49juw2mn8byf64w/De-Chinhthuc-Sinhhoc-K18-M210-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 211 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/q14dtnhrhfap53l/De-Chinhthuc-Sinhhoc-K18-M211-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 212 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/j0o3707jag6d16w/De-Chinhthuc-Sinhhoc-K18-M212-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 213 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/hujvvfgi7ygjybb/De-Chinhthuc-Sinhhoc-K18-M213-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 214 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/aan3yejpa0y0rps/De-Chinhthuc-Sinhhoc-K18-M214-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 215 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/mfvja8i7xdjpiqv/De-Chinhthuc-Sinhhoc-K18-M215-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 216 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/wvqe5m2dt144fbl/De-Chinhthuc-Sinhhoc-K18-M216-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 217 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/2jx0j7xu5fzlmel/De-Chinhthuc-Sinhhoc-K18-M217-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 218 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/uctx3tt2gnbxtpk/De-Chinhthuc-Sinhhoc-K18-M218-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 219 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/g7j99ldqc23opax/De-Chinhthuc-Sinhhoc-K18-M219-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 220 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/8pv6014c8ernh8p/De-Chinhthuc-Sinhhoc-K18-M220-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 221 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/l6127jwbt0d84w8/De-Chinhthuc-Sinhhoc-K18-M221-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 222 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/cnmobtx30odrqen/De-Chinhthuc-Sinhhoc-K18-M222-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 223 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/3tmevyl00b38cwf/De-Chinhthuc-Sinhhoc-K18-M223-pdf.pdf?dl=0"));
        examItems.add(new ExamItem(0,"Mã đề Sinh Học 224 năm 2018","dapansinhhoc2018","https://www.dropbox.com/s/ykhi7dv781blftm/dapan_sinhhoc2018.pdf?dl=0","https://www.dropbox.com/s/2bg4a8nd8kt3pgc/De-Chinhthuc-Sinhhoc-K18-M224-pdf.pdf?dl=0"));


        // The adapter is built after every add above, so its starting list already holds all 25
        // entries.
        examAdapter=new ExamAdapter(getApplicationContext(),examItems);
        // With a span count of 1 every row fills the full width, so the span lookup below only
        // changes the layout if this count is raised.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // Header rows span the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers return the full span count and other rows return 1. With the count set
                // to 1, position 0 and position 5 both get 1. If the count were 2, a header would
                // get 2 and fill its row, while ordinary entries would sit two per row.
                return examAdapter.isHeader(position)?layoutManager.getSpanCount():1;
            }
        });

        // The layout manager and the adapter are attached last, once the span lookup is in place
        // and the list is complete, so the first layout pass sees the final data and spans.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(examAdapter);
    }
}
