/*
 * Shows the stored location's place name, rounded current temperature and weather icon on a 1x1
 * home-screen widget, and keeps it current by listening for Realm changes. onUpdate injects the
 * data manager, builds a fresh RemoteViews and ComponentName, moves the Realm listener from the
 * previous instance to this one, and draws once. After that, each Realm change runs onChange,
 * which redraws through updateWidget into the same RemoteViews. A static field links the
 * broadcasts, because each one reaches a new provider instance.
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
import com.oe.weatherforecasts.utils.WeatherUtils;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

public class WidgetProvider1x1 extends AppWidgetProvider implements RealmChangeListener {

    @Inject
    AppDataManager appDataManager;

    private RemoteViews remoteViews;
    private ComponentName componentName;
    private Context mContext;

    /**
     * The instance whose Realm listener runs. Each broadcast reaches a new instance, so a later
     * update or a deletion stops this one through its onDeleted.
     */
    private static WidgetProvider1x1 sListener;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ApplicationImpl app = (ApplicationImpl) context.getApplicationContext();
        // Injection must happen before the appDataManager calls below, because the field stays
        // null until this line runs.
        app.getComponent().inject(this);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_1x1);
        componentName = new ComponentName(context, WidgetProvider1x1.class);
        // After this registration, every Realm change reaches onChange and rebuilds the view. The
        // listener is removed in onDeleted, and the former update's listener before it is added.
        if (sListener != null) sListener.onDeleted(context, appWidgetIds);
        sListener = this;
        appDataManager.getRealm().addChangeListener(this);
        this.mContext = context;
        updateWidget();
    }

    private void updateWidget() {
        // Only the location stored under id "0" is shown. If it is absent, nothing is set and no
        // update is pushed.
        LocationWeatherMapping locationWeatherMapping = appDataManager.getLocationDataById("0");
        SettingMapping settingMapping = appDataManager.getSetting();
        if (locationWeatherMapping != null) {
            remoteViews.setTextViewText(R.id.location, locationWeatherMapping.getPlace());

            // The unit setting chooses which stored value is shown. Math.round rounds half up, so
            // 21.5 shows as "22°" and -2.5 as "-2°".
            boolean isCDegree = settingMapping.getUnitsSetting().isCDegreeUnit();

            if (locationWeatherMapping.getCurrentTemp() != null) {
                String tempTag;
                if (isCDegree) {
                    tempTag = Math.round(locationWeatherMapping.getCurrentTemp().getValueUnitC()) + "°";
                } else {
                    tempTag = Math.round(locationWeatherMapping.getCurrentTemp().getValueUnitF()) + "°";
                }
                remoteViews.setTextViewText(R.id.current_temp, tempTag);

                if (mContext != null) {
                    remoteViews.setImageViewResource(R.id.icon_weather, WeatherUtils.getIconWeather(mContext, locationWeatherMapping.getCurrentWeatherIcon(), false));
                }
            }

            // Pushes to every widget of this provider class by component, not only to the ids
            // given to onUpdate. When the current temperature is null, the place name is the only
            // thing newly set.
            AppWidgetManager.getInstance(mContext).updateAppWidget(componentName, remoteViews);
        }

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Deletion reaches a new instance too; the listening one removes itself.
        if (sListener != null && sListener != this) sListener.onDeleted(context, appWidgetIds);
        // appDataManager is null on an instance that was never injected, for example when
        // onDeleted reaches it without an earlier onUpdate.
        if (appDataManager != null && appDataManager.getRealm() != null) {
            appDataManager.getRealm().removeChangeListener(this);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onChange(Object o) {
        // The changed object Realm passes in is ignored, and the whole view is rebuilt from the
        // data manager.
        updateWidget();
    }
}
