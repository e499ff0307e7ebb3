/*
 * Holds shared constant values: a log tag, status strings, preference and database names, seed
 * asset paths, a timestamp pattern, intent extra keys and update intervals.
 */
package com.oe.weatherforecasts.utils;

public final class AppConstants {

    /**
     * Sentinel value -1 meaning no index.
     */
    public static final long NULL_INDEX = -1L;

    public static final String TAG = "ImoLog";

    public static final String STATUS_CODE_SUCCESS = "success";

    public static final String STATUS_CODE_FAILED = "failed";

    public static final int API_STATUS_CODE_LOCAL_ERROR = 0;

    public static final String PREF_NAME = "ssv_android_app";

    public static final String DB_NAME = "ssv_android_app.db";

    public static final String SEED_DATABASE_OPTIONS = "seed/options.json";
    public static final String SEED_DATABASE_QUESTIONS = "seed/questions.json";

    /**
     * Gives a four-digit year down to seconds, with an underscore between the date and time parts.
     */
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";

    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Values in minutes: 30, 60, 120 and 180.
     */
    public static final int INTERVAL_UPDATE_30_MIN = 30;
    public static final int INTERVAL_UPDATE_1_HOUR = 60;
    public static final int INTERVAL_UPDATE_2_HOUR = 120;
    public static final int INTERVAL_UPDATE_3_HOUR = 180;
    /**
     * Milliseconds, unlike the minute values above: 60 * 60 * 1000 = 3,600,000, which is one hour.
     */
    public static final int INTERVAL_UPDATE = 60 * 60 * 1000;
    public static final String BROAD_CAST_EXTRA = "BROAD_CAST_EXTRA";
    public static final String EXTRA_FIST_RUN = "EXTRA_FIST_RUN";
    public static final String EXTRA_PAGE_ID = "EXTRA_PAGE_ID";
    public static final String EXTRA_COMMAND = "EXTRA_COMMAND";
    public static final String EXTRA_NEW_APP_LINK = "EXTRA_NEW_APP_LINK";
    public static final String EXTRA_CMD_LOAD_ALL = "EXTRA_CMD_LOAD_ALL";
    public static final String EXTRA_CMD_LOAD_PAGE = "EXTRA_CMD_LOAD_PAGE";
    public static final String EXTRA_CMD_RELOAD_PAGE = "EXTRA_CMD_RELOAD_PAGE";
    public static final String EXTRA_CMD_HANDLE_ONGOING = "EXTRA_CMD_HANDLE_ONGOING";

    /**
     * Integer result codes: 0 for failure, 1 for success.
     */
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;

    private AppConstants() {
        // This utility class is not publicly instantiable
    }
}
