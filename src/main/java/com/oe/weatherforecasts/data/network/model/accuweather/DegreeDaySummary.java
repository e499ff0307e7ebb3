/*
 * Maps a pair of Metric values read from the Heating and Cooling keys. Either one stays null when
 * its key is absent.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class DegreeDaySummary {
    @SerializedName("Heating")
    private Metric Heating;

    @SerializedName("Cooling")
    private Metric Cooling;

    public Metric getHeating() {
        return Heating;
    }

    public void setHeating(Metric heating) {
        Heating = heating;
    }

    public Metric getCooling() {
        return Cooling;
    }

    public void setCooling(Metric cooling) {
        Cooling = cooling;
    }
}
