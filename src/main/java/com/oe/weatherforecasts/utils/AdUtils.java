/*
 * Loads Google Mobile Ads: a banner placed into a caller's container and one shared interstitial.
 * All state sits in static fields, so it is shared across every screen in the process. The banner
 * ad unit id is read from LocalStorage under Constants.BANNER_AD_ID, while the interstitial id
 * comes from a string resource. The interstitial works in two phases: the first call creates it
 * and starts loading, later calls show it once it is loaded, and closing it starts the next load.
 */
package com.oe.weatherforecasts.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.LocalStorage;

public class AdUtils {
    /**
     * Latest banner. Each loadBannerAd call overwrites it. Its listeners change visibility only
     * while this field is non-null, so after the destroy observer clears it, late callbacks leave
     * the container alone.
     */
    private static AdView sBannerAdView;
    private static boolean isFirstTime = true;
    /**
     * A single interstitial for all callers. It is created on the first loadFullScreenAdvertising
     * call and never replaced.
     */
    private static InterstitialAd sInterstitialAd;

    /**
     * Builds a new banner on every call and adds it to the given container. The container is shown
     * once an ad loads and hidden if loading fails. The banner is destroyed, and let go, when the
     * screen passed as context is destroyed.
     */
    public static void loadBannerAd(Context context, LinearLayout adContainer) {
        try {
            sBannerAdView = new AdView(context);
            sBannerAdView.setAdSize(AdSize.BANNER);
            // An empty id is used when nothing is stored under the key.
            sBannerAdView.setAdUnitId(LocalStorage.getInstance().init(context).getString(Constants.BANNER_AD_ID, ""));
            adContainer.addView(sBannerAdView);
            // The banner is captured locally so the observer destroys exactly this one even after
            // a later call replaces the field. The field is cleared only if it still points here.
            // The cast below requires context to be a LifecycleOwner; otherwise the
            // ClassCastException is caught after the banner was added but before any ad is
            // requested.
            AdView banner = sBannerAdView;
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    banner.destroy();
                    if (sBannerAdView == banner) sBannerAdView = null;
                }
            });
            if (sBannerAdView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                sBannerAdView.loadAd(adRequest);
                sBannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (sBannerAdView != null) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (sBannerAdView != null) {
                            adContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        if (sBannerAdView != null) {
                            adContainer.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, leaving the container as it was.
            e.printStackTrace();
        }
    }

    /**
     * The first call only creates the ad and requests it, showing nothing. Each later call shows
     * the ad if loading has finished and otherwise does nothing. For example: call one loads, call
     * two before the load completes shows nothing, and call three after it shows the ad.
     */
    public static void loadFullScreenAdvertising(Context context) {
        try {
            if (sInterstitialAd == null) {
                sInterstitialAd = new InterstitialAd(context);
                sInterstitialAd.setAdUnitId(context.getString(R.string.admodFullAds));
                if (sInterstitialAd != null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    sInterstitialAd.loadAd(adRequest);
                    sInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Reloading on close readies an ad for the next call. The failure
                            // callbacks only call super, so after a failed load isLoaded stays
                            // false and later calls show nothing.
                            if (sInterstitialAd != null) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                sInterstitialAd.loadAd(adRequest);
                            }
                        }
                    });
                }
            } else {
                if (sInterstitialAd.isLoaded()) {
                    if (sInterstitialAd != null) {
                        sInterstitialAd.show();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void closeAd() {

    }

    /**
     * Destroys only the banner the static field points to, the most recent one. The field stays
     * set afterwards.
     */
    public static void adBannerDestroy() {
        if (sBannerAdView != null) {
            sBannerAdView.destroy();
        }
    }
}
