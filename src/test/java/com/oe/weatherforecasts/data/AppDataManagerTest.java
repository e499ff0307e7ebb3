/*
 * Checks that a location loaded from the stub server has every unit derived from the metric values
 * the server sends, and that changing unit settings changes only the text a detail view shows,
 * never the stored record. Each test stores a location under its own id and loads it through the
 * app's DataManager.
 */
package com.oe.weatherforecasts.data;

import static android.os.Looper.getMainLooper;
import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.google.gson.Gson;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.FullDayMapping;
import com.oe.weatherforecasts.data.mapping.HourMapping;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.PressureMapping;
import com.oe.weatherforecasts.data.mapping.TempMapping;
import com.oe.weatherforecasts.data.mapping.WindMapping;
import com.oe.weatherforecasts.ui.custom.section.SectionDetailView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    private LocationWeatherMapping load(String id, double lat, double lng) {
        save(id, null, lat, lng);
        dm().loadWeather(id).blockingFirst();
        // Lets the store's change notice run before the record is read back.
        idle();
        return dm().getLocationDataById(id);
    }

    private static void near(double expected, double actual, double delta) {
        assertEquals(expected, actual, delta);
    }

    private static void fahrenheit(TempMapping t, double delta) {
        // F = C * 9 / 5 + 32, e.g. 20 C must give 68 F within the delta.
        near(t.getValueUnitC() * 9 / 5 + 32, t.getValueUnitF(), delta);
    }

    @Test
    public void everyUnitIsConvertedFromTheServersMetricValues() {
        LocationWeatherMapping l = load("c1", 28.6, 77.2);
        fahrenheit(l.getCurrentTemp(), 0.15);
        fahrenheit(l.getRealFeelTemp(), 0.15);
        fahrenheit(l.getDewPoint(), 0.15);
        for (FullDayMapping d : l.getDays()) {
            fahrenheit(d.getMaxTemp(), 0.06);
            fahrenheit(d.getMinTemp(), 0.06);
        }
        for (HourMapping h : l.getHours()) {
            fahrenheit(h.getTemperature(), 0.06);
            WindMapping w = h.getWindRealm();
            assertTrue(w.getSpeedUnit_KMH() > 0);
            // Kilometres per hour are kept under two names that must be exactly equal.
            near(w.getSpeedUnit_KMH(), w.getSpeedUnit_KPH(), 0);
            // e.g. 36 km/h gives 22.37 mph here and 10 m/s on the next line.
            near(w.getSpeedUnit_KMH() / 1.609344, w.getSpeedUnit_MPH(), 0.06);
            near(w.getSpeedUnit_KMH() / 3.6, w.getSpeedUnit_MS(), 0.06);
            // Beaufort number B: v = 0.836 * B^1.5 m/s, a whole number
            near(Math.pow(w.getSpeedUnit_KMH() / 3.6 / 0.836, 2.0 / 3), w.getSpeedUnit_BEA(), 0.51);
            // 36 km/h is 10 m/s, 10 / 0.836 is 11.96, and that raised to 2/3 is 5.23, so a stored
            // 5 passes within 0.51 and is whole.
            near(Math.round(w.getSpeedUnit_BEA()), w.getSpeedUnit_BEA(), 0);
        }
        PressureMapping p = l.getPreesure();
        // e.g. 1013 mBar gives 14.69 psi, 1.013 bar and 759.8 mmHg.
        near(p.getmBar() * 0.0145038, p.getPsi(), 0.006);
        near(p.getmBar() / 1000, p.getBar(), 0.0006);
        near(p.getmBar() * 0.750062, p.getMmhg(), 0.06);
    }

    @Test
    public void unitsChangeTheShownValuesNotTheStoredOnes() {
        LocationWeatherMapping l = load("c2", 40.7, -74.0);
        // A JSON snapshot of the record, compared at the end to prove no unit change rewrote it.
        String stored = new Gson().toJson(l);
        SectionDetailView view = new SectionDetailView(app);
        view.setPlaceId(dm(), "c2");
        // The default settings show Celsius, kilometres and millibars, each rounded.
        assertEquals(Math.round(l.getRealFeelTemp().getValueUnitC()) + "C", text(view, R.id.real_value) + text(view, R.id.unit_real));
        assertEquals(Math.round(l.getVisibility().getVisibilityUnit_KM()) + "", text(view, R.id.visibility_value));
        assertEquals(Math.round(l.getPreesure().getmBar()) + "mBar", text(view, R.id.pressure_value) + text(view, R.id.pressure_unit));

        // Units after this call, as the assertions below expect: Fahrenheit, miles and inches of
        // mercury.
        dm().updateUnits(false, true, false, 3, false, 2);
        // Runs the main-looper tasks due within the next 5 ms, so the view redraws with the new
        // units.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5));
        assertEquals(Math.round(l.getRealFeelTemp().getValueUnitF()) + "F", text(view, R.id.real_value) + text(view, R.id.unit_real));
        assertEquals(Math.round(l.getVisibility().getVisibilityUnit_MI()) + "", text(view, R.id.visibility_value));
        // Pressure in inHg and bar is shown unrounded, so the whole value is compared as text.
        assertEquals(l.getPreesure().getInHg() + "inHg", text(view, R.id.pressure_value) + text(view, R.id.pressure_unit));
        dm().updateUnits(true, false, true, 1, true, 4);
        idle();
        assertEquals(l.getPreesure().getBar() + "Bar", text(view, R.id.pressure_value) + text(view, R.id.pressure_unit));
        assertEquals(stored, new Gson().toJson(dm().getLocationDataById("c2")));
    }
}
