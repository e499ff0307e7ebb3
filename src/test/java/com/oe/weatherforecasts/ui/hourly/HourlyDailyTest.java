/*
 * Checks the hourly and daily detail screens opened from the main page's detail buttons: each
 * lists one row per stored hour or day, shows values in the chosen units and puts a date title
 * above the first hour of each date. Rows are bound directly through each list's adapter, and a
 * screen without a page id sets no adapter.
 */
package com.oe.weatherforecasts.ui.hourly;

import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.FullDayMapping;
import com.oe.weatherforecasts.data.mapping.HourMapping;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.ui.daily.DailyActivity;
import com.oe.weatherforecasts.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HourlyDailyTest {
    /**
     * The record returned by loading London, read for expected values.
     */
    private LocationWeatherMapping london;

    @BeforeClass
    public static void server() {
        StubServer.ensureStarted();
    }

    /** London stored and loaded through the DataManager, shown in °F and mph. */
    @Before
    public void loadLocation() {
        save("0", null, 51.5, -0.12);
        // blockingFirst returns the loaded record, so tests compare rows with it directly.
        london = dm().loadWeather("0").blockingFirst();
        dm().updateUnits(false, false, true, 3, true, 1);
    }

    @After
    public void reset() {
        // Drains work posted during the test before the stub server settings are reset.
        idle();
        StubServer.resetConfig();
    }

    /** Opens the main screen and clicks the detail button of the page's given section. */
    private Intent detailFromPage(int section) {
        MainActivity main = openMain();
        waitFor(() -> page(main, 0) != null);
        // Each section has its own cmd_detail button, so the search starts in the section view.
        page(main, 0).findViewById(section).findViewById(R.id.cmd_detail).performClick();
        idle();
        // Robolectric records the started activity without opening it; the tests build it from
        // this intent.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Every row of the screen's list, bound as the list binds it. */
    private static View[] rows(Activity screen, int list) {
        RecyclerView.Adapter a = ((RecyclerView) screen.findViewById(list)).getAdapter();
        View[] rows = new View[a.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // A new holder of view type 0 for each position, bound directly, so rows are checked
            // without relying on which ones a layout pass would create.
            RecyclerView.ViewHolder h = a.createViewHolder(screen.findViewById(list), 0);
            a.bindViewHolder(h, i);
            rows[i] = h.itemView;
        }
        return rows;
    }

    @Test
    public void hourlyDetailListsTheDayHoursWithTitlesWhereTheDateChanges() {
        Intent intent = detailFromPage(R.id.page_hourly);
        assertEquals(HourlyActivity.class.getName(), intent.getComponent().getClassName());
        HourlyActivity hourly = Robolectric.buildActivity(HourlyActivity.class, intent).setup().get();
        View[] rows = rows(hourly, R.id.recycleview_hourly);
        List<HourMapping> hours = london.getHours();
        assertEquals(24, rows.length);
        int titles = 0;
        for (int i = 0; i < 24; i++) {
            HourMapping h = hours.get(i);
            // The first ten characters of the timestamp are its date; a title shows on row 0 and
            // wherever that date differs from the row before.
            boolean newDate = i == 0 || !h.getDateTime().substring(0, 10).equals(hours.get(i - 1).getDateTime().substring(0, 10));
            View title = rows[i].findViewById(R.id.section_title);
            assertEquals("row " + i, newDate ? View.VISIBLE : View.GONE, title.getVisibility());
            // Each title after the first must name a different date from row 0's title.
            if (newDate && titles++ > 0) assertNotEquals(text(rows[0], R.id.section_title), text(rows[i], R.id.section_title));
            assertEquals(Math.round(h.getTemperature().getValueUnitF()) + "", text(rows[i], R.id.current_value));
            assertEquals(Math.round(h.getRealFeelTemperature().getValueUnitF()) + "", text(rows[i], R.id.real_value));
            // The wind value carries a leading space; e.g. 16.09 km/h is 10 mph and shows " 10".
            assertEquals(" " + Math.round(h.getWindRealm().getSpeedUnit_MPH()), text(rows[i], R.id.wind_value));
            assertEquals(hourly.getString(R.string.mph_unit), text(rows[i], R.id.wind_unit));
            assertEquals(h.getPrecipitationProbability() + " %", text(rows[i], R.id.preciptation_pecent));
            assertFalse(text(rows[i], R.id.hour_value).isEmpty());
        }
        assertFalse(text(rows[0], R.id.section_title).isEmpty());

        // Wind unit 6 is expected to show feet per second; a new screen is built so rows bind with
        // the new setting.
        dm().updateUnits(false, false, true, 6, true, 1);
        rows = rows(Robolectric.buildActivity(HourlyActivity.class, intent).setup().get(), R.id.recycleview_hourly);
        // 1 ft/s is 1.09728 km/h, so 11 km/h shows " 10".
        assertEquals(" " + Math.round(hours.get(0).getWindRealm().getSpeedUnit_KMH() / 1.09728f), text(rows[0], R.id.wind_value));
        assertEquals("ft/s", text(rows[0], R.id.wind_unit));
    }

    @Test
    public void dailyDetailListsEveryStoredDay() {
        Intent intent = detailFromPage(R.id.page_forecast);
        assertEquals(DailyActivity.class.getName(), intent.getComponent().getClassName());
        DailyActivity daily = Robolectric.buildActivity(DailyActivity.class, intent).setup().get();
        View[] rows = rows(daily, R.id.recycleview_daily);
        List<FullDayMapping> days = london.getDays();
        // At least a week of days is stored, and the list has exactly one row per day.
        assertTrue(days.size() >= 7);
        assertEquals(days.size(), rows.length);
        Set<String> dates = new HashSet<>();
        for (int i = 0; i < rows.length; i++) {
            FullDayMapping d = days.get(i);
            // Set.add returns false on a repeat, so every row's date text must be unique.
            assertTrue(dates.add(text(rows[i], R.id.daily_date)));
            assertNotNull(((ImageView) rows[i].findViewById(R.id.daily_icon_day)).getDrawable());
            assertNotNull(((ImageView) rows[i].findViewById(R.id.daily_icon_night)).getDrawable());
            assertEquals(Math.round(d.getMaxTemp().getValueUnitF()) + "°", text(rows[i], R.id.daily_max));
            assertEquals(Math.round(d.getMinTemp().getValueUnitF()) + "°", text(rows[i], R.id.daily_min));
            assertEquals(d.getDay().getLongPhrase(), text(rows[i], R.id.daily_phrase));
        }
    }

    @Test
    public void missingPageIdLeavesTheListsEmpty() {
        // An intent with no page id, so the screen never sets an adapter on its list.
        HourlyActivity hourly = Robolectric.buildActivity(HourlyActivity.class, new Intent()).setup().get();
        assertNull(((RecyclerView) hourly.findViewById(R.id.recycleview_hourly)).getAdapter());
        DailyActivity daily = Robolectric.buildActivity(DailyActivity.class, new Intent()).setup().get();
        assertNull(((RecyclerView) daily.findViewById(R.id.recycleview_daily)).getAdapter());
    }
}
