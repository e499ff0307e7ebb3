package com.oe.weatherforecasts.data.network.model.lang;

/** A language choice of LanguageAdapter; the app reads none of its fields. */
public class Language {
}
