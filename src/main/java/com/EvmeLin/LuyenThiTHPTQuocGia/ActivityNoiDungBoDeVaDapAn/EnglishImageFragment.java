package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import c.a.a.p.h.j;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

/**
 * Shows one image loaded from the "nd" argument, with a progress bar until it arrives.
 */
public class EnglishImageFragment extends Fragment {
    public static EnglishImageFragment newInstance(String nd) {
        EnglishImageFragment fragment = new EnglishImageFragment();
        Bundle b = new Bundle();
        b.putString("nd",nd);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView=inflater.inflate( R.layout.fragment_fragment_tieng_anh,container,false);
        // trim() throws NullPointerException if the "nd" argument was never set. Only newInstance
        // sets it.
        final String s=getArguments().getString("nd").trim();
        ImageView imageView=rootView.findViewById(R.id.imageScroll);
        final ProgressBar progressBar=rootView.findViewById(R.id.progress);
        // The bar is shown before the request starts.
        progressBar.setVisibility(View.VISIBLE);
        c.a.a.a_2 requestBuilder = c.a.a.e_2.a(getActivity())
                .a(s);
        requestBuilder.a_10(c.a.a.l.i.b_2.SOURCE);
        requestBuilder.a_6(Integer.MIN_VALUE, Integer.MIN_VALUE);
        requestBuilder.a_11(new c.a.a.p.d_2<String, c.a.a.l.k.f.b_2>() {
            @Override
            public boolean a(Exception e, String model, j<c.a.a.l.k.f.b_2> target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean a(c.a.a.l.k.f.b_2 resource, String s, j<c.a.a.l.k.f.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Only this callback hides the bar. If the other callback runs, the bar stays
                // visible.
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.a(imageView);
        return rootView;
    }
}
