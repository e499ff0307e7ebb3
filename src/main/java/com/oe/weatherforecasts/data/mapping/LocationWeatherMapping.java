/*
 * Holds one location's identity and position together with its latest weather, stored by
 * AppDataManager as one element of a Gson JSON list. loadWeather fills the weather fields in place
 * and writes the object back over the entry with the same id, while getLocationByIP creates the
 * entry with id "0". The field names are the JSON keys, so renaming a field loses its stored
 * value.
 */
package com.oe.weatherforecasts.data.mapping;

import java.util.ArrayList;

/**
 * One stored location and its last loaded weather. Id "0" is the current location, other ids are
 * the Places ids. key is the AccuWeather location key (null until the geoposition search), place
 * the AccuWeather city name, placeName the name the location was added with. days and hours are
 * empty until the first load.
 */
public class LocationWeatherMapping {
    /**
     * Matched with equals in lookups, updates and deletes; a lookup or update hits the first
     * match, while a delete removes every match.
     */
    private String id;
    private String key;
    private String place;
    private String placeName;
    /**
     * 0.0 until set; sent to the geoposition search as "lat,lng" and to the air-quality call as
     * "geo:lat;lng".
     */
    private double lat;
    private double lng;
    /**
     * Milliseconds since the epoch of the last successful load; 0 until then.
     */
    private long lastupdate;
    /**
     * Null until the first load; while it is null, NotificationScheduler builds no notification.
     */
    private TempMapping currentTemp;
    private TempMapping realFeelTemp;
    private TempMapping dewPoint;
    private int currentWeatherIcon;
    private String weatherCurrentText;
    private int humidity;
    private VisibilityMapping visibility;
    private int uvIndex;
    /**
     * Millibars and inches of mercury from the API, with psi, bar and mmHg derived from millibars.
     */
    private PressureMapping preesure;
    /**
     * 0 until the first load.
     */
    private int aqiIndex;
    /**
     * Replaced by new lists on each load, never appended to; the initialisers give a new object
     * empty lists rather than null.
     */
    private ArrayList<FullDayMapping> days = new ArrayList<>();
    private ArrayList<HourMapping> hours = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getPlace() { return place; }
    public void setPlace(String place) { this.place = place; }
    public String getPlaceName() { return placeName; }
    public void setPlaceName(String placeName) { this.placeName = placeName; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public long getLastupdate() { return lastupdate; }
    public void setLastupdate(long lastupdate) { this.lastupdate = lastupdate; }
    public TempMapping getCurrentTemp() { return currentTemp; }
    public void setCurrentTemp(TempMapping currentTemp) { this.currentTemp = currentTemp; }
    public TempMapping getRealFeelTemp() { return realFeelTemp; }
    public void setRealFeelTemp(TempMapping realFeelTemp) { this.realFeelTemp = realFeelTemp; }
    public TempMapping getDewPoint() { return dewPoint; }
    public void setDewPoint(TempMapping dewPoint) { this.dewPoint = dewPoint; }
    public int getCurrentWeatherIcon() { return currentWeatherIcon; }
    public void setCurrentWeatherIcon(int currentWeatherIcon) { this.currentWeatherIcon = currentWeatherIcon; }
    public String getWeatherCurrentText() { return weatherCurrentText; }
    public void setWeatherCurrentText(String weatherCurrentText) { this.weatherCurrentText = weatherCurrentText; }
    public int getHumidity() { return humidity; }
    public void setHumidity(int humidity) { this.humidity = humidity; }
    public VisibilityMapping getVisibility() { return visibility; }
    public void setVisibility(VisibilityMapping visibility) { this.visibility = visibility; }
    public int getUvIndex() { return uvIndex; }
    public void setUvIndex(int uvIndex) { this.uvIndex = uvIndex; }
    public PressureMapping getPreesure() { return preesure; }
    public void setPreesure(PressureMapping preesure) { this.preesure = preesure; }
    public int getAqiIndex() { return aqiIndex; }
    public void setAqiIndex(int aqiIndex) { this.aqiIndex = aqiIndex; }
    public ArrayList<FullDayMapping> getDays() { return days; }
    public void setDays(ArrayList<FullDayMapping> days) { this.days = days; }
    public ArrayList<HourMapping> getHours() { return hours; }
    public void setHours(ArrayList<HourMapping> hours) { this.hours = hours; }
}
