/*
 * Gson target for a location's coordinates, read from the keys Latitude and Longitude; either
 * reads 0.0 when its key is absent.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class GeoPosition {
    @SerializedName("Latitude")
    private double Latitude;

    @SerializedName("Longitude")
    private double Longitude;

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
