/*
 * Takes messages for error, database, API and view logging; the method bodies are empty, so
 * nothing is written.
 */
package com.oe.weatherforecasts.utils;

public class LogUtils {
    private static String LOG_TAG = "ERROR";

    public static void LOG_E(String s) {
    }

    public static void LOG_DB(String s) {
    }

    public static void LOG_API(String s) {
    }

    public static void LOG_VIEW(String s) {
    }
}
