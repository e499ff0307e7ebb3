/*
 * Holds four host roots and the relative paths that ApiHelper's @GET annotations take. The braced
 * parts of a path, such as {location_key}, are filled from @Path arguments of the same name.
 */
package com.oe.weatherforecasts.data.network;

public final class ApiEndPoint {

    // Domain (the Java system property weather.server, when set, replaces each of them)
    public static final String BASE_ACCUWEATHER = System.getProperty("weather.server", "https://api.accuweather.com");
    /**
     * These values are read once, when the class is first initialised, so the property has to be
     * set before then to have any effect.
     */
    public static final String BASE_SUNRISE_SET = System.getProperty("weather.server", "https://api.sunrise-sunset.org");
    public static final String BASE_DARKSKY_NET = System.getProperty("weather.server", "https://api.darksky.net");
    public static final String BASE_AIR_QUALITY = System.getProperty("weather.server", "https://api.waqi.info");

    // Accuweather Endpoint
    public final static String ENDPOINT_LIST_LANGUAGE = "/translations/v1/languages";
    public final static String ENDPOINT_LOCATION_BY_IP = "/locations/v1/cities/ipaddress";
    public final static String ENDPOINT_CITY_SEARCH = "/locations/v1/cities/search";
    public final static String ENDPOINT_GEO_SEARCH = "/locations/v1/cities/geoposition/search";
    public final static String ENDPOINT_TEXT_SEARCH = "/locations/v1/search";
    public final static String ENDPOINT_AUTO_COMPLETE_SEARCH = "/locations/v1/cities/autocomplete";
    public final static String ENDPOINT_CURRENT_CONDITION = "/currentconditions/v1/{location_key}";
    public final static String ENDPOINT_INDICES_1_DAY = "/indices/v1/daily/1day/";
    public final static String ENDPOINT_ALARM_1_DAY = "/alarms/v1/1day/{location_key}";
    public final static String ENDPOINT_FORECAST_15_DAYS = "/forecasts/v1/daily/15day/{location_key}";
    /**
     * The path asks for the hourly forecast covering 24 hours.
     */
    public final static String ENDPOINT_FORECAST_72_HOURS = "/forecasts/v1/hourly/24hour/{location_key}";

    // Sun rise set
    public final static String ENDPOINT_SUNRISE = "/json?";

    //DARK SKY
    public final static String ENDPOINT_DARK_FORCAST = "/forecast/{token}/{geo}";

    //air quality
    public final static String ENDPOINT_AIR_QUALITY = "/feed/{geo_path}/";
}
