// Stand-in for the mobile ads service (not rebuilt here): no ad ever loads, so no listener fires.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
