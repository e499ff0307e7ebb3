// Stand-in for Google Mobile Ads' InterstitialAd (no ad server here): never loaded; every load fails and
// the listener set at that moment hears onAdFailedToLoad on the main looper; show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(2));
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
