// Stand-in for the mobile ads service (not rebuilt here): no ad ever loads, so no listener fires.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
