/*
 * Gson target for one hourly forecast entry, read only through getters.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/** One hour of the hourly forecast; the endpoint answers with a JSON array of these. */
public class HourlyForecastItem {
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("DateTime")
    private String DateTime;

    @SerializedName("WeatherIcon")
    private int WeatherIcon;

    @SerializedName("IconPhrase")
    private String IconPhrase;

    /**
     * Temperature and RealFeelTemperature are single Metric values rather than MetricImperial
     * pairs as in current conditions, so each carries one value in the unit the answer gives.
     */
    @SerializedName("Temperature")
    private Metric Temperature;

    @SerializedName("RealFeelTemperature")
    private Metric RealFeelTemperature;

    /**
     * An object field, so it stays null when the key is missing; check it before calling getSpeed.
     */
    @SerializedName("Wind")
    private Wind2 Wind;

    /**
     * A primitive, so a missing key reads as 0, the same as a real 0 chance.
     */
    @SerializedName("PrecipitationProbability")
    private int PrecipitationProbability;

    public String getDateTime() {
        return DateTime;
    }

    public int getWeatherIcon() {
        return WeatherIcon;
    }

    public String getIconPhrase() {
        return IconPhrase;
    }

    public Metric getTemperature() {
        return Temperature;
    }

    public Metric getRealFeelTemperature() {
        return RealFeelTemperature;
    }

    public Wind2 getWind() {
        return Wind;
    }

    public int getPrecipitationProbability() {
        return PrecipitationProbability;
    }
}
