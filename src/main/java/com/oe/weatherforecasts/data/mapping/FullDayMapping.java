/*
 * A Gson-stored forecast day built by AppDataManager.mapDay from one daily-forecast item: the
 * date, max and min temperatures, a day half, a night half and moon data.
 */
package com.oe.weatherforecasts.data.mapping;

/** One forecast day. epochDate is the API's ISO date string with its offset, e.g. "2020-05-01T07:00:00+02:00". */
public class FullDayMapping {
    private String epochDate;
    /**
     * Each TempMapping holds the value in both Celsius and Fahrenheit.
     */
    private TempMapping maxTemp;
    private TempMapping minTemp;
    private DayNightMapping day;
    private DayNightMapping night;
    /**
     * Holds the moon age and phase; the field name is its JSON key.
     */
    private MoonMapping moonRealm;

    public String getEpochDate() { return epochDate; }
    public void setEpochDate(String epochDate) { this.epochDate = epochDate; }
    public TempMapping getMaxTemp() { return maxTemp; }
    public void setMaxTemp(TempMapping maxTemp) { this.maxTemp = maxTemp; }
    public TempMapping getMinTemp() { return minTemp; }
    public void setMinTemp(TempMapping minTemp) { this.minTemp = minTemp; }
    public DayNightMapping getDay() { return day; }
    public void setDay(DayNightMapping day) { this.day = day; }
    public DayNightMapping getNight() { return night; }
    public void setNight(DayNightMapping night) { this.night = night; }
    public MoonMapping getMoonRealm() { return moonRealm; }
    public void setMoonRealm(MoonMapping moonRealm) { this.moonRealm = moonRealm; }
}
