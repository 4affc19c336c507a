// Stand-in for the mobile ads service (not rebuilt here): no ad ever loads, so no listener fires.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
