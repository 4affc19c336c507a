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

public class Activity_BoDeLichSuNam2017 extends AppCompatActivity
{

	/**
	 * Looked up by id in onCreate and given its layout manager and adapter as the last two steps
	 * there.
	 */
	RecyclerView recyclerView;
	/**
	 * Read by the span lookup on every layout pass, so it must be assigned before setLayoutManager
	 * and setAdapter run.
	 */
	ExamListAdapter adapter; 
	/**
	 * Filled only in onCreate, ending with 25 items: the placeholder at index 0 and codes 301 to
	 * 324 at indices 1 to 24.
	 */
	ArrayList<ExamItem> examList = new ArrayList<ExamItem>(); 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__bo_de_lich_su_nam2017);
		recyclerView = findViewById(R.id.rvDanhSachMonAn);


		// adList is a static list on ActivityScreenSpalsh; when it is empty the whole ad setup is
		// skipped and only the exam list is built.
		if(ActivityScreenSpalsh.adList.size()!=0)
		{
			final LinearLayout adContainer = findViewById(R.id.quangcaobn);
			// Entry 0 provides the id given to MobileAds.initialize and entry 1 the banner's ad
			// unit id, so this branch reads two entries and needs adList to hold at least two.
			MobileAds.initialize(getApplicationContext(), ActivityScreenSpalsh.adList.get(0).getId());
			final AdView adView = new AdView(Activity_BoDeLichSuNam2017.this);
			adView.setAdUnitId(ActivityScreenSpalsh.adList.get(1).getId());
			adView.setAdSize(AdSize.BANNER);
			adContainer.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
			// Shows the ad container only from the onAdLoaded() callback, so an ad that never reaches it
			// leaves the layout's own visibility in place.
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

		// The placeholder is added first because its position in the list matters; adding it later
		// would shift it away from index 0 and push the first real code, 301, off index 1.
		examList.add(new ExamItem(0,"","","","")); 
		// Every real entry passes 0 first and repeats the same third and fourth arguments; only
		// the title and the last URL change per code, so a new code is added by copying one line
		// and editing those two values.
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 301 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/xlf5x5go5vwrakk/301.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 302 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/lpcyejoikqyw7hm/302.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 303 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/9447uxi6rv18vn5/303.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 304 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/vf46ejlq35r5fj9/304.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 305 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/blj3ojhzyt5q5vo/305.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 306 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/k4urbkt2gjj75qe/306.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 307 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/w5euha0uktmtomp/307.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 308 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/allux8o8xvxa1x1/308.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 309 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/7vdid4wr6gys94s/309.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 310 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/zne7gwm3866sf6f/310.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 311 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/fld924nyj447ykj/311.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 312 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/8fu622lbnocb3xh/312.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 313 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/2mpnccbnpvts7tb/313.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 314 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/s2zcp5pjrkodg5g/314.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 315 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/jj14mekt2qskkpc/315.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 316 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/kr6fa7noukft4jo/316.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 317 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/g1nz9z25j3iig9x/317.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 318 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/eiskz8qlhxy7ltm/318.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 319 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/qk3vjsutbffa9ii/319.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 320 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/9oqb9zrbwcjnpah/320.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 321 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/az11h8j5vaiurmx/321.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 322 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/cl78p9odakvscb0/322.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 323 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/ug569gakjxyalxx/323.pdf?dl=0"));
		examList.add(new ExamItem(0,"Mã đề Lịch Sử 324 năm 2017","dapanlichsu2017","https://www.dropbox.com/s/zhy4n3sxvgq0v1d/dapan_lichsu.pdf?dl=0","https://www.dropbox.com/s/zuxhy850f6ei5f3/324.pdf?dl=0"));


		// The list is complete at this point; nothing later in onCreate adds items or notifies the
		// adapter, so later entries would not appear.
		adapter = new ExamListAdapter(getApplicationContext(),examList);
		// Uses one column, so non-header rows return span 1, and header positions return
		// layoutManager.getSpanCount().
		final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// With one column, getSpanCount() is 1, so both branches currently return 1,
					// e.g. position 0 gets 1 either way; a larger count passed to the constructor
					// would make header positions fill a full line while others take one column.
					return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
				}
			});
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

	}
}
