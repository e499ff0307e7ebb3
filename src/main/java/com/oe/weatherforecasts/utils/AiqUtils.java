/*
 * Maps an air-quality index to a label, a description string and a color resource using six bands
 * with inclusive upper bounds 50, 100, 150, 200 and 300, plus everything above. All three methods
 * repeat the same thresholds, so changing a band means editing each of them.
 */
package com.oe.weatherforecasts.utils;

import android.content.Context;

import com.oe.weatherforecasts.R;

public class AiqUtils {
    /**
     * Example: aqi 120 fails the 50 and 100 checks and passes the 150 check, giving aiq_101_150. A
     * value of exactly 100 stays in the second band. Negative values land in the first band and
     * anything above 300, even above 500, lands in the last.
     */
    public static String getStatus(Context context, int aqi) {
        if (aqi <= 50) {
            return context.getString(R.string.aiq_0_50);
        }
        if (aqi <= 100) {
            return context.getString(R.string.aiq_51_100);
        }
        if (aqi <= 150) {
            return context.getString(R.string.aiq_101_150);
        }
        if (aqi <= 200) {
            return context.getString(R.string.aiq_151_200);
        }
        if (aqi <= 300) {
            return context.getString(R.string.aiq_201_300);
        }
        return context.getString(R.string.aiq_301_500);
    }

    public static String getDes(Context context, int aqi) {
        if (aqi <= 50) {
            return context.getString(R.string.aiq_0_50_des);
        }
        if (aqi <= 100) {
            return context.getString(R.string.aiq_51_100_des);
        }
        if (aqi <= 150) {
            return context.getString(R.string.aiq_101_150_des);
        }
        if (aqi <= 200) {
            return context.getString(R.string.aiq_151_200_des);
        }
        if (aqi <= 300) {
            return context.getString(R.string.aiq_201_300_des);
        }
        return context.getString(R.string.aiq_301_500_des);
    }

    /**
     * Returns a color resource id, not a color value; the caller must resolve it.
     */
    public static int getColor(int aqi) {
        if (aqi <= 50) {
            return R.color.aqi_1;
        }
        if (aqi <= 100) {
            return R.color.aqi_2;
        }
        if (aqi <= 150) {
            return R.color.aqi_3;
        }
        if (aqi <= 200) {
            return R.color.aqi_4;
        }
        if (aqi <= 300) {
            return R.color.aqi_5;
        }
        return R.color.aqi_6;
    }
}
