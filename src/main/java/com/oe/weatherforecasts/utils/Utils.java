/*
 * Small app helpers: a per-install id kept in local storage, the app's version name and code read
 * from the package manager, and a Retrofit response body turned into a JSON object.
 */
package com.oe.weatherforecasts.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oe.weatherforecasts.data.LocalStorage;

import org.json.JSONObject;

import java.util.UUID;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class Utils {

    /** A random id made on the first call and kept in the app's preferences. */
    public static String getDeviceId(Context context) {
        LocalStorage storage = LocalStorage.getInstance().init(context);
        String id = storage.getString("DEVICE_ID", null);
        // Only the first call finds no stored id; it saves a new random UUID so every later call
        // returns the same string.
        if (id == null) {
            id = UUID.randomUUID().toString();
            storage.saveString("DEVICE_ID", id);
        }
        return id;
    }

    public static String getAppVersion(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getAppVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception in an unchecked one so the two version getters need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The body as a JSON object; null for a non-2xx answer or an empty or malformed body. */
    public static JSONObject getResponseData(Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return null;
            String text = body.string();
            return text.isEmpty() ? null : new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
