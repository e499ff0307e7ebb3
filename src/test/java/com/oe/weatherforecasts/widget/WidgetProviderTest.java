/*
 * Tests the four home-screen weather widgets under Robolectric against a stub weather server. Each
 * widget is placed through the shadow AppWidgetManager, weather for location "0" is loaded, and
 * the text in each widget's current views is compared with that weather in the chosen unit and
 * time format. WidgetHost makes updates sent to a provider's ComponentName reach every widget of
 * that provider, so each check reads what a home screen would show. The tests also check that
 * later update broadcasts and deletion, sent to new provider instances, control one shared
 * listener and clock timer. Widgets placed in a test are deleted after it.
 */
package com.oe.weatherforecasts.widget;

import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.FullDayMapping;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.TempMapping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetProviderTest.WidgetHost.class)
public class WidgetProviderTest {
    /** The home screen: what a provider pushes to its ComponentName shows on each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Resolves the provider's widget ids and updates each one, so getViewFor on any of
            // them returns the views pushed to the ComponentName.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * One shadow holds every widget placed here and the views last pushed to each.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * Ids placed by the current test; removeWidgets deletes them so one test's listeners and
     * timers do not carry into the next.
     */
    private final List<Integer> widgets = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    @After
    public void removeWidgets() {
        // Deletion goes to the provider instance the shadow created for that widget.
        for (int id : widgets) host.getAppWidgetProviderFor(id).onDeleted(app, new int[]{id});
    }

    /** Places a widget: the host sends its provider the update broadcast. */
    private int add(Class<? extends AppWidgetProvider> provider, int layout) {
        int id = host.createWidget(provider, layout);
        widgets.add(id);
        return id;
    }

    private String text(int widget, String idName) {
        // Looks up the view id by its name at run time, so looped names such as "temp_value_3" can
        // be built as strings.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        return ((TextView) host.getViewFor(widget).findViewById(id)).getText().toString();
    }

    private static String deg(TempMapping t, boolean c) {
        // Rounds to a whole degree and appends the degree sign, e.g. 12.6 gives "13°" and -0.4
        // gives "0°".
        return Math.round(c ? t.getValueUnitC() : t.getValueUnitF()) + "°";
    }

    /**
     * Indices follow addAll: 0 is 1x1 (place and current temperature), 1 is 4x1_1 (current,
     * today's max/min, clock and date), 2 is 4x1_2 (six hours), 3 is 4x1_3 (six days).
     */
    private void assertShown(int[] w, LocationWeatherMapping l, boolean c, boolean h24) {
        assertEquals(l.getPlace(), text(w[0], "location"));
        assertEquals(deg(l.getCurrentTemp(), c), text(w[0], "current_temp"));
        assertEquals(deg(l.getCurrentTemp(), c), text(w[1], "current_temp"));
        FullDayMapping today = l.getDays().get(0);
        assertEquals(deg(today.getMaxTemp(), c) + "/" + deg(today.getMinTemp(), c), text(w[1], "max_min_temp_day"));
        // In 24-hour form the clock must read like "14:05"; otherwise like "02:05 PM", with any
        // non-space suffix.
        assertTrue(text(w[1], "current_time").matches(h24 ? "\\d\\d:\\d\\d" : "\\d\\d:\\d\\d \\S+"));
        assertTrue(text(w[1], "current_date").length() > 4);
        for (int i = 0; i < 6; i++) {
            assertEquals(deg(l.getHours().get(i).getTemperature(), c), text(w[2], "temp_value_" + (i + 1)));
            // Hour labels are like "09:00" in 24-hour form, else one or two digits and a suffix,
            // such as "9 AM".
            assertTrue(text(w[2], "hour_value_" + (i + 1)).matches(h24 ? "\\d\\d:\\d\\d" : "\\d\\d? \\S+"));
            FullDayMapping d = l.getDays().get(i);
            assertEquals(deg(d.getMaxTemp(), c) + "/" + deg(d.getMinTemp(), c), text(w[3], "dOfm_value_" + (i + 1)));
            // The weekday label must be exactly three characters long.
            assertEquals(3, text(w[3], "dOfw_value_" + (i + 1)).length());
        }
    }

    private int[] addAll() {
        // The order of this array fixes which index assertShown and broadcast use for each widget
        // kind.
        return new int[]{add(WidgetProvider1x1.class, R.layout.widget_1x1), add(WidgetProvider4x1_1.class, R.layout.widget_4x1_1),
                add(WidgetProvider4x1_2.class, R.layout.widget_4x1_2), add(WidgetProvider4x1_3.class, R.layout.widget_4x1_3)};
    }

