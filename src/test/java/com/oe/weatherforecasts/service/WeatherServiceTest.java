/*
 * Drives the weather service by its start commands against the stub server and checks what lands
 * in the stored records: one page filled, all pages filled, and a server error leaving a record
 * untouched. Each test waits until the service stops itself, and the stub's failure settings are
 * reset after every test.
 */
package com.oe.weatherforecasts.service;

import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.utils.AppConstants;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    @After
    public void reset() {
        // Without this a failure set by one test would reach the next.
        StubServer.resetConfig();
    }

    /** Runs one command the way the system does and waits until the service stops itself. */
    private void run(String cmd, String pageId) {
        Intent intent = new Intent(app, WeatherService.class).putExtra(AppConstants.EXTRA_COMMAND, cmd)
                .putExtra(AppConstants.EXTRA_PAGE_ID, pageId);
        WeatherService service = Robolectric.buildService(WeatherService.class, intent).create().startCommand(0, 1).get();
        // Polls the looper until stopSelf was called, the sign that the command finished.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void pageCommandFillsTheStoredLocationAndNotifiesListeners() {
        save("p1", "My Tokyo", 35.7, 139.7);
        String[] heard = {null};
        // The listener fires on any change to the store and records the key seen then, proving
        // listeners see the filled record.
        dm().getRealm().addChangeListener(r -> heard[0] = dm().getLocationDataById("p1").getKey());
        run(AppConstants.EXTRA_CMD_LOAD_PAGE, "p1");
        LocationWeatherMapping l = dm().getLocationDataById("p1");
        assertEquals("226396", l.getKey());
        // Place is the server's name while placeName keeps the user's own label.
        assertEquals("Tokyo", l.getPlace());
        assertEquals("My Tokyo", l.getPlaceName());
        assertTrue(l.getCurrentTemp() != null && l.getWeatherCurrentText() != null && l.getCurrentWeatherIcon() > 0);
        assertTrue(l.getPreesure().getmBar() > 900 && l.getVisibility().getVisibilityUnit_KM() > 0 && l.getHumidity() > 0);
        assertTrue(l.getDays().size() >= 15);
        assertTrue(l.getDays().get(0).getMaxTemp() != null && l.getDays().get(0).getDay().getIcon() > 0);
        assertEquals(24, l.getHours().size());
        assertTrue(l.getHours().get(0).getWindRealm() != null && l.getHours().get(0).getDateTime() != null);
        assertTrue(l.getAqiIndex() > 0);
        // Last update within the past minute, so it was set by this run.
        assertTrue(System.currentTimeMillis() - l.getLastupdate() < 60000);
        assertEquals("226396", heard[0]);
    }

    @Test
    public void loadAllFillsEveryStoredLocation() {
        save("0", "Here", 51.5, -0.1);
        save("p2", "Sydney", -33.9, 151.2);
        // A null page id is accepted for this command, which loads every stored location.
        run(AppConstants.EXTRA_CMD_LOAD_ALL, null);
        assertEquals("London", dm().getLocationDataById("0").getPlace());
        assertEquals("Sydney", dm().getLocationDataById("p2").getPlace());
        assertEquals(24, dm().getLocationDataById("0").getHours().size());
        assertEquals(24, dm().getLocationDataById("p2").getHours().size());
    }

    @Test
    public void serverErrorLeavesTheRecordAsItWasAndTheServiceStops() {
        save("p3", "Delhi", 28.6, 77.2);
        String before = new Gson().toJson(dm().getLocationDataById("p3"));
        StubServer.setFail("/forecasts/v1/daily", 500);
        // Read before the run so the check below counts only this run's requests.
        int asked = StubServer.count("/forecasts/v1/daily");
        run(AppConstants.EXTRA_CMD_RELOAD_PAGE, "p3");
        // Exactly one daily-forecast request, so the failure is not retried.
        assertEquals(asked + 1, StubServer.count("/forecasts/v1/daily"));
        // Nothing is written on failure: the JSON matches the saved form and no key was stored.
        assertEquals(before, new Gson().toJson(dm().getLocationDataById("p3")));
        assertNull(dm().getLocationDataById("p3").getKey());
    }
}
