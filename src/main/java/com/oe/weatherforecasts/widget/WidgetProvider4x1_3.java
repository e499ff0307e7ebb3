/*
 * Keeps a six-day forecast widget filled from the stored weather data. onUpdate injects the data
 * manager, builds the views and target, makes this instance the Realm change listener and draws
 * once; after that each Realm change reaches onChange, which redraws through updateWidget. The
 * static sListener links the separate instances the system creates for each broadcast, so onUpdate
 * and onDeleted can detach the instance that is listening. updateWidget needs appDataManager,
 * remoteViews, componentName and mContext, all of which onUpdate sets before its first call.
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
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.LogUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

public class WidgetProvider4x1_3 extends AppWidgetProvider implements RealmChangeListener {
    /**
     * Created once per onUpdate and reused by each later redraw from onChange, so every pass sets
     * values on the same views object before sending it.
     */
    private RemoteViews remoteViews;
    @Inject
    AppDataManager appDataManager;
/**
 * Names the whole provider class, so updateAppWidget replaces the views of every placed copy of
 * this widget at once rather than one appWidgetId.
 */
private ComponentName componentName;
    /**
     * Kept from onUpdate because onChange receives no Context; updateWidget uses it for the icon
     * lookup and for getting the AppWidgetManager.
     */
    private Context mContext;

    /**
     * The instance whose Realm listener runs. Each broadcast reaches a new instance, so a later
     * update or a deletion stops this one through its onDeleted.
     */
    private static WidgetProvider4x1_3 sListener;


    /**
     * Runs on each update broadcast; the steps keep this order: inject, build the views, swap the
     * listener, store the context, then draw.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
      ((ApplicationImpl) context.getApplicationContext()).getComponent().inject(this);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_3);
        componentName = new ComponentName(context, WidgetProvider4x1_3.class);
        // After this, any change to the Realm reruns updateWidget through onChange; the former
        // update's listener is removed first.
        if (sListener != null) sListener.onDeleted(context, appWidgetIds);
        // Recorded before the listener is added, so the next onUpdate or onDeleted finds this
        // instance to detach.
        sListener = this;
        appDataManager.getRealm().addChangeListener(this);
          // Set before the first draw because updateWidget reads it for icons and the widget
          // manager.
          mContext = context;
        // Draws at once instead of waiting for the first Realm change.
        updateWidget();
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
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The system may deliver this broadcast to an instance on which onUpdate never ran, so
        // appDataManager may still be null here; the listening one removes itself.
        if (sListener != null && sListener != this) sListener.onDeleted(context, appWidgetIds);
        // The forwarded call cannot recurse: inside it sListener is the receiver itself, so it
        // skips the forwarding and comes straight here.
        if(appDataManager!=null&&appDataManager.getRealm()!=null){
            appDataManager.getRealm().removeChangeListener(this);
        }
    }
    /**
     * Reads the stored location with id "0" and the unit setting, fills six slots with weekday,
     * high/low text and day icon, then sends the views. When the location is null or has five days
     * or fewer, nothing is sent and the widget keeps its previous views.
     */
    private void updateWidget() {
        LocationWeatherMapping locationWeatherMapping=appDataManager.getLocationDataById("0");
          // Read once per pass, so all six slots show the same unit.
          boolean isCDegree=appDataManager.getSetting().getUnitsSetting().isCDegreeUnit();
        // More than five days means at least six, so indices 0 to 5 below stay in range.
        if (locationWeatherMapping!=null && locationWeatherMapping.getDays().size() > 5) {
            try{
            // Each temperature starts as "--" and is replaced only when the value exists; a max of
            // 21.6 and a min of 14.2 give "22°/14°", while a missing min gives "22°/--".
            String max0="--";
            if(locationWeatherMapping.getDays().get(0).getMaxTemp()!=null){
              if(isCDegree){
                  // Math.round rounds halves upward, so 21.5 shows as 22° and -3.5 as -3°.
                  max0= Math.round(locationWeatherMapping.getDays().get(0).getMaxTemp().getValueUnitC())+"°";
              }else {
                  max0= Math.round(locationWeatherMapping.getDays().get(0).getMaxTemp().getValueUnitF())+"°";
              }
            }
            String min0="--";
            if(locationWeatherMapping.getDays().get(0).getMinTemp()!=null){
                if(isCDegree){
                    min0=Math.round(locationWeatherMapping.getDays().get(0).getMinTemp().getValueUnitC())+"°";
                }else {
                    min0= Math.round(locationWeatherMapping.getDays().get(0).getMinTemp().getValueUnitF())+"°";
                }
            }
            // Slot 1 shows day index 0; each later slot n shows index n-1 through the same three
            // setters.
            remoteViews.setTextViewText(R.id.dOfw_value_1, DateTimeUtils.getDayOfWeek(locationWeatherMapping.getDays().get(0).getEpochDate()));
   
            remoteViews.setTextViewText(R.id.dOfm_value_1, max0+"/"+min0);
            // A null day part makes this line throw; the catch below logs it and the slots after
            // this one are not set in this pass.
            remoteViews.setImageViewResource(R.id.weather_icon_1, WeatherUtils.getIconWeather(mContext,locationWeatherMapping.getDays().get(0).getDay().getIcon(),false));
              String max1="--";
              if(locationWeatherMapping.getDays().get(1).getMaxTemp()!=null){
                  if(isCDegree){
                      max1=Math.round(locationWeatherMapping.getDays().get(1).getMaxTemp().getValueUnitC())+"°";
                  }else {
                      max1=Math.round(locationWeatherMapping.getDays().get(1).getMaxTemp().getValueUnitF())+"°";
                    
                  }
              }
              String min1="--";
              if(locationWeatherMapping.getDays().get(1).getMinTemp()!=null){
                  if(isCDegree){
                      min1=Math.round(locationWeatherMapping.getDays().get(1).getMinTemp().getValueUnitC())+"°";
                  }else {
                      min1=Math.round(locationWeatherMapping.getDays().get(1).getMinTemp().getValueUnitF())+"°";
                      
                  }
              }
            remoteViews.setTextViewText(R.id.dOfw_value_2, DateTimeUtils.getDayOfWeek(locationWeatherMapping.getDays().get(1).getEpochDate()));
            remoteViews.setTextViewText(R.id.dOfm_value_2, max1+"/"+min1);
            remoteViews.setImageViewResource(R.id.weather_icon_2, WeatherUtils.getIconWeather(mContext,locationWeatherMapping.getDays().get(1).getDay().getIcon(),false));
            String max2="--";
              if(locationWeatherMapping.getDays().get(2).getMaxTemp()!=null){
                  if(isCDegree){
                      max2=Math.round(locationWeatherMapping.getDays().get(2).getMaxTemp().getValueUnitC())+"°";
                  }else {
                      max2=Math.round(locationWeatherMapping.getDays().get(2).getMaxTemp().getValueUnitF())+"°";
                      
                  }
              }
            String min2="--";
              if(locationWeatherMapping.getDays().get(2).getMinTemp()!=null){
                  if(isCDegree){
                      min2=Math.round(locationWeatherMapping.getDays().get(2).getMinTemp().getValueUnitC())+"°";
                  }else {
                      min2=Math.round(locationWeatherMapping.getDays().get(2).getMinTemp().getValueUnitF())+"°";
                     
                  }
              }
            remoteViews.setTextViewText(R.id.dOfw_value_3, DateTimeUtils.getDayOfWeek(locationWeatherMapping.getDays().get(2).getEpochDate()));
            remoteViews.setTextViewText(R.id.dOfm_value_3, max2+"/"+min2);
            remoteViews.setImageViewResource(R.id.weather_icon_3, WeatherUtils.getIconWeather(mContext,locationWeatherMapping.getDays().get(2).getDay().getIcon(),false));
            String max3="--";
              if(locationWeatherMapping.getDays().get(3).getMaxTemp()!=null){
                  if(isCDegree){
                      max3=Math.round(locationWeatherMapping.getDays().get(3).getMaxTemp().getValueUnitC())+"°";
                  }else {
                      max3=Math.round(locationWeatherMapping.getDays().get(3).getMaxTemp().getValueUnitF())+"°";
                     
                  }
              }
                String min3="--";
              if(locationWeatherMapping.getDays().get(3).getMinTemp()!=null){
                  if(isCDegree){
                      min3=Math.round(locationWeatherMapping.getDays().get(3).getMinTemp().getValueUnitC())+"°";
                  }else {
                      min3=Math.round(locationWeatherMapping.getDays().get(3).getMinTemp().getValueUnitF())+"°";
                     
                  }
              }
            remoteViews.setTextViewText(R.id.dOfw_value_4, DateTimeUtils.getDayOfWeek(locationWeatherMapping.getDays().get(3).getEpochDate()));
            remoteViews.setTextViewText(R.id.dOfm_value_4, max3+"/"+min3);
            remoteViews.setImageViewResource(R.id.weather_icon_4, WeatherUtils.getIconWeather(mContext,locationWeatherMapping.getDays().get(3).getDay().getIcon(),false));
            String max4="--";
             if(locationWeatherMapping.getDays().get(4).getMaxTemp()!=null){
                 if(isCDegree){
                     max4=Math.round(locationWeatherMapping.getDays().get(4).getMaxTemp().getValueUnitC())+"°";
                 }else {
                     max4=Math.round(locationWeatherMapping.getDays().get(4).getMaxTemp().getValueUnitF())+"°";
                     
                 }
             }
                String min4="--";
             if(locationWeatherMapping.getDays().get(4).getMinTemp()!=null){
                 if(isCDegree){
                     min4=Math.round(locationWeatherMapping.getDays().get(4).getMinTemp().getValueUnitC())+"°";
                 }else {
                     min4=Math.round(locationWeatherMapping.getDays().get(4).getMinTemp().getValueUnitF())+"°";
                    
                 }
             }
            remoteViews.setTextViewText(R.id.dOfw_value_5, DateTimeUtils.getDayOfWeek(locationWeatherMapping.getDays().get(4).getEpochDate()));
            remoteViews.setTextViewText(R.id.dOfm_value_5, max4+"/"+min4);
            remoteViews.setImageViewResource(R.id.weather_icon_5, WeatherUtils.getIconWeather(mContext,locationWeatherMapping.getDays().get(4).getDay().getIcon(),false));
            String max5="--";
             if(locationWeatherMapping.getDays().get(5).getMaxTemp()!=null){
                 if(isCDegree){
                     max5=Math.round(locationWeatherMapping.getDays().get(5).getMaxTemp().getValueUnitC())+"°";
                 }else {
                     max5=Math.round(locationWeatherMapping.getDays().get(5).getMaxTemp().getValueUnitF())+"°";
                     
                 }
             }
             String min5="--";
             if(locationWeatherMapping.getDays().get(5).getMinTemp()!=null){
                 if(isCDegree){
                     min5=Math.round(locationWeatherMapping.getDays().get(5).getMinTemp().getValueUnitC())+"°";
                 }else {
                     min5=Math.round(locationWeatherMapping.getDays().get(5).getMinTemp().getValueUnitF())+"°";
                    
                 }
             }
            remoteViews.setTextViewText(R.id.dOfw_value_6, DateTimeUtils.getDayOfWeek(locationWeatherMapping.getDays().get(5).getEpochDate()));
            remoteViews.setTextViewText(R.id.dOfm_value_6, max5+"/"+min5);
            // Any exception ends the filling early and is only logged, not rethrown.
            remoteViews.setImageViewResource(R.id.weather_icon_6, WeatherUtils.getIconWeather(mContext,locationWeatherMapping.getDays().get(5).getDay().getIcon(),false));}catch (Exception e){
            LogUtils.LOG_VIEW("Widggetr "+e.getMessage());
            }
            // Sits after the try, so whatever was set is still sent, even when an exception cut
            // the pass short.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }
    }
   

    @Override
    public void onChange(Object o) {
        updateWidget();
    }
}
