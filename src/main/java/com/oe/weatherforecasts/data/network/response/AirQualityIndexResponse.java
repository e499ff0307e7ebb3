/*
 * Gson target that keeps only data.aqi from the feed and has no field for status.
 */
package com.oe.weatherforecasts.data.network.response;

import com.google.gson.annotations.SerializedName;

/** WAQI feed: {"status": "ok", "data": {"aqi": 42, ...}}. */
public class AirQualityIndexResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A static nested class, so it needs no outer instance to be built; aqi reads 0 when missing,
     * and getData returns null when data is absent.
     */
    public static class Data {
        @SerializedName("aqi")
        private int aqi;

        public int getAqi() {
            return aqi;
        }
    }
}
