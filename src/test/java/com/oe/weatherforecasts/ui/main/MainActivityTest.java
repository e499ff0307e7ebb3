/*
 * Robolectric tests that drive MainActivity against a stub HTTP server, which is started once for
 * the class and reset after each test. Each test launches the activity through the shared test
 * helpers and then checks two things against the stored location record: the pager page, and the
 * location cards in the drawer's RecyclerView. Where the UI updates after a background load or a
 * posted layout, the tests poll with waitFor. The tests cover how a page is drawn, adding a place
 * through the autocomplete picker and deleting it, reloading through WeatherService, applying a
 * settings result, and the back key.
 */
package com.oe.weatherforecasts.ui.main;

import static android.os.Looper.getMainLooper;
import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.service.WeatherService;
import com.oe.weatherforecasts.ui.setting.MainSettingActivity;
import com.oe.weatherforecasts.utils.WeatherUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() { StubServer.ensureStarted(); }

    /**
     * Puts the stub server's answers back to their defaults, so an answer configured by one test
     * does not carry into the next.
     */
    @After
    public void reset() { StubServer.resetConfig(); }

    /**
     * The drawer's list of location cards, one per stored location, with the current location at
     * position 0.
     */
    static RecyclerView cards(MainActivity main) { return main.findViewById(R.id.location_container); }

    /**
     * This is null while position i has no bound holder, for example before the first layout.
     * Callers therefore poll with waitFor until it is non-null instead of reading it once.
     */
    static View card(MainActivity main, int i) {
        RecyclerView.ViewHolder h = cards(main).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    @Test
    public void firstPageShowsAllEightSections() {
        MainActivity main = launchLoaded();
        View p = page(main, 0);
        LocationWeatherMapping l = dm().getLocationDataById("0");
        // The first page belongs to the location with id "0".
        assertEquals("0", main.getPagerAdapter().getCurrentFragment(0).getIdentifier());
        assertEquals(l.getPlace(), text(p, R.id.place_label));
        // The temperature is shown rounded and in Celsius by default. For example, a value of 21.6
        // gives Math.round 22 and the label "22".
        assertEquals("" + Math.round(l.getCurrentTemp().getValueUnitC()), text(p, R.id.today_degree_value));
        assertEquals("" + Math.round(l.getRealFeelTemp().getValueUnitC()), text(p, R.id.real_value));
        // The six day labels must all differ. Six consecutive days fall on six different weekdays,
        // so a repeated label would shrink the set below 6.
        Set<String> days = new HashSet<>();
        for (int id : new int[]{R.id.day_1_name, R.id.day_2_name, R.id.day_3_name, R.id.day_4_name, R.id.day_5_name, R.id.day_6_name})
            days.add(text(p, id));
        assertEquals(6, days.size());
        RecyclerView hours = p.findViewById(R.id.recycleview_hourly);
        // The hourly list has one adapter item per hour in the record, but child views exist only
        // after layout, so the next line waits for them.
        assertEquals(l.getHours().size(), hours.getAdapter().getItemCount());
        waitFor(() -> hours.getChildCount() > 0);
        // The default is the 12-hour format, such as "9 AM" or "12 PM".
        assertTrue(text(hours.getChildAt(0), R.id.hour_value).matches("\\d{1,2} (AM|PM)"));
        assertTrue(text(p, R.id.time_1).matches("\\d{1,2} (AM|PM)"));
        assertNotNull(((LineChart) p.findViewById(R.id.preciptation_chart_view)).getData());
        assertEquals("" + l.getAqiIndex(), text(p, R.id.current_index));
        assertFalse(text(p, R.id.aqi_status).isEmpty());
        // The moon dates are shown as a month word, a day number, a comma and a four-digit year.
        assertTrue(text(p, R.id.full_moon_date).matches("\\w+ \\d+, \\d{4}"));
        assertTrue(text(p, R.id.new_moon_date).matches("\\w+ \\d+, \\d{4}"));
        // The wind radar WebView must have loaded the URL built from this location's latitude and
        // longitude.
        assertEquals(WeatherUtils.getWindyUrl(l.getLat(), l.getLng()),
                shadowOf((WebView) p.findViewById(R.id.wind_radar)).getLastLoadedUrl());
        // the drawer card of the current location
        waitFor(() -> card(main, 0) != null);
        assertEquals(l.getPlace(), text(card(main, 0), R.id.location));
    }

    @Test
    public void addPlaceThenDeleteIt() {
        MainActivity main = launchLoaded();
        // The current location's card hides its delete control, so it cannot be removed.
        assertEquals(View.GONE, card(main, 0).findViewById(R.id.layout_delete).getVisibility());
        main.findViewById(R.id.cmd_add_location).performClick();
        // Adding a place starts the autocomplete picker for a result. The recorded intent is used
        // both to build the picker and to deliver its answer.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(AutocompleteActivity.class, pick).setup().get();
        // In this test setup the picker's form holds three EditTexts (name, latitude, longitude)
        // followed by a submit view at index 3.
        ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Tokyo");
        ((EditText) form.getChildAt(1)).setText("35.68");
        ((EditText) form.getChildAt(2)).setText("139.69");
        form.getChildAt(3).performClick();
        // Hands the picker's result code and intent back to the main activity, as if the picker
        // had returned.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits until there are two pages, the pager has moved to the new one, and both the new
        // page and the new card show "Tokyo".
        waitFor(() -> main.getPagerAdapter().getCount() == 2 && main.getViewPaper().getCurrentItem() == 1
                && page(main, 1) != null && text(page(main, 1), R.id.place_label).equals("Tokyo")
                && card(main, 1) != null && "Tokyo".equals(text(card(main, 1), R.id.location)));
        // The new page's identifier is the key of the newly stored record.
        String id = main.getPagerAdapter().getCurrentFragment(1).getIdentifier();
        assertEquals("Tokyo", dm().getLocationDataById(id).getPlaceName());
        // Added locations, unlike the current one, show their delete control.
        assertEquals(View.VISIBLE, card(main, 1).findViewById(R.id.layout_delete).getVisibility());
        // the day names are the weekdays written in Tokyo's dates, not the device zone's
        waitFor(() -> !text(page(main, 1), R.id.day_1_name).isEmpty());
        // The first ten characters of the date string are parsed as an ISO date. The expected
        // label is that date's short weekday name in the default locale.
        String first = dm().getLocationDataById(id).getDays().get(0).getEpochDate();
        assertEquals(LocalDate.parse(first.substring(0, 10)).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                text(page(main, 1), R.id.day_1_name));

        // Deleting removes the card, the page and the stored record, and leaves only the current
        // location.
        card(main, 1).findViewById(R.id.layout_delete).performClick();
        waitFor(() -> cards(main).getAdapter().getItemCount() == 1);
        assertEquals(1, main.getPagerAdapter().getCount());
        assertNull(dm().getLocationDataById(id));
        assertEquals(1, dm().getListLocation().size());
    }

    @Test
    public void reloadRefreshesThePage() {
        MainActivity main = launchLoaded();
        // The update time before the reload; the wait below needs a strictly newer value.
        long before = dm().getLocationDataById("0").getLastupdate();
        WebView radar = page(main, 0).findViewById(R.id.wind_radar);
        // The radar's current WebViewClient instance. A reload is detected by a different instance
        // appearing.
        Object loaded = shadowOf(radar).getWebViewClient();
        int calls = StubServer.count("/currentconditions");
        page(main, 0).findViewById(R.id.cmd_reload).performClick();
        // The reload button does not fetch anything itself. It starts WeatherService with the page
        // id. Robolectric only records started services, so the test runs the service by hand.
        Intent cmd = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals("0", cmd.getStringExtra(com.oe.weatherforecasts.utils.AppConstants.EXTRA_PAGE_ID));
        Robolectric.buildService(WeatherService.class, cmd).create().startCommand(0, 1);
        waitFor(() -> dm().getLocationDataById("0").getLastupdate() > before);
        // The reload makes exactly one extra current-conditions request.
        assertEquals(calls + 1, StubServer.count("/currentconditions"));
        // the radar loads the newer data once; a change that leaves it as it is loads nothing
        Object client = waitFor(() -> shadowOf(radar).getWebViewClient() != loaded ? shadowOf(radar).getWebViewClient() : null);
        // Saving a different location must leave page 0's radar untouched, so its client stays the
        // same instance.
        save("paris", "Paris", 48.86, 2.35);
        assertSame(client, shadowOf(radar).getWebViewClient());
    }

    @Test
    public void settingsResultAppliesTheUnits() {
        MainActivity main = launchLoaded();
        waitFor(() -> card(main, 0) != null);
        main.findViewById(R.id.open_setting).performClick();
        // The settings screen must be started for a result, and its class is checked next.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainSettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Writes a unit change straight into storage, without going through the settings screen.
        dm().updateUnits(false, false, true, 1, true, 1);
        // the drawer follows the stored change before the result comes
        waitFor(() -> text(card(main, 0), R.id.unit_real).equals("F"));
        // RESULT_OK with no data intent is all the main activity receives back from settings.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        LocationWeatherMapping l = dm().getLocationDataById("0");
        // The expected Fahrenheit value is rounded the same way as the Celsius one.
        String f = "" + Math.round(l.getCurrentTemp().getValueUnitF());
        waitFor(() -> card(main, 0) != null && text(card(main, 0), R.id.unit_real).equals("F"));
        assertEquals(f, text(card(main, 0), R.id.today_degree_value));
        assertEquals(f, text(page(main, 0), R.id.today_degree_value));
    }

    /**
     * Runs the main looper after each back press, so toasts and posted work are done before any
     * assertion.
     */
    private static void back(MainActivity main) {
        main.onBackPressed();
        idle();
    }

    @Test
    public void backClosesDrawerElseTwiceExits() {
        MainActivity main = launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.open_nav).performClick();
        waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); }); // frames of the slide
        // With the drawer open, the first back press only closes it and shows no toast.
        back(main);
        waitFor(() -> { drawer.computeScroll(); return !drawer.isDrawerOpen(GravityCompat.START); });
        assertNull(ShadowToast.getLatestToast());
        // With the drawer closed, one back press shows the double-press hint but does not finish
        // the activity.
        back(main);
        assertEquals(main.getString(R.string.double_click_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Advancing the clock by 2.1 seconds lets the exit window lapse. The next press then
        // counts as a first press again and shows a second toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // A press within the window of the previous one finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }
}
