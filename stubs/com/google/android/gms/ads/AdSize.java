// Stand-in for the mobile ads service (not rebuilt here): no ad ever loads, so no listener fires.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
