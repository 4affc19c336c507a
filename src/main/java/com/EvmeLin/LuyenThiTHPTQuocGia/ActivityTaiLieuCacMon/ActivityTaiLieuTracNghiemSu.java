package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityTaiLieuCacMon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.EvmeLin.LuyenThiTHPTQuocGia.ActivityScreenSpalsh;
import com.EvmeLin.LuyenThiTHPTQuocGia.R;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.DocumentDatabaseHelper;
import com.EvmeLin.LuyenThiTHPTQuocGia.database.ExamItem;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.i;

import java.util.ArrayList;

public class ActivityTaiLieuTracNghiemSu extends c_2
{
    RecyclerView recyclerView;
    TaiLieuAdapter adapter;
    ArrayList<ExamItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tai_lieu_trac_nghiem_su);
        recyclerView = findViewById(R.id.rvDanhSachMonAn);

        // The banner block runs only when the shared ad list is non-empty, and it reads entries 0
        // and 1 of that list.
        if(ActivityScreenSpalsh.adList.size()!=0)
        {
            final LinearLayout adContainer = findViewById(R.id.quangcaobn);

            i.a(this.getApplicationContext(),ActivityScreenSpalsh.adList.get(0).getId());

            final e_2 banner = new e_2(ActivityTaiLieuTracNghiemSu.this);
            banner.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
            banner.setAdSize(d_2.d);
            adContainer.addView(banner);
            final com.google.android.gms.ads.c_2.a_2 adRequest = new com.google.android.gms.ads.c_2.a_2();

            banner.a(adRequest.a());
            banner.setAdListener(new com.google.android.gms.ads.a_2()
            {
                @Override
                public void d() {
                    super.d();
                    // The container is made visible only from this listener callback, so until
                    // then it keeps whatever visibility the layout gives it.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // This placeholder at index 0 has empty fields. The adapter treats position 0 as the
        // header and never binds it, so documents start at position 1 (5 rows from the table give
        // 6 items).
        items.add(new ExamItem(0,"","","",""));
        items.addAll(DocumentDatabaseHelper.getInstance(this.getApplicationContext()).getDocuments("tailieu_LichSu"));
        adapter = new TaiLieuAdapter(this.getApplicationContext(),items);

        final GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(),1);
        layoutManager.a(new GridLayoutManager.c_2()
        {
            @Override
            public int a(int position) {
                return adapter.isHeader(position) ? layoutManager.M() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
