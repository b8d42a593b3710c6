// Stand-in for the ad SDK's InterstitialAd (no registry here serves the SDK): loadAd reports
// onAdLoaded() later on the main thread, and show() logs the ad unit id in place of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    /**
     * The context is ignored here, while the SDK's constructor uses it.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and onAdLoaded always follows on the next main-looper pass, never a
     * failure; the SDK fetches an ad over the network and may report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Only logs the unit id under tag InterstitialAd, even before loading; the SDK shows a
     * full-screen ad once loaded.
     */
    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId);
    }
}
