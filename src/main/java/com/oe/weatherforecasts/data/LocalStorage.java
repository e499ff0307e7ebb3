/*
 * Holds one process-wide SharedPreferences handle for string and boolean values; getInstance makes
 * the single instance and init binds it to the app's preference file.
 */
package com.oe.weatherforecasts.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.oe.weatherforecasts.utils.AppConstants;

/** The app's SharedPreferences; init must run before the get and save methods. */
public class LocalStorage {
    private static LocalStorage sInstance;
    private SharedPreferences mPrefs;

    /**
     * synchronized, so threads racing on the first call still share one instance.
     */
    public static synchronized LocalStorage getInstance() {
        if (sInstance == null) sInstance = new LocalStorage();
        return sInstance;
    }

    public LocalStorage init(Context context) {
        // Uses the application context, and each call rebinds to the same file, as
        // AppDataManager's constructor does on every construction.
        mPrefs = context.getApplicationContext().getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE);
        return this;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        mPrefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
