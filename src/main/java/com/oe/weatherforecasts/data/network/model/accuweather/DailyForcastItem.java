/*
 * Maps one day of a daily forecast: dates, three temperatures, sun and moon data, air and pollen
 * readings, and separate day and night breakdowns. Gson fills the private fields directly by their
 * @SerializedName keys, so the accessors play no part in parsing. Renaming a field is harmless,
 * but changing a key string breaks the mapping.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyForcastItem {
    /**
     * Date keeps the raw text and EpochDate holds a number; nothing here checks that they agree.
     */
    @SerializedName("Date")
    private String Date;

    /**
     * Left at 0 when the key is absent or null.
     */
    @SerializedName("EpochDate")
    private long EpochDate;

    /**
     * Temperature, RealFeelTemperature and RealFeelTemperatureShade share the Temperature type, so
     * all three expect the same nested JSON shape.
     */
    @SerializedName("Temperature")
    private Temperature Temperature;

    /**
     * Null when the key is missing; otherwise holds the strings in the order the reply lists them.
     */
    @SerializedName("Sources")
    private List<String> Sources;

    @SerializedName("MobileLink")
    private String MobileLink;

    @SerializedName("Link")
    private String Link;

    /**
     * Sun and Moon are nested objects, and each field has the same name as its type. Either one is
     * null when its key is absent.
     */
    @SerializedName("Sun")
    private Sun Sun;

    @SerializedName("Moon")
    private Moon Moon;

    @SerializedName("RealFeelTemperature")
    private Temperature RealFeelTemperature;

    @SerializedName("RealFeelTemperatureShade")
    private Temperature RealFeelTemperatureShade;

    /**
     * A float, so fractional hours are kept. It stays 0 when the key is absent.
     */
    @SerializedName("HoursOfSun")
    private float HoursOfSun;

    /**
     * Nests the Heating and Cooling values, each held as a Metric.
     */
    @SerializedName("DegreeDaySummary")
    private DegreeDaySummary DegreeDaySummary;

    /**
     * Each element is an AirAndPollenItem. The list is null when the key is missing.
     */
    @SerializedName("AirAndPollen")
    private List<AirAndPollenItem> AirAndPollen;

    /**
     * Day and Night use the same DayWeatherBase type, so both halves of the day carry identical
     * fields.
     */
    @SerializedName("Day")
    private DayWeatherBase Day;

    @SerializedName("Night")
    private DayWeatherBase Night;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public long getEpochDate() {
        return EpochDate;
    }

    public void setEpochDate(long epochDate) {
        EpochDate = epochDate;
    }

    public Temperature getTemperature() {
        return Temperature;
    }

    public void setTemperature(Temperature temperature) {
        Temperature = temperature;
    }

    public List<String> getSources() {
        return Sources;
    }

    public void setSources(List<String> sources) {
        Sources = sources;
    }

    public String getMobileLink() {
        return MobileLink;
    }

    public void setMobileLink(String mobileLink) {
        MobileLink = mobileLink;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public com.oe.weatherforecasts.data.network.model.accuweather.Sun getSun() {
        return Sun;
    }

    public void setSun(com.oe.weatherforecasts.data.network.model.accuweather.Sun sun) {
        Sun = sun;
    }

    public com.oe.weatherforecasts.data.network.model.accuweather.Moon getMoon() {
        return Moon;
    }

    public void setMoon(com.oe.weatherforecasts.data.network.model.accuweather.Moon moon) {
        Moon = moon;
    }

    public Temperature getRealFeelTemperature() {
        return RealFeelTemperature;
    }

    public void setRealFeelTemperature(Temperature realFeelTemperature) {
        RealFeelTemperature = realFeelTemperature;
    }

    public Temperature getRealFeelTemperatureShade() {
        return RealFeelTemperatureShade;
    }

    public void setRealFeelTemperatureShade(Temperature realFeelTemperatureShade) {
        RealFeelTemperatureShade = realFeelTemperatureShade;
    }

    public float getHoursOfSun() {
        return HoursOfSun;
    }

    public void setHoursOfSun(float hoursOfSun) {
        HoursOfSun = hoursOfSun;
    }

    public DegreeDaySummary getDegreeDaySummary() {
        return DegreeDaySummary;
    }

    public void setDegreeDaySummary(DegreeDaySummary degreeDaySummary) {
        DegreeDaySummary = degreeDaySummary;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AirAndPollenItem> getAirAndPollen() {
        return AirAndPollen;
    }

    public void setAirAndPollen(List<AirAndPollenItem> airAndPollen) {
        AirAndPollen = airAndPollen;
    }

    public DayWeatherBase getDay() {
        return Day;
    }

    public void setDay(DayWeatherBase day) {
        Day = day;
    }

    public DayWeatherBase getNight() {
        return Night;
    }

    public void setNight(DayWeatherBase night) {
        Night = night;
    }
}
