/*
 * Gson target for forecast wind speed and direction; either object stays null when its key is
 * absent.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/** Forecast wind: {"Speed": {"Value": 9.3, "Unit": "km/h"}, "Direction": {...}}. */
public class Wind2 {
    @SerializedName("Speed")
    private Metric Speed;

    @SerializedName("Direction")
    private Direction Direction;

    public Metric getSpeed() {
        return Speed;
    }

    /**
     * The field named Direction hides the Direction type, so the return type has to be fully
     * qualified.
     */
    public com.oe.weatherforecasts.data.network.model.accuweather.Direction getDirection() {
        return Direction;
    }
}
