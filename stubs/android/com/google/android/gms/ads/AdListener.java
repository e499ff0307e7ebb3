// Stand-in for Google Mobile Ads' AdListener (no ad SDK here): callbacks an ad view or interstitial calls;
// a failure reaches onAdFailedToLoad(LoadAdError), which by default passes its code to onAdFailedToLoad(int).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.getCode());
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
