/*
 * Gson target that reads only the Icon integer, which stays 0 when the key is absent.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class IconPharse {
    @SerializedName("Icon")
    private int Icon;

    public int getIcon() {
        return Icon;
    }
}
