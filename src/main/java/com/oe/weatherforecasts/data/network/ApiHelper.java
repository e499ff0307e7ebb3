/*
 * Declares the Retrofit calls to four weather services, and each call returns an RxJava Observable
 * of the parsed reply. Every method carries a Domain-Name header whose value is one of the four
 * server-name keys below, which tags the request with the service it belongs to, while the
 * relative path comes from ApiEndPoint. Arguments enter the URL in two ways: @Path values replace
 * the braced segment of the same name, and @Query values are appended as name=value pairs. The
 * Accuweather calls pass the API key as an apikey query parameter, the Dark Sky call puts its
 * token in the path, and the air-quality call sends its token as a query parameter.
 */
package com.oe.weatherforecasts.data.network;

import com.oe.weatherforecasts.data.network.model.accuweather.AlarmItem;
import com.oe.weatherforecasts.data.network.model.accuweather.HourlyForecastItem;
import com.oe.weatherforecasts.data.network.model.accuweather.LanguageItem;
import com.oe.weatherforecasts.data.network.response.AirQualityIndexResponse;
import com.oe.weatherforecasts.data.network.response.AutoCompleteSearchResponse;
import com.oe.weatherforecasts.data.network.response.CurrentConditionResponse;
import com.oe.weatherforecasts.data.network.response.DailyForecastResponse;
import com.oe.weatherforecasts.data.network.response.DarkSkyResponse;
import com.oe.weatherforecasts.data.network.response.GeopositionSearchResponse;
import com.oe.weatherforecasts.data.network.response.LocationByIPResponse;
import com.oe.weatherforecasts.data.network.response.SunRiseSetResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiHelper {

    String ACCUWEATHER_SERVER_NAME = "ACCUWEATHER_SERVER_NAME";
    String SUNRISE_SET_SERVER_NAME = "SUNRISE_SET_SERVER_NAME";
    String DARK_SKY_SERVERNAME = "DARK_SKY_SERVERNAME";
    String AQI_SERVER_NAME = "AQI_SERVER_NAME";


    /**
     * The return type is a list, so the reply body is parsed as a JSON array.
     */
    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_LIST_LANGUAGE)
    Observable<ArrayList<LanguageItem>> getLanguageSupport(@Query("apikey") String apiKey);

    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_LOCATION_BY_IP)
    Observable<LocationByIPResponse> getLocationByIP(@Query("apikey") String apiKey);

    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_GEO_SEARCH)
    Observable<GeopositionSearchResponse> geoSearch(
            @Query("apikey") String apiKey,
            @Query("q") String query,
            @Query("language") String language);

    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_AUTO_COMPLETE_SEARCH)
    Observable<AutoCompleteSearchResponse> autoCompleteSearch(
            @Query("apikey") String apiKey,
            @Query("q") String query,
            @Query("language") String language);

    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_CURRENT_CONDITION)
    Observable<ArrayList<CurrentConditionResponse>> getCurrentCondidion(
            @Path("location_key") String locatinKey,
            @Query("apikey") String apiKey,
            @Query("details") boolean isDetail,
            @Query("language") String language);

    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_ALARM_1_DAY)
    Observable<ArrayList<AlarmItem>> getAlarm(
            @Path("location_key") String locatinKey,
            @Query("apikey") String apiKey);

    /**
     * Takes the same placeholder and flags as getCurrentCondidion and adds metric, which also goes
     * out as true or false. Here the reply is a single object, not an array.
     */
    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_FORECAST_15_DAYS)
    Observable<DailyForecastResponse> getDailyForecast(
            @Path("location_key") String locatinKey,
            @Query("apikey") String apiKey,
            @Query("details") boolean isDetail,
            @Query("language") String language,
            @Query("metric") boolean isMetric
    );

    /**
     * Its path requests 24 hourly items, and the reply is parsed as a JSON array.
     */
    @Headers("Domain-Name: " + ACCUWEATHER_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_FORECAST_72_HOURS)
    Observable<ArrayList<HourlyForecastItem>> getHourlyForecast(
            @Path("location_key") String locatinKey,
            @Query("apikey") String apiKey,
            @Query("details") boolean isDetail,
            @Query("language") String language,
            @Query("metric") boolean isMetric
    );

    /**
     * The path has no placeholder, so every argument here travels as a query parameter. The int
     * format is sent as its decimal text.
     */
    @Headers("Domain-Name: " + SUNRISE_SET_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_SUNRISE)
    Observable<SunRiseSetResponse> getSunRiseSet(
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("date") String date,
            @Query("format") int format
    );

    /**
     * Both token and geo are spliced into the path, so Retrofit URL-encodes them as path segments.
     * units is the only query parameter.
     */
    @Headers("Domain-Name: " + DARK_SKY_SERVERNAME)
    @GET(ApiEndPoint.ENDPOINT_DARK_FORCAST)
    Observable<DarkSkyResponse> getDarkSkyForecast(
            @Path("token") String token,
            @Path("geo") String geo,
            @Query("units") String units);

    /**
     * The geo value replaces {geo_path}, and here the token is a query parameter rather than part
     * of the path.
     */
    @Headers("Domain-Name: " + AQI_SERVER_NAME)
    @GET(ApiEndPoint.ENDPOINT_AIR_QUALITY)
    Observable<AirQualityIndexResponse> getAQI(@Path("geo_path") String geo,
                                               @Query("token") String token);
}
