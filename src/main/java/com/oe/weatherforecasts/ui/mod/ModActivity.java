/*
 * Asks WeatherService to load all data, then closes itself without ever showing a layout, so it
 * serves only as a launch point.
 */
package com.oe.weatherforecasts.ui.mod;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.oe.weatherforecasts.service.WeatherService;
import com.oe.weatherforecasts.utils.LogUtils;
import com.oe.weatherforecasts.utils.AppConstants;

public class ModActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, WeatherService.class);
        intent.putExtra(AppConstants.EXTRA_COMMAND, AppConstants.EXTRA_CMD_LOAD_ALL);
        // The service is started only below Android O; on O and later the intent is built but not
        // sent, and the activity just logs and closes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(intent);
        }
        LogUtils.LOG_VIEW("********************MOD*********");
        finishAndRemoveTask();
    }
}
