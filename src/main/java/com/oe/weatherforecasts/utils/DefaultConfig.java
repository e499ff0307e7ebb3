/*
 * Default setting values and unit codes, held as interface constants. Boolean pairs encode a
 * two-way choice, for example TEMP_UNIT_C true means Celsius. Int codes number the speed units 1
 * to 6 and the pressure units 1 to 5.
 */
package com.oe.weatherforecasts.utils;

public interface DefaultConfig {

    boolean SHOW_SECTION = true;
    boolean HIDE_SECTION = false;

    long TIME_REPEAT = 8;
    boolean HIDE_NOTIFICATION = false;
    boolean SHOW_NOTIFICTION = false;

    boolean DISTANCE_UNIT_KM = true;
    boolean DISTANCE_UNIT_MI = false;
    boolean PRECIPTION_UNIT_MM = true;
    boolean PRECIPTION_UNIT_INC = false;

    boolean TEMP_UNIT_C = true;
    boolean TEMP_UNIT_F = false;
    boolean TIME_FORMAT_UNIT_12H = true;
    boolean TIME_FORMAT_UNIT_24H = false;
    int SPEED_UNIT_KMH = 1;
    int SPEED_UNIT_KPH = 2;
    int SPEED_UNIT_MPH = 3;
    int SPEED_UNIT_MS = 4;
    int SPEED_UNIT_BEAU = 5;
    int SPEED_UNIT_FTS = 6;
    int PRESSURE_UNIT_MBAR = 1;
    int PRESSURE_UNIT_INHG = 2;
    int PRESSURE_UNIT_PSI = 3;
    int PRESSURE_UNIT_BAR = 4;
    int PRESSURE_UNIT_MMHG = 5;
    int PRECIPITATION_CONDITION = 60;
    String LANGUAGE_DEFAULT = "en-us";
    /**
     * Update intervals in minutes, matching the INTERVAL_UPDATE_* minute values in AppConstants.
     */
    int UPDATE_TIME_DEFAULT = 30;
    int UPDATE_TIME_1H = 60;
    int UPDATE_TIME_2H = 120;
    int UPDATE_TIME_3H = 180;
}
