package com.EvmeLin.LuyenThiTHPTQuocGia.database;

/**
 * Runs a screen's next step after an interstitial ad. No interstitial ad unit is named anywhere in
 * the app, so showAd hands on to the callback at once.
 */
public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    public void showAd(AdCallback callback) {
        callback.onAdClosed();
    }

    public interface AdCallback {
        void onAdClosed();
    }
}
