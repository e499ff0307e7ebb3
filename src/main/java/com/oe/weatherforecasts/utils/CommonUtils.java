package com.oe.weatherforecasts.utils;

import android.app.Activity;

public class CommonUtils {

    /**
     * Shows the shared interstitial when it has loaded; the first call only starts loading it.
     */
    public static void showFullAds(Activity activity) {
        AdUtils.loadFullScreenAdvertising(activity);
    }
}
