// Stand-in for the Google Places SDK's AutocompleteActivityMode (no Places server here): how the picker is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {OVERLAY}
