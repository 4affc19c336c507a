/*
 * Builds a one-column list screen of 2017 history exam codes. onCreate inflates the layout and,
 * when ActivityScreenSpalsh's shared adList is non-empty, attaches a banner ad. It then fills
 * examList with a placeholder followed by 24 exam entries and hands the list to ExamListAdapter. A
 * GridLayoutManager lays the rows out, and its span lookup asks that adapter which positions are
 * headers. The lookup reads the adapter field, which is assigned before the layout manager is
 * attached, so it is never null when the lookup is queried.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.BoDeNam2017;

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

public class Activity_BoDeHoaHocNam2017 extends AppCompatActivity
{

	RecyclerView recyclerView;
	ExamListAdapter adapter; // Khai báo đối tượng adapter
	ArrayList<ExamItem> examList = new ArrayList<ExamItem>(); // Dữ liệu đầu vào
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__bo_de_hoa_hoc_nam2017);
		recyclerView = findViewById(R.id.rvDanhSachMonAn);

		if(ActivityScreenSpalsh.adList.size()!=0)
		{
			final LinearLayout adContainer = findViewById(R.id.quangcaobn);
			MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
			final AdView adView = new AdView(Activity_BoDeHoaHocNam2017.this);
			adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
			adView.setAdSize(AdSize.BANNER);
			adContainer.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
			// The container is set to VISIBLE only inside this onAdLoaded() override. Until then it keeps
			// the visibility given by the layout.
			adView.setAdListener(new AdListener()
			{
					@Override
					public void onAdLoaded()
					{
						super.onAdLoaded();
						adContainer.setVisibility(View.VISIBLE);
					}
			});
		}

		examList.add(new ExamItem(0,"","","","")); // Do có 1 dòng header nên ta add 1 phầu tử FAKE, (phầu tử này sẽ dành cho header)
		examList.add(new ExamItem(0,"Mã đề Hóa Học 201 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/7az7pyol568w0xh/201.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 202 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/7xn3sm14azvbk4m/202.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 203 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/sld31p0a3p0fbjs/203.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 204 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/hhlsbuvdoe8tv22/204.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 205 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/lq14xwka50msz54/205.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 206 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/8x44e20tooioxvz/206.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 207 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/l45k4qbmvui4xcm/207.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 208 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/i8b9szy0vvcbf2g/208.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 209 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/gdq4afcbtmkq7e3/209.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 210 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/w3f3eh07gvviv8a/210.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 211 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/7pz294dtosw03k5/211.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 212 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/lxa4u67ifn622tn/212.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 213 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/2aqxgx83eu6oeop/213.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 214 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/r3eko8z7esss2ri/214.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 215 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/iwwbwqq12uc922e/215.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 216 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/xy1nr3o16lraafd/216.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 217 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/mzk6jp8359jg17k/217.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 218 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/dt6p0a2gowd2ahf/218.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 219 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/i5cfsqcfwdrtqhr/219.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 220 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/hvr4m0hewkpg8jv/220.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 221 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/vsf90zsrjugwweb/221.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 222 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/novw2ihet9apwp7/222.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 223 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/v6bgsrnegn3bquh/223.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Hóa Học 224 năm 2017","dapanhoahoc2017","https://www.dropbox.com/s/6t4n4xhf39k2r7n/dapan_hoahoc.pdf?dl=0","https://www.dropbox.com/s/arl8v5armw2r105/224.pdf?dl=0"));



		adapter = new ExamListAdapter(getApplicationContext(),examList);
		// With a single column, ordinary rows use span 1. Positions the adapter reports as header
		// get layoutManager.getSpanCount() instead.
		final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
				}
			});
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

	}
}
