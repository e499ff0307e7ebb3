package com.oe.weatherforecasts.data.network.response;

/** The sunrise-sunset answer; the app reads none of its fields. */
public class SunRiseSetResponse {
}
