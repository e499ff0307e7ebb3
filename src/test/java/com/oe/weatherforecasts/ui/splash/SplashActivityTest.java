/*
 * Robolectric tests of SplashActivity against a stub config server. They cover the first-run path,
 * where the app fetches the config, registers a user and opens the units setup; the next launch,
 * which goes straight to main; the error dialog with retry; and the optional or forced update
 * dialog. The helpers use waitFor to poll for the next started activity or a newly shown dialog.
 * They find dialog text and buttons by walking the dialog window's view tree and matching visible
 * text.
 */
package com.oe.weatherforecasts.ui.splash;

import static com.oe.weatherforecasts.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.LocalStorage;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.ui.units.UnitsActivity;
import com.oe.weatherforecasts.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A config answer with android_version (%d) and force_update (%b) to fill in. For example,
     * String.format(CONFIG, 2, true) gives version 2, which is above the app's own version 1, with
     * the update forced.
     */
    private static final String CONFIG = "{\"errorCode\":0,\"messages\":\"\",\"data\":{\"android_version\":%d,\"force_update\":%b,"
            + "\"playstore_url\":\"https://store.example/app\",\"android_banner_ads_id\":\"b\",\"android_inters_ads_id\":\"i\","
            + "\"android_native_ad_id\":\"n\",\"privacy_url\":\"p\",\"android_show_ads\":false}}";
    /**
     * The stub server's base URL, used to build the expected privacy URL.
     */
    private static String server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.ensureStarted();
    }

    @After
    public void reset() {
        StubServer.resetConfig();
    }

    @Test
    public void firstLaunchRegistersAndOpensUnitsSetupThenNextLaunchOpensMain() {
        List<String> httpLog = new ArrayList<>();
        // Records every message sent to the OkHttp logger, so the test can check that the token
        // never appears in the log.
        java.util.logging.Handler logged = new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord r) { httpLog.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").addHandler(logged);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version: 1.0 (1)", splash.tvVersion.getText().toString());
        // On first launch the splash opens the units screen with the first-run extra.
        Intent next = nextScreen(splash);
        assertEquals(UnitsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EXTRA_FIST_RUN", next.getStringExtra("EXTRA_COMMAND"));
        LocalStorage storage = LocalStorage.getInstance();
        // The ad ids and show-ads flag come from the stub server's default config, not from the
        // CONFIG template.
        assertEquals("stub-banner", storage.getString(Constants.BANNER_AD_ID, null));
        assertEquals("stub-interstitial", storage.getString(Constants.INTERS_AD_ID, null));
        assertEquals("stub-native", storage.getString(Constants.NATIVE_AD_ID, null));
        assertTrue(storage.getBoolean(Constants.SHOW_ADS, false));
        assertEquals(server + "/privacy", storage.getString(Constants.PRIVACY_URL, null));
        assertTrue(storage.getBoolean(Constants.IS_LOGIN, false));
        // The stored login token is 32 lowercase hex characters.
        assertTrue(storage.getString(Constants.TOKEN, "").matches("[0-9a-f]{32}"));
        // The handler is removed before the assertion, so a failure does not leave it attached for
        // later tests.
        java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").removeHandler(logged);
        // a build that is not debuggable writes no request or answer to the log
        assertFalse(String.join("\n", httpLog).contains(storage.getString(Constants.TOKEN, "")));
        // Registration happens exactly once during the first launch.
        assertEquals(1, StubServer.count("/api/weather/create-user"));
        assertTrue(splash.isFinishing());

        // The login state stored by the first launch sends this launch straight to MainActivity.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    @Test
    public void errorsShowTheErrorDialogAndRetryGoesOnOnceTheServerAnswers() {
        // A non-zero errorCode makes the splash show the server's own message in a dialog.
        StubServer.setConfig("{\"errorCode\":7,\"messages\":\"Server is under maintenance\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = newDialog(null);
        assertTrue(texts(dialog).contains("Server is under maintenance"));
        String apiError = splash.getString(R.string.error_api);
        // dropped connection, HTTP error, malformed body, a required field missing
        Runnable[] faults = {() -> StubServer.setFailConfig(-1), () -> StubServer.setFailConfig(503),
                () -> { StubServer.setFailConfig(0); StubServer.setConfig("<html>down</html>"); },
                () -> StubServer.setConfig("{\"errorCode\":0,\"messages\":\"\",\"data\":{\"android_version\":1}}")};
        // Every fault must show a new dialog with the generic API error, and no screen may be
        // started.
        for (Runnable fault : faults) {
            fault.run();
            button(dialog, splash.getString(R.string.retry)).performClick();
            dialog = newDialog(dialog);
            assertTrue(texts(dialog).contains(apiError));
            assertNull(shadowOf(splash).peekNextStartedActivity());
        }
        // Once the server answers normally again, retry goes on to the units screen and the error
        // dialog is dismissed.
        StubServer.resetConfig();
        button(dialog, splash.getString(R.string.retry)).performClick();
        assertEquals(UnitsActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionShowsUpdateDialogCancelableOnlyWhenNotForced() {
        // Version 2 without force: the update dialog offers cancel, and cancel continues the
        // normal start.
        StubServer.setConfig(String.format(CONFIG, 2, false));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = newDialog(null);
        assertTrue(texts(dialog).contains(splash.getString(R.string.update_available)));
        button(dialog, splash.getString(R.string.cancel_label)).performClick();
        assertEquals(UnitsActivity.class.getName(), nextScreen(splash).getComponent().getClassName());

        StubServer.setConfig(String.format(CONFIG, 2, true));
        SplashActivity forced = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Passing the earlier dialog makes the helper skip it and wait for the forced one.
        dialog = newDialog(dialog);
        // A forced update shows no cancel button, and choosing update opens the store URL and
        // finishes the splash.
        assertFalse(texts(dialog).contains(splash.getString(R.string.cancel_label)));
        button(dialog, splash.getString(R.string.update)).performClick();
        Intent store = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
        assertTrue(forced.isFinishing());
    }

    private static Intent nextScreen(SplashActivity splash) {
        // Polls until the splash has recorded a started activity and returns that intent.
        return waitFor(() -> shadowOf(splash).getNextStartedActivity());
    }

    /** The showing dialog once it is another one than old. */
    private static Dialog newDialog(Dialog old) {
        // The latest dialog may still be the previous one until the new one shows, so the helper
        // waits for a different instance that is showing.
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != old && d.isShowing() ? d : null;
        });
    }

    /**
     * Walks the dialog's views breadth-first from the decor view. It keeps each shown TextView,
     * which includes buttons, and skips views that are hidden themselves or under a hidden parent.
     */
    private static List<TextView> views(Dialog dialog) {
        List<TextView> out = new ArrayList<>();
        List<View> todo = new ArrayList<>();
        todo.add(dialog.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (v instanceof TextView && v.isShown()) out.add((TextView) v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /**
     * Joins the visible texts with newlines, so callers can check for a message with contains.
     */
    private static String texts(Dialog dialog) {
        StringBuilder s = new StringBuilder();
        for (TextView v : views(dialog)) s.append(v.getText()).append('\n');
        return s.toString();
    }

    /**
     * Returns the first visible view whose text equals the label exactly. If there is none, it
     * fails with the texts that are visible.
     */
    private static View button(Dialog dialog, String text) {
        for (TextView v : views(dialog)) if (v.getText().toString().equals(text)) return v;
        throw new AssertionError("no button " + text + " in " + texts(dialog));
    }
}
