package com.oe.weatherforecasts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the tests share: the app's DataManager, waiting on the main looper, and opening the main screen. */
public final class TestApp {
    public static DataManager dm() {
        return ((ApplicationImpl) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    public static void idle() { shadowOf(getMainLooper()).idle(); }

    /** Runs the main looper until cond gives something other than null or false, and returns that. */
    public static <T> T waitFor(Supplier<T> cond) {
        long end = System.currentTimeMillis() + 20000;
        for (T v; ; ) {
            if ((v = cond.get()) != null && !Boolean.FALSE.equals(v)) return v;
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /** Stores a location (name may be null) and lets its change notice run. */
    public static void save(String id, String name, double lat, double lng) {
        LocationWeatherMapping l = new LocationWeatherMapping();
        l.setId(id);
        l.setPlaceName(name);
        l.setLat(lat);
        l.setLng(lng);
        dm().saveLocation(l);
        idle();
    }

    /** The main screen as the app opens it once the location permission is granted. */
    public static MainActivity openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A first run's splash (config, device, open-app count), then main as units setup starts it; the user grants location. */
    public static MainActivity launch() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(r.requestedPermissions);
        main.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{0, 0});
        return main;
    }

    public static MainActivity launchLoaded() {
        MainActivity main = launch();
        waitFor(() -> main.getPagerAdapter().getCount() == 1 && page(main, 0) != null
                && !text(page(main, 0), R.id.today_degree_value).equals("--"));
        return main;
    }

    /** The view of page i, null while there is none. */
    public static View page(MainActivity main, int i) {
        return main.getPagerAdapter().getCount() > i ? main.getPagerAdapter().getCurrentFragment(i).getView() : null;
    }
}
