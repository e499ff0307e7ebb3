/*
 * Robolectric tests of the settings screens, reached the way a user reaches them. Before each
 * test, MainActivity is opened, the settings button is clicked, and MainSettingActivity is built
 * from the intent that main started for a result. Each test then opens a sub-screen with open(),
 * which clicks a menu row and builds the activity the menu started. The tests check the stored
 * settings, LocalStorage, LocalData and the alarms scheduled with AlarmManager. Service commands
 * the screens start are checked and run by hand through WeatherService. The click helper runs the
 * main looper after every click, because the screens accept only one click per looper turn.
 */
package com.oe.weatherforecasts.ui.setting;

import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.alarm.AlarmReceiver;
import com.oe.weatherforecasts.alarm.LocalData;
import com.oe.weatherforecasts.data.LocalStorage;
import com.oe.weatherforecasts.data.mapping.FeatureSettingMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.data.mapping.UnitsSettingMapping;
import com.oe.weatherforecasts.service.WeatherService;
import com.oe.weatherforecasts.ui.dialog.update.UpdateDialog;
import com.oe.weatherforecasts.ui.feature.FeatureActivity;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.ui.notification.NotiAcitivity;
import com.oe.weatherforecasts.ui.units.UnitsActivity;
import com.oe.weatherforecasts.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainSettingActivity menu;

    @BeforeClass
    public static void server() {
        StubServer.ensureStarted();
    }

    @Before
    public void openMenuFromMain() {
        // Stores location "0" with no name before main opens, so the main activity has a location
        // to show.
        save("0", null, 51.5, -0.12);
        MainActivity main = openMain();
        click(main, R.id.open_setting);
        shadowOf(main).getNextStartedActivity(); // the same start without its request code, off the list open() reads
        // The settings screen must be started for a result with request code 1002. Its intent is
        // then used to build the menu.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1002, next.requestCode);
        menu = Robolectric.buildActivity(MainSettingActivity.class, next.intent).setup().get();
    }

    @After
    public void reset() {
        // Lets pending main-looper work from the test finish before the server's answers are
        // reset.
        idle();
        StubServer.resetConfig();
    }

    /** Clicks a settings row and starts the screen it opened. */
    private <T extends Activity> T open(int row, Class<T> type) {
        // Takes the intent the menu just started and checks it targets the expected class. It then
        // builds that activity through create, start and resume.
        click(menu, row);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Clicks each id in order and runs the main looper after every click.
     */
    private static void click(Activity a, int... ids) {
        for (int id : ids) { // ButterKnife's debouncing takes one click per main-looper turn
            a.findViewById(id).performClick();
            idle();
        }
    }

    @Test
    public void menuReturnsOkToMainAndOpensPrivacyUrl() {
        click(menu, R.id.row_privacy);
        // With no privacy URL stored, clicking the row starts nothing.
        assertNull(shadowOf(menu).getNextStartedActivity()); // no stored url
        // Once a URL is stored, the same row opens it with ACTION_VIEW.
        LocalStorage.getInstance().init(menu).saveString(Constants.PRIVACY_URL, "https://privacy.example/");
        click(menu, R.id.row_privacy);
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://privacy.example/", web.getDataString());
        // The back arrow finishes the menu with RESULT_OK, which is the result the main activity
        // receives.
        click(menu, R.id.action_back);
        assertTrue(menu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
    }

    @Test
    public void unitsChosenAndConfirmedAreStoredAndShownOnThePage() {
        UnitsActivity units = open(R.id.row_units, UnitsActivity.class);
        // The defaults are Celsius and km/h.
        assertTrue(((RadioButton) units.findViewById(R.id.temp_c)).isChecked());
        assertTrue(((RadioButton) units.findViewById(R.id.format_kmh)).isChecked());
        click(units, R.id.temp_f, R.id.format_24, R.id.format_mi, R.id.format_inhg, R.id.temp_in,
                R.id.format_mph, R.id.cmd_ok);
        UnitsSettingMapping u = dm().getSetting().getUnitsSetting();
        assertFalse(u.isCDegreeUnit());
        assertFalse(u.is12HFormat());
        assertFalse(u.isKmh());
        assertFalse(u.isPreciptitation());
        // Choosing mph stores speed 3, and choosing inHg stores pressure 2.
        assertEquals(3, u.getSpeed());
        assertEquals(2, u.getPressure());
        assertTrue(units.isFinishing());
        // Confirming from the menu only finishes the screen and starts no other one.
        assertNull(shadowOf(units).getNextStartedActivity());
    }

    @Test
    public void speedButtonsStayExclusiveAcrossBothGroups() {
        UnitsActivity units = open(R.id.row_units, UnitsActivity.class);
        // The six speed buttons span two RadioGroups. A RadioGroup keeps only its own children
        // exclusive, so this test checks exclusivity across both groups.
        int[] speed = {R.id.format_kmh, R.id.format_kph, R.id.format_mph, R.id.format_ms, R.id.format_knots, R.id.format_fts};
        // The order repeats buttons and moves back and forth between the two groups.
        int[] order = {R.id.format_kph, R.id.format_fts, R.id.format_kph, R.id.format_knots, R.id.format_kmh, R.id.format_knots,
                R.id.format_ms, R.id.format_fts, R.id.format_mph, R.id.format_kmh};
        for (int id : order) {
            click(units, id);
            // After each click exactly the clicked button is checked. Its resource name is the
            // failure message, so a failure shows which click broke the rule.
            for (int s : speed) assertEquals(units.getResources().getResourceEntryName(id), s == id, ((RadioButton) units.findViewById(s)).isChecked());
        }
    }

    @Test
    public void firstRunUnitsHidesBackIgnoresBackKeyAndGoesOnToMain() {
        // The first-run extra starts the units screen as the first-run setup step.
        UnitsActivity units = Robolectric.buildActivity(UnitsActivity.class,
                new Intent(menu, UnitsActivity.class).putExtra("EXTRA_COMMAND", "EXTRA_FIST_RUN")).setup().get();
        assertEquals(View.INVISIBLE, units.findViewById(R.id.action_back).getVisibility());
        // On first run the back key is ignored and the screen stays open.
        units.onBackPressed();
        assertFalse(units.isFinishing());
        click(units, R.id.temp_f, R.id.cmd_ok);
        assertFalse(dm().getSetting().getUnitsSetting().isCDegreeUnit());
        // Confirming on first run goes on to MainActivity instead of only finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(units).getNextStartedActivity().getComponent().getClassName());
        assertTrue(units.isFinishing());
    }

    @Test
    public void featureSwitchesAreStoredOnBackKeyAndOnBackArrow() {
        FeatureActivity features = open(R.id.row_features, FeatureActivity.class);
        click(features, R.id.sw_photo, R.id.sw_air, R.id.sw_wind);
        // The back key, not only the back arrow, saves the switches.
        features.onBackPressed();
        assertTrue(features.isFinishing());
        FeatureSettingMapping f = dm().getSetting().getFeatureSetting();
        // A new SettingMapping gives the default flags. Each switch clicked once must be the
        // opposite of its default, and each switch left alone must equal it.
        FeatureSettingMapping d = new SettingMapping().getFeatureSetting();
        assertEquals(!d.isPhotos(), f.isPhotos());
        assertEquals(!d.isAirquality(), f.isAirquality());
        assertEquals(!d.isWind(), f.isWind());
        assertEquals(d.isDetail(), f.isDetail());
        assertEquals(d.isMoon(), f.isMoon());

        // The reopened screen shows the stored state. Clicking photo again restores its default,
        // while wind keeps the value from the first round.
        features = open(R.id.row_features, FeatureActivity.class);
        assertEquals(f.isPhotos(), ((Switch) features.findViewById(R.id.sw_photo)).isChecked());
        click(features, R.id.sw_photo, R.id.sw_next24, R.id.sw_radar, R.id.action_back);
        assertTrue(features.isFinishing());
        f = dm().getSetting().getFeatureSetting();
        assertEquals(d.isPhotos(), f.isPhotos());
        assertEquals(!d.isNext24h(), f.isNext24h());
        assertEquals(!d.isRadar(), f.isRadar());
        assertEquals(!d.isWind(), f.isWind());
    }

    @Test
    public void dailyReminderAndTimeAreStoredAndSetOrCancelTheAlarm() {
        NotiAcitivity noti = open(R.id.row_notification, NotiAcitivity.class);
        LocalData local = new LocalData(noti);
        // The default reminder time is shown as 08:00 AM.
        assertEquals("08:00 AM", text(noti.findViewById(android.R.id.content), R.id.sw_time_hint));
        // Turning the daily switch on sets both the LocalData flag and the stored setting. It also
        // starts a service command, which runService checks and runs.
        click(noti, R.id.sw_daily);
        assertTrue(local.getReminderStatus());
        assertTrue(dm().getSetting().isDailyNoti());
        runService(noti);
        Calendar at = Calendar.getInstance();

        click(noti, R.id.layout_time_pre);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:45 is stored as hour 19 and minute 45, and shown in 12-hour form as "07:45 PM".
        picker.updateTime(19, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(19, local.get_hour());
        assertEquals(45, local.get_min());
        assertEquals("07:45 PM", text(noti.findViewById(android.R.id.content), R.id.sw_time_hint));
        // The reminder alarm's trigger time is compared as minutes of the day, 19 * 60 + 45 =
        // 1185, so the day it falls on does not matter.
        at.setTimeInMillis(reminder().getTriggerAtMs());
        assertEquals(19 * 60 + 45, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        // Turning the switch off clears both flags and starts the same service command.
        click(noti, R.id.sw_daily);
        assertFalse(local.getReminderStatus());
        assertFalse(dm().getSetting().isDailyNoti());
        runService(noti);
    }

    private static void runService(Activity from) {
        // Checks the command the screen started, then runs WeatherService with it by hand.
        Intent cmd = shadowOf(from).getNextStartedService();
        assertEquals("EXTRA_CMD_HANDLE_ONGOING", cmd.getStringExtra("EXTRA_COMMAND"));
        Robolectric.buildService(WeatherService.class, cmd).create().startCommand(0, 1);
    }

    /**
     * Finds the scheduled alarm whose PendingIntent targets AlarmReceiver and skips every other
     * alarm. Returns null if there is none.
     */
    private static ScheduledAlarm reminder() {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            if (i.getComponent() != null && AlarmReceiver.class.getName().equals(i.getComponent().getClassName())) return a;
        }
        return null;
    }

    @Test
    public void updateDialogChecksStoredIntervalStoresChoiceAndCancelKeepsIt() {
        // The update screen is an activity, so open() can build it like the other screens.
        UpdateDialog dialog = open(R.id.row_update, UpdateDialog.class);
        RadioGroup group = dialog.findViewById(R.id.radio_group);
        // The 30-minute choice is checked for the stored default.
        assertEquals(R.id.rd_30, group.getCheckedRadioButtonId());
        // Choosing a button stores the interval in minutes and closes the dialog at once. Here 2 h
        // stores 120.
        click(dialog, R.id.rd_2h);
        assertEquals(120, dm().getSetting().getUpdateSetting().getUpdateTime());
        assertTrue(dialog.isFinishing());
        AlarmManager am = (AlarmManager) dialog.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm refresh = shadowOf(am).peekNextScheduledAlarm();
        // The refresh alarm repeats every 120 * 60000 = 7,200,000 ms and starts WeatherService
        // with the load-all command.
        assertEquals(120 * 60000L, refresh.getIntervalMs());
        Intent sent = shadowOf(refresh.operation).getSavedIntent();
        assertEquals(WeatherService.class.getName(), sent.getComponent().getClassName());
        assertEquals("EXTRA_CMD_LOAD_ALL", sent.getStringExtra("EXTRA_COMMAND"));

        dialog = open(R.id.row_update, UpdateDialog.class);
        assertEquals(R.id.rd_2h, ((RadioGroup) dialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        // Cancel closes the dialog and keeps the stored 120.
        click(dialog, R.id.cmd_cancel);
        assertTrue(dialog.isFinishing());
        assertEquals(120, dm().getSetting().getUpdateSetting().getUpdateTime());

        dm().updateTimeJob(45); // unknown interval: nothing checked
        dialog = open(R.id.row_update, UpdateDialog.class);
        // -1 is the value a RadioGroup returns when none of its buttons is checked.
        assertEquals(-1, ((RadioGroup) dialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
    }
}
