/*
 * Service that handles one command per start: refresh the weather of all stored locations or of
 * one page, or bring the ongoing notification and daily reminder in line with LocalData. Loads run
 * on the io scheduler and finish on the main thread. mRunning counts the unfinished loads, and
 * stopIfDone runs at the end of each command and of each load, so the service stays up until the
 * last load ends. updateTimeJob has AlarmManager send LOAD_ALL on a fixed period.
 */
package com.oe.weatherforecasts.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.oe.weatherforecasts.ApplicationImpl;
import com.oe.weatherforecasts.alarm.AlarmReceiver;
import com.oe.weatherforecasts.alarm.LocalData;
import com.oe.weatherforecasts.alarm.NotificationScheduler;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.utils.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the command in EXTRA_COMMAND: load the weather of every stored location, of one page, or
 * show/remove the ongoing notification and set/cancel the daily reminder. Stops itself once no
 * load is left running, also after errors.
 */
public class WeatherService extends Service {
    public static final int ONGOING_NOTIFICATION_ID = 101;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private DataManager mDataManager;
    /**
     * Changed only on the main thread, in load and in its doFinally.
     */
    private int mRunning;

    /**
     * Schedules LOAD_ALL every given number of minutes, the first run one interval from now.
     */
    public static void updateTimeJob(Context context, int minutes) {
        Intent intent = new Intent(context, WeatherService.class);
        intent.putExtra(AppConstants.EXTRA_COMMAND, AppConstants.EXTRA_CMD_LOAD_ALL);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new call replaces
        // the earlier repeating alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms.
        long interval = minutes * 60 * 1000L;
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + interval, interval, pendingIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mDataManager = ((ApplicationImpl) getApplicationContext()).getComponent().getDataManager();
        String cmd = intent.getStringExtra(AppConstants.EXTRA_COMMAND);
        if (AppConstants.EXTRA_CMD_LOAD_ALL.equals(cmd)) {
            // With no stored locations no load starts, and the stopIfDone below ends the service.
            for (LocationWeatherMapping location : mDataManager.getListLocation()) load(location.getId());
        } else if (AppConstants.EXTRA_CMD_LOAD_PAGE.equals(cmd) || AppConstants.EXTRA_CMD_RELOAD_PAGE.equals(cmd)) {
            load(intent.getStringExtra(AppConstants.EXTRA_PAGE_ID));
        } else if (AppConstants.EXTRA_CMD_HANDLE_ONGOING.equals(cmd)) {
            LocalData localData = new LocalData(this);
            updateOnGoing(localData);
            if (localData.getReminderStatus())
                NotificationScheduler.setReminder(this, AlarmReceiver.class, localData.get_hour(), localData.get_min());
            else
                NotificationScheduler.cancelReminder(this, AlarmReceiver.class);
        }
        // Commands that start no load stop the service here; started loads keep it alive until
        // their doFinally brings mRunning to 0.
        stopIfDone();
        return START_NOT_STICKY;
    }

    private void load(String id) {
        // Counted before subscribing, so stopIfDone cannot see 0 while this load is still pending.
        mRunning++;
        mCompositeDisposable.add(mDataManager.loadWeather(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRunning--;
                    stopIfDone();
                })
                .subscribe(location -> {
                    // The ongoing notification follows the newest weather of location "0".
                    if ("0".equals(location.getId())) updateOnGoing(new LocalData(this));
                }, Throwable::printStackTrace));
    }

    private void updateOnGoing(LocalData localData) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = localData.getOnGoingStatus()
                ? NotificationScheduler.weatherNotification(this, true) : null;
        // One fixed id, so repeated calls replace or remove the same notification; a null from
        // weatherNotification is handled like the setting being off.
        if (notification != null) manager.notify(ONGOING_NOTIFICATION_ID, notification);
        else manager.cancel(ONGOING_NOTIFICATION_ID);
    }

    private void stopIfDone() {
        if (mRunning == 0) stopSelf();
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
