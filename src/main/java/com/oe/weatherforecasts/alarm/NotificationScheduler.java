/*
 * Schedules and cancels the daily broadcast alarm and builds the weather notification. setReminder
 * and cancelReminder both build the same broadcast PendingIntent through reminderIntent, so a
 * cancel matches the alarm that was set. weatherNotification reads location "0" and the
 * temperature unit from the DataManager held by ApplicationImpl's component, and returns null when
 * there is nothing to show.
 */
package com.oe.weatherforecasts.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.oe.weatherforecasts.ApplicationImpl;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.ui.splash.SplashActivity;
import com.oe.weatherforecasts.utils.WeatherUtils;

import java.util.Calendar;

/**
 * The daily reminder alarm, and the weather notification of location "0" that the reminder and
 * the ongoing notification show.
 */
public class NotificationScheduler {
    /**
     * Request code shared by set and cancel; together with the target class it identifies the
     * single reminder PendingIntent.
     */
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;
    private static final String CHANNEL_ID = "weather";

    /**
     * Repeats every day at hour:min, the first time today if that time is still ahead, else
     * tomorrow. Replaces any earlier reminder.
     */
    public static void setReminder(Context context, Class<?> cls, int hour, int min) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, min);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Example: at 9:30 with hour 8, today's 8:00 is already past, so the first alarm is 8:00
        // tomorrow; at 7:00 it is 8:00 today.
        if (time.before(Calendar.getInstance())) time.add(Calendar.DATE, 1);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Since API 19, repeating alarms are inexact, so delivery may drift from hour:min.
        am.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                reminderIntent(context, cls));
    }

    public static void cancelReminder(Context context, Class<?> cls) {
        PendingIntent pendingIntent = reminderIntent(context, cls);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        // Cancelling the PendingIntent as well means a later getBroadcast creates a fresh one.
        pendingIntent.cancel();
    }

    private static PendingIntent reminderIntent(Context context, Class<?> cls) {
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for the same request code and
        // target, which lets setReminder replace the reminder and cancelReminder find it; Android
        // 12 requires a mutability flag.
        return PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, new Intent(context, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Place and current temperature (in the chosen unit) of location "0"; null when it has no
     * current weather yet. Tapping it opens the app.
     */
    public static Notification weatherNotification(Context context, boolean ongoing) {
        DataManager dataManager = ((ApplicationImpl) context.getApplicationContext()).getComponent().getDataManager();
        LocationWeatherMapping location = dataManager.getLocationDataById("0");
        // currentTemp stays null until a first successful loadWeather stores it.
        if (location == null || location.getCurrentTemp() == null) return null;
        boolean isC = dataManager.getSetting().getUnitsSetting().isCDegreeUnit();
        // Rounded to a whole degree; for example, 21.6 in Celsius gives "22°C".
        String temp = Math.round(isC ? location.getCurrentTemp().getValueUnitC()
                : location.getCurrentTemp().getValueUnitF()) + (isC ? "°C" : "°F");
        // Channels exist only from Android 8. Creating one that already exists adds no second
        // channel, so doing it on each call is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.noti_channel_name),
                            NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(WeatherUtils.getIconWeather(context, location.getCurrentWeatherIcon(), false))
                .setContentTitle(location.getPlace())
                .setContentText(location.getWeatherCurrentText() != null ? temp + " " + location.getWeatherCurrentText() : temp)
                .setContentIntent(open)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build();
    }
}
