// Stand-in for the Google Places SDK's Autocomplete (no Places server here): builds the Intent of the stand-in
// picker (AutocompleteActivity) and reads the Place or Status from its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {
    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_ID = "places.id";
    static final String EXTRA_NAME = "places.name";
    static final String EXTRA_LAT = "places.lat";
    static final String EXTRA_LNG = "places.lng";
    static final String EXTRA_STATUS = "places.status";

    public static Place getPlaceFromIntent(Intent data) {
        LatLng at = data.hasExtra(EXTRA_LAT) ? new LatLng(data.getDoubleExtra(EXTRA_LAT, 0), data.getDoubleExtra(EXTRA_LNG, 0)) : null;
        return new Place(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_NAME), at);
    }

    public static Status getStatusFromIntent(Intent data) {
        return data.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /**
         * The mode is ignored, whereas the Places SDK uses it to choose an overlay or full-screen
         * picker.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            String[] names = new String[fields.size()];
            for (int i = 0; i < names.length; i++) names[i] = fields.get(i).name();
            return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_FIELDS, names);
        }
    }
}
