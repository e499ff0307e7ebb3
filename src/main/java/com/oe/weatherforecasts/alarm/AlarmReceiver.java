/*
 * Receives the daily alarm broadcast and posts the weather notification, but only while
 * LocalData's reminder flag is on.
 */
package com.oe.weatherforecasts.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The daily reminder alarm: posts the weather of location "0" while the reminder is on.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * One fixed id, so each day's notification replaces the one before it instead of stacking.
     */
    public static final int DAILY_NOTIFICATION_ID = 100;

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the alarm fires while the flag is off, it returns here and nothing is posted.
        if (!new LocalData(context).getReminderStatus()) return;
        // Built as not ongoing, so a tap dismisses it; a null result means nothing is posted.
        Notification notification = NotificationScheduler.weatherNotification(context, false);
        if (notification != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(DAILY_NOTIFICATION_ID, notification);
        }
    }
}
