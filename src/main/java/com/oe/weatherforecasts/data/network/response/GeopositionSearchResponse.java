/*
 * Gson target for a location, read through getters; LocationByIPResponse extends it, so both
 * answers share these fields and their null and missing-key behaviour.
 */
package com.oe.weatherforecasts.data.network.response;

import com.google.gson.annotations.SerializedName;
import com.oe.weatherforecasts.data.network.model.accuweather.GeoPosition;

/** An AccuWeather location: its key, localized city name and position. */
public class GeopositionSearchResponse {
    @SerializedName("Key")
    private String Key;

    @SerializedName("LocalizedName")
    private String LocalizedName;

    @SerializedName("GeoPosition")
    private GeoPosition GeoPosition;

    public String getKey() {
        return Key;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    /**
     * The field named GeoPosition hides the GeoPosition type, so the return type is written fully
     * qualified.
     */
    public com.oe.weatherforecasts.data.network.model.accuweather.GeoPosition getGeoPosition() {
        return GeoPosition;
    }
}
