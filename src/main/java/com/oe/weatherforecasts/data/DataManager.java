package com.oe.weatherforecasts.data;

import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;

import java.util.List;

import io.reactivex.Observable;
import io.realm.Realm;

public interface DataManager {
    /** The change hub: every write commits a transaction on it, so its listeners hear each change. */
    Realm getRealm();

    /** Never null: the defaults when nothing is stored. */
    SettingMapping getSetting();

    int getOpenApp();

    void increaseOpenApp();

    /** Null for an unknown id. */
    LocationWeatherMapping getLocationDataById(String id);

    /** In stored order. */
    List<LocationWeatherMapping> getListLocation();

    /** Adds the location, or replaces the stored one with the same id. */
    void saveLocation(LocationWeatherMapping location);

    void deleteLocation(String id);

    /**
     * Fetches the weather of the stored location (geoposition search first when it has no key),
     * stores and emits it. On error nothing stored changes and the Observable errors.
     */
    Observable<LocationWeatherMapping> loadWeather(String id);

    /** A new, not stored location with id "0", key, place name and position. */
    Observable<LocationWeatherMapping> getLocationByIP();

    void updateUnits(boolean isTempCUnit, boolean is12Hour, boolean isUnitMM, int speedUnit, boolean isUnitKilometer, int pressureUnit);

    void updateFeatures(boolean photo, boolean detail, boolean next24h, boolean next7days, boolean precipitation,
                        boolean air, boolean sun, boolean moon, boolean radar, boolean wind);

    void updateDailyNoti(boolean isChecked);

    void updateOnGoingNoti(boolean isChecked);

    /** Stores the refresh interval in minutes and has WeatherService schedule the periodic refresh. */
    void updateTimeJob(int minutes);
}
