/*
 * Gson target for a daily minimum and maximum; either Metric stays null when its key is missing,
 * so check before calling getValue.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/** Daily range: {"Minimum": {...}, "Maximum": {...}}. */
public class Temperature {
    @SerializedName("Minimum")
    private Metric Minimum;

    @SerializedName("Maximum")
    private Metric Maximum;

    public Metric getMinimum() {
        return Minimum;
    }

    public Metric getMaximum() {
        return Maximum;
    }
}
