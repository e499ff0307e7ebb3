/*
 * Gson target for current conditions: a text and icon code, five values each given in both unit
 * systems through MetricImperial, and two plain integer readings. Every field is read only through
 * getters, and nothing here converts or checks values.
 */
package com.oe.weatherforecasts.data.network.response;

import com.google.gson.annotations.SerializedName;
import com.oe.weatherforecasts.data.network.model.accuweather.MetricImperial;

/** Current conditions with details; the endpoint answers with a JSON array of one. */
public class CurrentConditionResponse {
    @SerializedName("WeatherText")
    private String WeatherText;

    @SerializedName("WeatherIcon")
    private int WeatherIcon;

    /**
     * Object fields stay null when their keys are missing, so a chain such as
     * getTemperature().getMetric() throws NullPointerException on a partial answer.
     */
    @SerializedName("Temperature")
    private MetricImperial Temperature;

    @SerializedName("RealFeelTemperature")
    private MetricImperial RealFeelTemperature;

    @SerializedName("DewPoint")
    private MetricImperial DewPoint;

    /**
     * RelativeHumidity and UVIndex are primitives, so a missing key reads as 0, which can't be
     * told apart from a real 0.
     */
    @SerializedName("RelativeHumidity")
    private int RelativeHumidity;

    @SerializedName("UVIndex")
    private int UVIndex;

    /**
     * Only the metric and imperial values are present, so any further unit the settings offer has
     * to be computed from one of these.
     */
    @SerializedName("Visibility")
    private MetricImperial Visibility;

    @SerializedName("Pressure")
    private MetricImperial Pressure;

    public String getWeatherText() {
        return WeatherText;
    }

    public int getWeatherIcon() {
        return WeatherIcon;
    }

    public MetricImperial getTemperature() {
        return Temperature;
    }

    public MetricImperial getRealFeelTemperature() {
        return RealFeelTemperature;
    }

    public MetricImperial getDewPoint() {
        return DewPoint;
    }

    public int getRelativeHumidity() {
        return RelativeHumidity;
    }

    public int getUVIndex() {
        return UVIndex;
    }

    public MetricImperial getVisibility() {
        return Visibility;
    }

    public MetricImperial getPressure() {
        return Pressure;
    }
}
