// Stand-in for the mobile ads service (not rebuilt here): no ad ever loads, so no listener fires.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

/** A banner that stays empty: loadAd requests nothing, so the listener is never called. */
public class AdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
