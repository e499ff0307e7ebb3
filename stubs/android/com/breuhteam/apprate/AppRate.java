// Stand-in for the AppRate library (not served here): counts launches in the SharedPreferences file "apprate" and,
// once the given number of launches and days since the first launch are reached, asks the user to rate the app:
// "Rate" opens the store page (market://details?id=<package>) and stops asking, "Later" starts counting anew.
package com.breuhteam.apprate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRate {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static void app_launched(Context context, String packageName, int daysUntilPrompt, int launchesUntilPrompt) {
        SharedPreferences preferences = context.getSharedPreferences("apprate", Context.MODE_PRIVATE);
        if (preferences.getBoolean("done", false)) return;
        long launches = preferences.getLong("launches", 0) + 1;
        long firstLaunch = preferences.getLong("first_launch", System.currentTimeMillis());
        preferences.edit().putLong("launches", launches).putLong("first_launch", firstLaunch).apply();
        if (launches < launchesUntilPrompt || System.currentTimeMillis() < firstLaunch + daysUntilPrompt * DAY_MILLIS) return;
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", (dialog, which) -> {
                    preferences.edit().putBoolean("done", true).apply();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .setNegativeButton("Later", (dialog, which) -> preferences.edit().remove("launches").remove("first_launch").apply())
                .show();
    }
}
