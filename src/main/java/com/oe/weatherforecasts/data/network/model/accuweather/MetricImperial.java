/*
 * Gson target for one current-conditions value in two systems; either side stays null when its key
 * is missing.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/** A current-conditions value given in both systems: {"Metric": {...}, "Imperial": {...}}. */
public class MetricImperial {
    @SerializedName("Metric")
    private Metric Metric;

    @SerializedName("Imperial")
    private Metric Imperial;

    /**
     * The field named Metric hides the Metric type inside this class, so both getters must write
     * their return type fully qualified.
     */
    public com.oe.weatherforecasts.data.network.model.accuweather.Metric getMetric() {
        return Metric;
    }

    public com.oe.weatherforecasts.data.network.model.accuweather.Metric getImperial() {
        return Imperial;
    }
}
