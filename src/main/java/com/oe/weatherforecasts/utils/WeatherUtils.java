/*
 * Turns a forecast icon code into a drawable id for the weather icon or the screen background,
 * through one shared category number, and builds the URL of an embedded radar map for a position.
 */
package com.oe.weatherforecasts.utils;

import android.content.Context;

import com.oe.weatherforecasts.R;

import java.util.Locale;

/**
 * Maps AccuWeather icon codes (1-44) to drawables by category.
 */
public class WeatherUtils {

    /**
     * The category of an icon code: 0 sunny, 1 partly cloudy, 2 cloudy, 3 fog, 4 showers,
     * 5 thunder, 6 rain, 7 snow/ice, 8 hot/cold/windy, 9 clear night, 10 cloudy night.
     */
    private static int getCategory(int code) {
        if (code == 1 || code == 2) return 0;
        if (code >= 3 && code <= 5) return 1;
        if (code == 11) return 3;
        if (code == 12 || code == 13 || code == 14 || code == 39 || code == 40) return 4;
        if ((code >= 15 && code <= 17) || code == 41 || code == 42) return 5;
        if (code == 18) return 6;
        if ((code >= 19 && code <= 26) || code == 29 || code == 43 || code == 44) return 7;
        if (code >= 30 && code <= 32) return 8;
        if (code == 33 || code == 34) return 9;
        if (code >= 35 && code <= 38) return 10;
        // Every code not matched above lands here as cloudy, including 6, 7, 8, 9, 10, 27, 28 and
        // anything below 1 or above 44.
        return 2;
    }

    /**
     * Indexed by category, so its order must match getCategory's numbering and the BACKGROUNDS
     * array; for example code 40 gives category 4 and the showers drawable.
     */
    private static final int[] ICONS = {R.drawable.ic_wx_sunny, R.drawable.ic_wx_partly_cloudy, R.drawable.ic_wx_cloudy,
            R.drawable.ic_wx_fog, R.drawable.ic_wx_showers, R.drawable.ic_wx_thunder, R.drawable.ic_wx_rain,
            R.drawable.ic_wx_snow, R.drawable.ic_wx_extreme, R.drawable.ic_wx_clear_night, R.drawable.ic_wx_cloudy_night};

    private static final int[] BACKGROUNDS = {R.drawable.bg_wx_sunny, R.drawable.bg_wx_partly_cloudy, R.drawable.bg_wx_cloudy,
            R.drawable.bg_wx_fog, R.drawable.bg_wx_showers, R.drawable.bg_wx_thunder, R.drawable.bg_wx_rain,
            R.drawable.bg_wx_snow, R.drawable.bg_wx_extreme, R.drawable.bg_wx_clear_night, R.drawable.bg_wx_cloudy_night};

    /**
     * The placeholders do not move, so animated and still icons are the same drawable.
     */
    public static int getIconWeather(Context context, int code, boolean animated) {
        return ICONS[getCategory(code)];
    }

    public static int getBgWeather(Context context, int code) {
        return BACKGROUNDS[getCategory(code)];
    }

    public static String getWindyUrl(double lat, double lng) {
        // Locale.US keeps a dot as the decimal sign in any device locale; %.3f rounds, so 51.5 and
        // -0.1 become 51.500 and -0.100.
        return String.format(Locale.US, "https://embed.windy.com/embed2.html?lat=%.3f&lon=%.3f&zoom=6&overlay=radar&marker=true", lat, lng);
    }
}
