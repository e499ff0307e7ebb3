/*
 * Gson target whose only field is the DailyForecasts list; the getter returns that same list, or
 * null when the key is missing.
 */
package com.oe.weatherforecasts.data.network.response;

import com.google.gson.annotations.SerializedName;
import com.oe.weatherforecasts.data.network.model.accuweather.DailyForcastItem;

import java.util.List;

public class DailyForecastResponse {
    @SerializedName("DailyForecasts")
    private List<DailyForcastItem> DailyForecasts;

    public List<DailyForcastItem> getDailyForecasts() {
        return DailyForecasts;
    }
}
