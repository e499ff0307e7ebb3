/*
 * Declares the app's own backend calls as plain Retrofit Call objects whose body comes back raw as
 * ResponseBody, with no model parsing. The paths are relative and have no leading slash, so
 * NetworkOperator resolves them against its base URL, which it forces to end in '/'. The posts
 * send form-encoded fields, which is why they carry @FormUrlEncoded: Retrofit rejects @Field
 * parameters without it.
 */
package com.oe.weatherforecasts.data.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("api/weather/weather-get-config")
    Call<ResponseBody> getConfig();

    /**
     * updateUser and registerDevice post the same seven fields to the same create-user path. Only
     * the method name differs.
     */
    @FormUrlEncoded
    @POST("api/weather/create-user")
    Call<ResponseBody> updateUser(@Field("device_id") String deviceId,
                                  @Field("firebase_token") String firebaseToken,
                                  @Field("country_code") String countryCode,
                                  @Field("os") String os,
                                  @Field("brand") String brand,
                                  @Field("model") String model,
                                  @Field("os_version") String osVersion);

    @FormUrlEncoded
    @POST("api/weather/create-user")
    Call<ResponseBody> registerDevice(@Field("device_id") String deviceId,
                                      @Field("firebase_token") String firebaseToken,
                                      @Field("country_code") String countryCode,
                                      @Field("os") String os,
                                      @Field("brand") String brand,
                                      @Field("model") String model,
                                      @Field("os_version") String osVersion);

    /**
     * Sends the current access token as a query parameter on a GET.
     */
    @GET("api/weather/refresh")
    Call<ResponseBody> refreshToken(@Query("access_token") String accessToken);

    /**
     * The access token goes in the query string, while the Firebase token and the country go in
     * the form body.
     */
    @FormUrlEncoded
    @POST("api/weather/update-user")
    Call<ResponseBody> updateFcmToken(@Query("access_token") String accessToken,
                                      @Field("firebase_token") String firebaseToken,
                                      @Field("country_code") String country);

}
