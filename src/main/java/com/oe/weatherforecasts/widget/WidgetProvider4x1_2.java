/*
 * Draws a 4x1 widget with six hourly slots for the stored location, each showing an hour label, a
 * rounded temperature and a weather icon. onUpdate injects the data manager, creates the
 * RemoteViews, moves the Realm listener from the previous instance to this one, and draws once.
 * Each later Realm change redraws through onChange into the same RemoteViews. updateWidget maps
 * hourly entries 0 to 5 onto the views numbered 1 to 6 and pushes them in a single updateAppWidget
 * call. A static field lets later broadcasts reach the instance whose listener is registered.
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
import com.oe.weatherforecasts.utils.WeatherUtils;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

public class WidgetProvider4x1_2 extends AppWidgetProvider implements RealmChangeListener {

    @Inject
    AppDataManager appDataManager;

    private RemoteViews remoteViews;
    private ComponentName componentName;
    private Context mContext;

    /**
     * The instance whose Realm listener runs. Each broadcast reaches a new instance, so a later
     * update or a deletion stops this one through its onDeleted.
     */
    private static WidgetProvider4x1_2 sListener;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ApplicationImpl app = (ApplicationImpl) context.getApplicationContext();
        // Injection must come before the appDataManager calls below, because the field is null
        // until this line runs.
        app.getComponent().inject(this);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_2);
        componentName = new ComponentName(context, WidgetProvider4x1_2.class);
        // Each onUpdate call stops the former update's listener and adds this one. onDeleted
        // removes it.
        if (sListener != null) sListener.onDeleted(context, appWidgetIds);
        sListener = this;
        // The listener is added only after sListener points here, so the instance that a later
        // onDeleted reaches is the one holding this listener.
        appDataManager.getRealm().addChangeListener(this);
        this.mContext = context;
        updateWidget();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Deletion reaches a new instance too; the listening one removes itself.
        if (sListener != null && sListener != this) sListener.onDeleted(context, appWidgetIds);
        // appDataManager is null on an instance that was never injected, for example one reached
        // only by onDeleted.
        if (appDataManager != null && appDataManager.getRealm() != null) {
            appDataManager.getRealm().removeChangeListener(this);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onChange(Object o) {
        // The changed object is ignored; all six slots are rebuilt from the data manager.
        updateWidget();
    }

    private void updateWidget() {
        LocationWeatherMapping locationWeatherMapping = appDataManager.getLocationDataById("0");
        SettingMapping settingMapping = appDataManager.getSetting();

        // More than five entries are needed because indices 0 to 5 are read below. With exactly 5
        // hours, nothing is set and nothing is pushed.
        if (locationWeatherMapping != null && locationWeatherMapping.getHours().size() > 5) {
            boolean isCDegree = settingMapping.getUnitsSetting().isCDegreeUnit();
            // Read once and used for all six hour labels, separately from the temperature unit.
            boolean is12HFormat = settingMapping.getUnitsSetting().is12HFormat();

            // Any exception while filling slots is printed and ends the filling. Slots filled
            // before it keep their new values, and the push below still runs.
            try {
                // A slot whose temperature is null is skipped entirely. Its hour, temperature and
                // icon views keep what remoteViews already held, either from an earlier draw on
                // this instance or from the layout.
                if (locationWeatherMapping.getHours().get(0).getTemperature() != null) {
                    String tempTag1;
                    if (isCDegree) {
                        // Math.round rounds half up, so 18.49 shows as "18°" and 18.5 as "19°".
                        tempTag1 = Math.round(locationWeatherMapping.getHours().get(0).getTemperature().getValueUnitC()) + "°";
                    } else {
                        tempTag1 = Math.round(locationWeatherMapping.getHours().get(0).getTemperature().getValueUnitF()) + "°";
                    }

                    // The label comes from the entry's own date-time and the 12-hour setting.
                    String hourTag1 = DateTimeUtils.getTimeByZone(locationWeatherMapping.getHours().get(0).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_1, tempTag1);
                    remoteViews.setTextViewText(R.id.hour_value_1, hourTag1);
                    // Without a context no icon is set, but the hour and temperature texts still
                    // change.
                    if (mContext != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_1, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getHours().get(0).getWeatherIcon(), false));
                    }
                }

                // Same steps as the first slot, using index 1 and the views numbered 2.
                if (locationWeatherMapping.getHours().get(1).getTemperature() != null) {
                    String tempTag2;
                    if (isCDegree) {
                        tempTag2 = Math.round(locationWeatherMapping.getHours().get(1).getTemperature().getValueUnitC()) + "°";
                    } else {
                        tempTag2 = Math.round(locationWeatherMapping.getHours().get(1).getTemperature().getValueUnitF()) + "°";
                    }

                    String hourTag2 = DateTimeUtils.getTimeByZone(locationWeatherMapping.getHours().get(1).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_2, tempTag2);
                    remoteViews.setTextViewText(R.id.hour_value_2, hourTag2);
                    if (mContext != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_2, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getHours().get(1).getWeatherIcon(), false));
                    }
                }

                // Index 2 fills the views numbered 3.
                if (locationWeatherMapping.getHours().get(2).getTemperature() != null) {
                    String tempTag3;
                    if (isCDegree) {
                        tempTag3 = Math.round(locationWeatherMapping.getHours().get(2).getTemperature().getValueUnitC()) + "°";
                    } else {
                        tempTag3 = Math.round(locationWeatherMapping.getHours().get(2).getTemperature().getValueUnitF()) + "°";
                    }

                    String hourTag3 = DateTimeUtils.getTimeByZone(locationWeatherMapping.getHours().get(2).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_3, tempTag3);
                    remoteViews.setTextViewText(R.id.hour_value_3, hourTag3);
                    if (mContext != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_3, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getHours().get(2).getWeatherIcon(), false));
                    }
                }

                // Index 3 fills the views numbered 4.
                if (locationWeatherMapping.getHours().get(3).getTemperature() != null) {
                    String tempTag4;
                    if (isCDegree) {
                        tempTag4 = Math.round(locationWeatherMapping.getHours().get(3).getTemperature().getValueUnitC()) + "°";
                    } else {
                        tempTag4 = Math.round(locationWeatherMapping.getHours().get(3).getTemperature().getValueUnitF()) + "°";
                    }

                    String hourTag4 = DateTimeUtils.getTimeByZone(locationWeatherMapping.getHours().get(3).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_4, tempTag4);
                    remoteViews.setTextViewText(R.id.hour_value_4, hourTag4);
                    if (mContext != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_4, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getHours().get(3).getWeatherIcon(), false));
                    }
                }

                // Index 4 fills the views numbered 5.
                if (locationWeatherMapping.getHours().get(4).getTemperature() != null) {
                    String tempTag5;
                    if (isCDegree) {
                        tempTag5 = Math.round(locationWeatherMapping.getHours().get(4).getTemperature().getValueUnitC()) + "°";
                    } else {
                        tempTag5 = Math.round(locationWeatherMapping.getHours().get(4).getTemperature().getValueUnitF()) + "°";
                    }

                    String hourTag5 = DateTimeUtils.getTimeByZone(locationWeatherMapping.getHours().get(4).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_5, tempTag5);
                    remoteViews.setTextViewText(R.id.hour_value_5, hourTag5);
                    if (mContext != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_5, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getHours().get(4).getWeatherIcon(), false));
                    }
                }

                // Index 5 is the last entry read, and the size check above guarantees it exists.
                if (locationWeatherMapping.getHours().get(5).getTemperature() != null) {
                    String tempTag6;
                    if (isCDegree) {
                        tempTag6 = Math.round(locationWeatherMapping.getHours().get(5).getTemperature().getValueUnitC()) + "°";
                    } else {
                        tempTag6 = Math.round(locationWeatherMapping.getHours().get(5).getTemperature().getValueUnitF()) + "°";
                    }

                    String hourTag6 = DateTimeUtils.getTimeByZone(locationWeatherMapping.getHours().get(5).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_6, tempTag6);
                    remoteViews.setTextViewText(R.id.hour_value_6, hourTag6);
                    if (mContext != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_6, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getHours().get(5).getWeatherIcon(), false));
                    }
                }
            } catch (Exception e) {
                // The exception is only printed and does not leave updateWidget, so control goes
                // on to the push.
                e.printStackTrace();
            }

            // This runs after the try block, so a partly filled view is still pushed. It targets
            // every widget of this class by component.
            AppWidgetManager.getInstance(mContext).updateAppWidget(componentName, remoteViews);
        }
    }
}
