package com.oe.weatherforecasts.data.network.response;

/** The autocomplete search answer; the app reads none of its fields. */
public class AutoCompleteSearchResponse {
}
