/*
 * Key strings for stored settings such as ad unit ids, privacy link, login state and token;
 * AdUtils reads the banner id under one of them.
 */
package com.oe.weatherforecasts.utils;

public class Constants {

    public static String IS_LOGIN = "isLogin";
    public static String PRIVACY_URL = "PRIVACY_URL";
    public static String INTERS_AD_ID = "INTERS_AD_ID";

    public static String BANNER_AD_ID = "BANNER_AD_ID";
    public static String NATIVE_AD_ID = "NATIVE_AD_ID";
    public static String SHOW_ADS = "SHOW_ADS";
    public static String TOKEN = "TOKEN";
}
