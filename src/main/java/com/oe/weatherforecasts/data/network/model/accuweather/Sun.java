/*
 * Gson target that adds nothing to what it inherits from AstronomyBase.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

public class Sun extends AstronomyBase {
}
