package com.oe.weatherforecasts.data.network.model.accuweather;

/** Index value inside an alarm; the app reads none of its fields. */
public class IndexItem {
}