    /** The system sends each later update, and the deletion, to a new provider instance. */
    private void broadcast(int[] w, boolean delete) {
        // New instances on every call, so whatever outlives one instance (listener, clock timer)
        // must be kept outside it.
        AppWidgetProvider[] providers = {new WidgetProvider1x1(), new WidgetProvider4x1_1(), new WidgetProvider4x1_2(), new WidgetProvider4x1_3()};
        for (int i = 0; i < 4; i++) {
            // Index i pairs each provider class with the widget id that addAll placed for it.
            if (delete) providers[i].onDeleted(app, new int[]{w[i]});
            else providers[i].onUpdate(app, AppWidgetManager.getInstance(app), new int[]{w[i]});
        }
    }

    /**
     * Returns the live java.util.Timer threads, found by their default "Timer-" name prefix, that
     * are absent from the before set.
     */
    private static Set<Thread> newTimers(Set<Thread> before) {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-") && !before.contains(t)) timers.add(t);
        return timers;
    }

    @Test
    public void laterUpdatesReplaceTheListenerAndDeletionStopsItAndTheClock() {
        save("0", null, 51.5, -0.1);
        dm().loadWeather("0").blockingFirst();
        dm().updateUnits(false, true, true, 1, true, 1);
        idle();
        // Timers already running before any widget is placed are recorded, so only those started
        // by the widgets are counted.
        Set<Thread> before = newTimers(new HashSet<>());
        LocationWeatherMapping l = dm().getLocationDataById("0");
        int[] w = addAll();
        broadcast(w, false);
        // The unit change comes after the second round of updates, so the listener registered by
        // the newer instances must apply it.
        dm().updateUnits(true, false, true, 1, true, 1);
        idle();
        assertShown(w, l, true, true);
        // Two update rounds must leave exactly one new timer, not one per round.
        assertEquals(1, newTimers(before).size());

        broadcast(w, true);
        // After deletion the units change back; the next assertion requires that the widgets keep
        // the old Celsius and 24-hour text.
        dm().updateUnits(false, true, true, 1, true, 1);
        idle();
        assertShown(w, l, true, true);
        // The clock's timer thread must end once the widgets are deleted; waitFor polls, since the
        // thread stops asynchronously.
        waitFor(() -> newTimers(before).isEmpty());
    }

    @Test
    public void widgetsShowLocation0InTheChosenUnitAndFollowDataChanges() throws InterruptedException {
        save("0", null, 51.5, -0.1);
        dm().loadWeather("0").blockingFirst();
        // These settings give Fahrenheit and 12-hour text, as the assertShown call with false,
        // false below shows; the later call gives Celsius and 24-hour.
        dm().updateUnits(false, true, true, 1, true, 1);
        idle();
        LocationWeatherMapping l = dm().getLocationDataById("0");
        int[] w = addAll();
        // The stub server's place name for these coordinates must reach the 1x1 widget.
        assertEquals("London", text(w[0], "location"));
        assertShown(w, l, false, false);

        dm().updateUnits(true, false, true, 1, true, 1);
        idle();
        assertShown(w, l, true, true);
        // the 4x1_1 clock's timer runs first after 5 s
        Thread.sleep(6000);
        // After the clock's first tick, the other fields must not have been overwritten with stale
        // values.
        assertShown(w, l, true, true);
    }

    private List<String> texts(View v, List<String> out) {
        // Collects every TextView's text depth first, so two trees of the same layout give lists
        // in the same order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private void assertAsPlaced(int widget, int layout) {
        // A widget equals its freshly inflated layout text-for-text only if nothing has been
        // pushed over its placed views.
        assertEquals(texts(LayoutInflater.from(app).inflate(layout, null), new ArrayList<>()),
                texts(host.getViewFor(widget), new ArrayList<>()));
    }

    @Test
    public void withoutWeatherOfLocation0TheWidgetsStayAsTheyWere() {
        // No weather is loaded in this test, so placing the widgets must not change their layouts.
        int[] w = addAll();
        int[] layouts = {R.layout.widget_1x1, R.layout.widget_4x1_1, R.layout.widget_4x1_2, R.layout.widget_4x1_3};
        for (int i = 0; i < 4; i++) assertAsPlaced(w[i], layouts[i]);
        // the main screen stores location "0" before its first load
        save("0", null, 51.5, -0.1);
        // The location record alone, without loaded weather, must leave the hourly and daily
        // widgets unchanged.
        assertAsPlaced(w[2], layouts[2]);
        assertAsPlaced(w[3], layouts[3]);
    }
}
