/*
 * Checks through the notification settings screen that the daily switch schedules an 08:00
 * repeating alarm whose broadcast posts a notification with the place and temperature, and that
 * the ongoing switch posts and removes a persistent notification. Each switch change goes from the
 * screen to a started service command, then the test runs the service by hand and drains the main
 * looper; weather comes from the local stub server.
 */
package com.oe.weatherforecasts.alarm;

import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.service.WeatherService;
import com.oe.weatherforecasts.ui.notification.NotiAcitivity;
import com.oe.weatherforecasts.utils.AppConstants;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @BeforeClass
    public static void startServer() {
        // Started once per class, before any test loads weather.
        StubServer.ensureStarted();
    }

    /** Location "0" loaded from the server, and the notification settings screen. */
    private NotiAcitivity open() {
        save("0", null, 51.5, -0.1);
        // blockingFirst waits for the first emitted record, so the stored location has its weather
        // before the screen reads it.
        dm().loadWeather("0").blockingFirst();
        return Robolectric.buildActivity(NotiAcitivity.class).setup().get();
    }

    /** Flips a switch; the system runs the service command the screen starts. */
    private void flip(NotiAcitivity screen, int id, boolean on) {
        ((Switch) screen.findViewById(id)).setChecked(on);
        Intent started = shadowOf(screen).getNextStartedService();
        // Both switches are expected to send this same command.
        assertEquals(AppConstants.EXTRA_CMD_HANDLE_ONGOING, started.getStringExtra(AppConstants.EXTRA_COMMAND));
        // Robolectric only records startService, so the test creates the service with the recorded
        // intent and delivers the command itself; idle then runs what it posted to the main
        // looper.
        Robolectric.buildService(WeatherService.class, started).create().startCommand(0, 1);
        idle();
    }

    private String temperature() {
        // Rounded Celsius with the unit, e.g. 11.6 becomes "12°C"; the notification text must
        // begin with this.
        return Math.round(dm().getLocationDataById("0").getCurrentTemp().getValueUnitC()) + "°C";
    }

    @Test
    public void reminderAlarmPostsPlaceAndTemperatureAndNothingWhenOff() {
        NotiAcitivity screen = open();
        flip(screen, R.id.sw_daily, true);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // One alarm, repeating each day, set for 08:00 local time; nothing is posted until it
        // fires.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertNull(notifications.getNotification(AlarmReceiver.DAILY_NOTIFICATION_ID));

        alarms.fireAlarm(alarm);
        idle();
        Notification n = notifications.getNotification(AlarmReceiver.DAILY_NOTIFICATION_ID);
        assertEquals("London", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(temperature()));
        // The channel id must be one the manager knows, which notifications need on Android 8 and
        // later.
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));

        // Clears the fired notification so the count below sees only what the off state posts.
        manager.cancelAll();
        flip(screen, R.id.sw_daily, false);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // With the switch off no alarm is left, and even a direct broadcast to the receiver must
        // post nothing.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        idle();
        assertEquals(0, notifications.size());
    }

    @Test
    public void ongoingSwitchPostsAnOngoingNotificationAndOffRemovesIt() {
        NotiAcitivity screen = open();
        flip(screen, R.id.sw_on_go, true);
        Notification n = notifications.getNotification(WeatherService.ONGOING_NOTIFICATION_ID);
        // FLAG_ONGOING_EVENT marks a notification the user cannot swipe away.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("London", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(temperature()));

        flip(screen, R.id.sw_on_go, false);
        assertNull(notifications.getNotification(WeatherService.ONGOING_NOTIFICATION_ID));
    }
}
