/*
 * Builds the OkHttp and Retrofit stack for the app's own backend on the first init of an instance,
 * and wraps the ApiService calls in methods that fill in device details. getInstance hands out a
 * shared instance. init must run before any request method, because it stores the Context and
 * creates the service those methods use, and calling them earlier fails on the null field. Later
 * init calls only swap the stored Context, since the client is built only while retrofit is null.
 * Every request is queued asynchronously with enqueue and reports to the caller's callback.
 */
package com.oe.weatherforecasts.data.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.oe.weatherforecasts.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class NetworkOperator {

    // The Java system property weather.server, when set, replaces it; a "/" is added when missing.
    private static String BASE_URL = System.getProperty("weather.server", "https://backend.example").replaceFirst("/?$", "/");
    private static String DEV_BASE_URL = "https://dev.backend.example";

    /**
     * Set by init and read by the request methods to get the device id and the locale's country.
     */
    private Context context;
    private Retrofit retrofit;
    private ApiService service;

    private static NetworkOperator defaultInstance = null;

    /**
     * The lock is taken only while no instance exists. The second null check stops two threads
     * that both passed the first check from creating two instances.
     */
    public static NetworkOperator getInstance() {
        if (defaultInstance == null) {
            synchronized (NetworkOperator.class) {
                if (defaultInstance == null) {
                    defaultInstance = new NetworkOperator();
                }
            }
        }
        return defaultInstance;
    }

    public NetworkOperator init(Context context) {

        this.context = context;
        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Bodies carry device and access tokens, so only a debuggable build logs them.
            loggingInterceptor.level((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // The logging interceptor sits at the application level and sees each call once.
            // Stetho is added as a network interceptor, so it sees requests as they go out on the
            // wire.
            OkHttpClient client = (new OkHttpClient.Builder())
                    .addInterceptor(loggingInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .build();

            service = retrofit.create(ApiService.class);
        }

        // Returning this lets callers chain getInstance().init(context) with a request method.
        return this;
    }

    public void registerDevice(String deviceToken, CancelableCallback<ResponseBody> callback) {
        String deviceId = Utils.getDeviceId(context);
        // The country comes from the locale in the app's resource configuration, so it follows the
        // device language setting. It is an empty string when that locale has no country.
        String countryCode = context.getResources().getConfiguration().locale.getCountry();
        // os is always sent as android. brand is the raw manufacturer, while model passes through
        // getDeviceName.
        service.registerDevice(deviceId, deviceToken, countryCode, "android", Build.MANUFACTURER,
                getDeviceName(), Build.VERSION.RELEASE).enqueue(callback);
    }

    public void updateDevice(String deviceToken, CancelableCallback<ResponseBody> callback) {
        String deviceId = Utils.getDeviceId(context);
        String countryCode = context.getResources().getConfiguration().locale.getCountry();
        service.updateUser(deviceId, deviceToken, countryCode, "android", Build.MANUFACTURER,
                getDeviceName(), Build.VERSION.RELEASE).enqueue(callback);
    }

    public void updateFcmToken(String accessToken, String deviceToken, CancelableCallback<ResponseBody> callback) {
        String countryCode = context.getResources().getConfiguration().locale.getCountry();
        service.updateFcmToken(accessToken, deviceToken, countryCode).enqueue(callback);
    }

    public void getConfig(CancelableCallback<ResponseBody> callback) {
        service.getConfig().enqueue(callback);
    }

    /**
     * When the model already starts with the manufacturer, only the model is used; otherwise the
     * two are joined. For example, samsung and SM-G950F give Samsung SM-G950F. The prefix test is
     * case-sensitive.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and leaves every other
     * character unchanged. Non-letters before that first letter keep the flag set, so 1abc becomes
     * 1Abc and hello world becomes Hello World.
     */
    private String capitalize(String str) {
        if (str.isEmpty()) {
            return str;
        }
        final char[] chars = str.toCharArray();
        final StringBuilder capitalized = new StringBuilder();
        // Starts true so that the first letter of the string counts as the start of a word.
        boolean whitespace = true;
        for (char ch : chars) {
            if (whitespace && Character.isLetter(ch)) {
                capitalized.append(Character.toUpperCase(ch));
                whitespace = false;
            } else {
                if (Character.isWhitespace(ch)) {
                    whitespace = true;
                }
                capitalized.append(ch);
            }
        }
        return capitalized.toString();
    }
}
