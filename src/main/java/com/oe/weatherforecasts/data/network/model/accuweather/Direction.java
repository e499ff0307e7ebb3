/*
 * Maps a direction object, turning the reply's Degrees, Localized and English keys into the fields
 * degree, localize and english.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class Direction {
    /**
     * A double, so fractional degrees are kept. It is 0 when the key is missing, which reads the
     * same as a real 0.
     */
    @SerializedName("Degrees")
    private double degree;
    @SerializedName("Localized")
    private String localize;
    @SerializedName("English")
    private String english;

    public double getDegree() {
        return degree;
    }

    public void setDegree(double degree) {
        this.degree = degree;
    }

    public String getLocalize() {
        return localize;
    }

    public void setLocalize(String localize) {
        this.localize = localize;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
}
