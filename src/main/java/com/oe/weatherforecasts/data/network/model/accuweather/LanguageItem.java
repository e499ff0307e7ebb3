package com.oe.weatherforecasts.data.network.model.accuweather;

/** One entry of the languages list; the app reads none of its fields. */
public class LanguageItem {
}
