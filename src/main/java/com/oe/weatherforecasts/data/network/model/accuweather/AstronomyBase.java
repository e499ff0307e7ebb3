/*
 * Holds rise and set times that Gson maps from the Rise, EpochRise, Set and EpochSet keys.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class AstronomyBase {
    @SerializedName("Rise")
    private String Rise;

    /**
     * The epoch values are kept as String, and Gson's string handling also accepts a JSON number
     * here. Arithmetic on them needs a parse such as Long.parseLong first.
     */
    @SerializedName("EpochRise")
    private String EpochRise;

    @SerializedName("Set")
    private String Set;

    @SerializedName("EpochSet")
    private String EpochSet;

    public String getRise() {
        return Rise;
    }

    public void setRise(String rise) {
        Rise = rise;
    }

    public String getEpochRise() {
        return EpochRise;
    }

    public void setEpochRise(String epochRise) {
        EpochRise = epochRise;
    }

    public String getSet() {
        return Set;
    }

    public void setSet(String set) {
        Set = set;
    }

    public String getEpochSet() {
        return EpochSet;
    }

    public void setEpochSet(String epochSet) {
        EpochSet = epochSet;
    }
}
