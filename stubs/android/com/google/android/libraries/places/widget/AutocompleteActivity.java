// Stand-in for the Google Places SDK's AutocompleteActivity (no Places server here): a plain picker built in code
// where the user types a place name, latitude and longitude; OK returns that place (with a new unique id) as
// RESULT_OK with the requested fields, back cancels (RESULT_CANCELED).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private EditText name, lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = field(layout, "Place name", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        lat = field(layout, "Latitude", number);
        lng = field(layout, "Longitude", number);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> pick());
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        layout.addView(editText);
        return editText;
    }

    private void pick() {
        String placeName = name.getText().toString().trim();
        double latitude = number(lat, 90), longitude = number(lng, 180);
        if (placeName.isEmpty()) name.setError("Enter a place name");
        if (placeName.isEmpty() || Double.isNaN(latitude) || Double.isNaN(longitude)) return;
        String[] requested = getIntent().getStringArrayExtra(Autocomplete.EXTRA_FIELDS);
        List<String> fields = Arrays.asList(requested == null ? new String[0] : requested);
        Intent data = new Intent();
        if (fields.contains("ID")) data.putExtra(Autocomplete.EXTRA_ID, UUID.randomUUID().toString());
        if (fields.contains("NAME")) data.putExtra(Autocomplete.EXTRA_NAME, placeName);
        if (fields.contains("LAT_LNG"))
            data.putExtra(Autocomplete.EXTRA_LAT, latitude).putExtra(Autocomplete.EXTRA_LNG, longitude);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The typed number if it lies within +-limit degrees, else NaN (and the field shows an error). */
    private double number(EditText editText, double limit) {
        try {
            double value = Double.parseDouble(editText.getText().toString().trim());
            if (Math.abs(value) <= limit) return value;
        } catch (NumberFormatException ignored) {
        }
        editText.setError("Enter a number from -" + (int) limit + " to " + (int) limit);
        return Double.NaN;
    }
}
