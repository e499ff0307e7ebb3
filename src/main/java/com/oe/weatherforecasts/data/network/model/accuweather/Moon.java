/*
 * Gson target for moon data, adding Phase and Age to what it inherits from AstronomyBase; absent
 * keys leave null and 0.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class Moon extends AstronomyBase {
    @SerializedName("Phase")
    private String Phase;

    @SerializedName("Age")
    private int Age;

    public String getPhase() {
        return Phase;
    }

    public int getAge() {
        return Age;
    }
}
