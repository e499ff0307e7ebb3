package com.oe.weatherforecasts.utils;

import android.content.Context;

import com.oe.weatherforecasts.R;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

/**
 * Moon phase images by age and the next full and new moon dates from the mean synodic month.
 */
public class MoonUtils {
    private static final double SYNODIC_DAYS = 29.530588853;
    private static final double SYNODIC_MS = SYNODIC_DAYS * 24 * 60 * 60 * 1000;
    /** A new moon: 2000-01-06 18:14 UTC. */
    private static final long NEW_MOON_2000 = 947182440000L;
    private static final int[] PHASES = {R.drawable.moon_phase_0, R.drawable.moon_phase_1, R.drawable.moon_phase_2,
            R.drawable.moon_phase_3, R.drawable.moon_phase_4, R.drawable.moon_phase_5, R.drawable.moon_phase_6,
            R.drawable.moon_phase_7};

    /**
     * Age in days since the new moon: 0 new, about 7 first quarter, about 15 full, about 22 last quarter.
     */
    public static int getMoonImageByAge(Context context, int age) {
        return PHASES[(int) Math.round(age * 8 / SYNODIC_DAYS) % 8];
    }

    public static String getFullMoon(Context context) {
        return format(context, next(SYNODIC_MS / 2));
    }

    public static String getNewMoon(Context context) {
        return format(context, next(0));
    }

    /**
     * The first moment after now that lies a whole number of synodic months after the reference
     * new moon plus the offset.
     */
    private static long next(double offset) {
        double start = NEW_MOON_2000 + offset;
        return (long) (start + Math.ceil((System.currentTimeMillis() - start) / SYNODIC_MS) * SYNODIC_MS);
    }

    private static String format(Context context, long time) {
        return DateUtils.formatDateTime(context, new DateTime(time), DateUtils.FORMAT_SHOW_DATE);
    }
}
