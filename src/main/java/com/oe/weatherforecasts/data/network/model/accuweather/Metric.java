package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/** A value with its unit, e.g. {"Value": 21.1, "Unit": "C", "UnitType": 17}. */
public class Metric {
    @SerializedName("Value")
    private float Value;

    public float getValue() {
        return Value;
    }
}
