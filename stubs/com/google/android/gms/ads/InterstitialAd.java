package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's interstitial: no network and no ad. An ad counts as loaded once
 * loadAd was called; show() shows nothing and logs the ad unit id it was asked to show.
 */
public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad: here only a log line. */
    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId);
    }
}
