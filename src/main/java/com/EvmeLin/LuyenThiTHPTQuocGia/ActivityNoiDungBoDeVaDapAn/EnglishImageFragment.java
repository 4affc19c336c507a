/*
 * Loads an image from the URL passed as the "nd" argument into an ImageView using Glide. A
 * progress bar shows while the request runs, and on failure a short "Error" toast appears. Both
 * Glide callbacks hide the progress bar and return false, so Glide still applies its own result to
 * the ImageView.
 */
package com.EvmeLin.LuyenThiTHPTQuocGia.ActivityNoiDungBoDeVaDapAn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.Target;

import com.EvmeLin.LuyenThiTHPTQuocGia.R;

public class EnglishImageFragment extends Fragment {
    /**
     * Stores the image URL in the arguments, which the fragment system keeps when it recreates the
     * fragment.
     */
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
        // Surrounding whitespace is trimmed from the URL. The argument must be present, because
        // trim on a null string throws.
        final String imageUrl=getArguments().getString("nd").trim();
        ImageView imageView=rootView.findViewById(R.id.imageScroll);
        final ProgressBar progressBar=rootView.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        com.bumptech.glide.DrawableRequestBuilder<String> requestBuilder = com.bumptech.glide.Glide.with(getActivity())
                .load(imageUrl);
        // SOURCE caches the original downloaded data on disk, so reopening the page can decode the
        // image again without downloading it.
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        // SIZE_ORIGINAL decodes the image at its full pixel size rather than shrinking it to the
        // ImageView's bounds.
        requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        requestBuilder.listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                return false;
            }
            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String s, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.into(imageView);
        return rootView;
    }
}
