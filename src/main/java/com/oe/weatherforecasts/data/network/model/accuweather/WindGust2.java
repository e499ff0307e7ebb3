package com.oe.weatherforecasts.data.network.model.accuweather;

/** Forecast wind gust; the app reads none of its fields. */
public class WindGust2 {
}
