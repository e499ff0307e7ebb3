package com.oe.weatherforecasts.data.network.response;

/** The Dark Sky forecast answer; the app reads none of its fields. */
public class DarkSkyResponse {
}
