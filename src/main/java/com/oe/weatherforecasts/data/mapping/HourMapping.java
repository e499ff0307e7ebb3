/*
 * A Gson-stored forecast hour built by AppDataManager.mapHour, one per item of the hourly response
 * and in the order the API returned them.
 */
package com.oe.weatherforecasts.data.mapping;

/** One forecast hour. dateTime is the API's ISO date-time string with its offset. */
public class HourMapping {
    private String dateTime;
    private int weatherIcon;
    private String iconPhrase;
    /**
     * Both temperatures carry Celsius and Fahrenheit values.
     */
    private TempMapping temperature;
    private TempMapping realFeelTemperature;
    /**
     * Wind speed in km/h, km/h again as KPH, mph, m/s and Beaufort (0 to 12), plus the localized
     * direction.
     */
    private WindMapping windRealm;
    /**
     * Copied as the API gives it; it is 0 both for a real 0 and before any value is set.
     */
    private int precipitationProbability;

    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    public int getWeatherIcon() { return weatherIcon; }
    public void setWeatherIcon(int weatherIcon) { this.weatherIcon = weatherIcon; }
    public String getIconPhrase() { return iconPhrase; }
    public void setIconPhrase(String iconPhrase) { this.iconPhrase = iconPhrase; }
    public TempMapping getTemperature() { return temperature; }
    public void setTemperature(TempMapping temperature) { this.temperature = temperature; }
    public TempMapping getRealFeelTemperature() { return realFeelTemperature; }
    public void setRealFeelTemperature(TempMapping realFeelTemperature) { this.realFeelTemperature = realFeelTemperature; }
    public WindMapping getWindRealm() { return windRealm; }
    public void setWindRealm(WindMapping windRealm) { this.windRealm = windRealm; }
    public int getPrecipitationProbability() { return precipitationProbability; }
    public void setPrecipitationProbability(int precipitationProbability) { this.precipitationProbability = precipitationProbability; }
}
