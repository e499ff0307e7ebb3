/*
 * Draws a 4x1 widget with the local time and date at the stored location, the current temperature,
 * today's high and low, and a weather icon. onUpdate injects the data manager, creates the
 * RemoteViews, moves the Realm listener from the previous instance to this one, and draws once;
 * each later Realm change redraws through onChange. The first draw that finds data also starts a
 * Timer. The Timer refreshes only the clock and date on its own thread and shares remoteViews
 * under the instance lock. onDeleted removes the listener and cancels the timer, and a static
 * field lets later broadcasts reach the running instance.
 */
package com.oe.weatherforecasts.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.oe.weatherforecasts.ApplicationImpl;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.AppDataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.LogUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;

import io.realm.RealmChangeListener;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

public class WidgetProvider4x1_1 extends AppWidgetProvider implements RealmChangeListener {

    @Inject
    AppDataManager appDataManager;

    private RemoteViews remoteViews;
    private ComponentName componentName;
    /**
     * Created by the first updateWidget that finds location data, and set back to null by
     * onDeleted. While it is non-null, later redraws do not start a second timer.
     */
    private Timer timer;
    private Context mContext;

    /**
     * The instance whose Realm listener and timer run. Each broadcast reaches a new instance, so a
     * later update or a deletion stops this one through its onDeleted.
     */
    private static WidgetProvider4x1_1 sListener;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ApplicationImpl app = (ApplicationImpl) context.getApplicationContext();
        // Injection must come first, because appDataManager is used two lines below and is null
        // until then.
        app.getComponent().inject(this);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_1);
        componentName = new ComponentName(context, WidgetProvider4x1_1.class);
        // The former update's listener and timer stop before this one's start.
        if (sListener != null) sListener.onDeleted(context, appWidgetIds);
        sListener = this;
        appDataManager.getRealm().addChangeListener(this);
        this.mContext = context;
        updateWidget();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Deletion reaches a new instance too; the listening one removes itself and stops its
        // timer.
        if (sListener != null && sListener != this) sListener.onDeleted(context, appWidgetIds);
        // appDataManager is null when this instance was never injected, which happens when
        // onDeleted reaches it without an earlier onUpdate.
        if (appDataManager != null && appDataManager.getRealm() != null) {
            appDataManager.getRealm().removeChangeListener(this);
        }

        // Cancelling stops future runs. Clearing the field lets a later updateWidget on this
        // instance start a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onChange(Object o) {
        updateWidget();
    }


    /**
     * Sets the clock and date first, then the temperatures and icon, and pushes once at the end.
     * With no location under id "0", it sets nothing, pushes nothing and starts no timer.
     */
    private synchronized void updateWidget() {
        LocationWeatherMapping locationWeatherMapping = appDataManager.getLocationDataById("0");
        SettingMapping settingMapping = appDataManager.getSetting();

        if (locationWeatherMapping != null) {

            // The returned offset is reused for the date, so the time and the date follow the same
            // zone.
            int timeOffset = updateCurrentTime(locationWeatherMapping, settingMapping);

            String dateText = DateTimeUtils.getDateTime(mContext, timeOffset);

            remoteViews.setTextViewText(R.id.current_date, dateText);

            // The unit setting picks the C or F value for all three temperatures. Math.round
            // rounds half up, so 21.5 becomes "22°".
            boolean isCDegree = settingMapping.getUnitsSetting().isCDegreeUnit();

            if (locationWeatherMapping.getCurrentTemp() != null) {
                String tempTag;
                if (isCDegree) {
                    tempTag = Math.round(locationWeatherMapping.getCurrentTemp().getValueUnitC()) + "°";
                } else {
                    tempTag = Math.round(locationWeatherMapping.getCurrentTemp().getValueUnitF()) + "°";
                }

                remoteViews.setTextViewText(R.id.current_temp, tempTag);
            }

            // Only the first day is read for the high and low. A missing value keeps "--" on its
            // side, so a day with only a high of 30.4 shows "30°/--".
            if (locationWeatherMapping.getDays() != null && locationWeatherMapping.getDays().size() > 0) {
                String maxTempTag = "--";
                String minTempTag = "--";

                if (locationWeatherMapping.getDays().get(0).getMaxTemp() != null) {
                    if (isCDegree) {
                        maxTempTag = Math.round(locationWeatherMapping.getDays().get(0).getMaxTemp().getValueUnitC()) + "°";
                    } else {
                        maxTempTag = Math.round(locationWeatherMapping.getDays().get(0).getMaxTemp().getValueUnitF()) + "°";
                    }
                }

                if (locationWeatherMapping.getDays().get(0).getMinTemp() != null) {

                    if (isCDegree) {
                        minTempTag = Math.round(locationWeatherMapping.getDays().get(0).getMinTemp().getValueUnitC()) + "°";
                    } else {
                        minTempTag = Math.round(locationWeatherMapping.getDays().get(0).getMinTemp().getValueUnitF()) + "°";
                    }
                }

                remoteViews.setTextViewText(R.id.max_min_temp_day, maxTempTag + "/" + minTempTag);
            }

            if (mContext != null) {
                remoteViews.setImageViewResource(R.id.current_weather_icon, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getCurrentWeatherIcon(), false));
            }

            // Keeps the clock and date on the widget current
            if (timer == null) {
                timer = new Timer();
                // The first run is after 5 s, then one run every 10 s at a fixed rate. Each run
                // reads the location and setting afresh.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread and changes the same remoteViews object
                        // that updateWidget fills, so both hold this instance's lock.
                        synchronized (WidgetProvider4x1_1.this) {
                            // The location and setting are read again on each run. If the location
                            // is null, updateCurrentTime uses offset 0 and no zone.
                            int timeOffset = updateCurrentTime(appDataManager.getLocationDataById("0"), appDataManager.getSetting());
                            LogUtils.LOG_VIEW("Update Widget");
                            String dateText = DateTimeUtils.getDateTime(mContext, timeOffset);
                            remoteViews.setTextViewText(R.id.current_date, dateText);
                            // Sends the whole remoteViews, so the temperatures from the last
                            // updateWidget are pushed again along with the new time.
                            AppWidgetManager.getInstance(mContext).updateAppWidget(componentName, remoteViews);
                        }
                    }
                }, 5000, 10000);
            }

            AppWidgetManager.getInstance(mContext).updateAppWidget(componentName, remoteViews);

        }
    }

    /**
     * Finds the location's offset from the first day's epoch date, writes the formatted current
     * time into remoteViews, and returns the offset. The offset goes to forOffsetMillis, so it is
     * in milliseconds. With no days or no epoch date, the offset stays 0 and the zone stays null.
     */
    private int updateCurrentTime(LocationWeatherMapping locationWeatherMapping, SettingMapping settingMapping) {
        DateTimeZone dateTimeZone = null;
        int timeOffset = 0;

        if (locationWeatherMapping != null
                && locationWeatherMapping.getDays() != null && locationWeatherMapping.getDays().size() > 0
                && locationWeatherMapping.getDays().get(0).getEpochDate() != null) {
            timeOffset = DateTimeUtils.getTimeZoneOffset(locationWeatherMapping.getDays().get(0).getEpochDate());
            dateTimeZone = DateTimeZone.forOffsetMillis(timeOffset);
        }

        // The 12-hour flag comes from the units setting, so changing that setting changes the
        // clock format on the next run.
        String currentTimeFormat = DateTimeUtils.getCurrentTime(mContext, settingMapping.getUnitsSetting().is12HFormat(), dateTimeZone);
        remoteViews.setTextViewText(R.id.current_time, currentTimeFormat);

        return timeOffset;
    }
}
