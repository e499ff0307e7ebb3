package com.oe.weatherforecasts.data.network.response;

/** Same location shape as the geoposition search answer. */
public class LocationByIPResponse extends GeopositionSearchResponse {
}
