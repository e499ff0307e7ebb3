/*
 * Presenter for the notification settings screen that keeps the reminder switch, the ongoing
 * switch and the reminder time in LocalData and mirrors them to the DataManager and the view. init
 * must run first, because it stores the activity and creates localData, which every other method
 * uses. Each switch change saves the new state and asks WeatherService to handle the ongoing
 * notification. The time picker saves the hour and minute and reschedules the reminder through
 * NotificationScheduler.
 */
package com.oe.weatherforecasts.ui.notification;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.alarm.AlarmReceiver;
import com.oe.weatherforecasts.alarm.LocalData;
import com.oe.weatherforecasts.alarm.NotificationScheduler;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.service.WeatherService;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.BasePresenter;
import com.oe.weatherforecasts.utils.AppConstants;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class NotiPresenter<V extends INotiView> extends BasePresenter<V>
        implements INotiPresenter<V> {
    private LocalData localData;
    private BaseActivity mContext;
    /**
     * Read from LocalData in init; the time picker reads LocalData again instead of these fields.
     */
    private int hour;
    private int min;

    @Inject
    public NotiPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void init(BaseActivity context) {
        mContext = context;
        localData = new LocalData(mContext);
        hour = localData.get_hour();
        min = localData.get_min();
        getMvpView().getTimeRepeatView().setText(getFormatedTime(hour, min));
        getMvpView().getDailySW_View().setChecked(localData.getReminderStatus());
        getMvpView().getOnGoingSW_View().setChecked(localData.getOnGoingStatus());
        // A disabled reminder dims the time row to 40% opacity; when the reminder is on, init
        // leaves the row's alpha unchanged.
        if (!localData.getReminderStatus()) {
            getMvpView().getDailyDetailView().setAlpha(0.4f);
        }
    }

    @Override
    public void updateDailyNoti(boolean isChecked) {
        // The state is saved both locally and through the DataManager, and alpha 1 or 0.4 shows
        // whether the time row is active.
        localData.setReminderStatus(isChecked);
        getDataManager().updateDailyNoti(isChecked);
        if (isChecked) {
            getMvpView().getDailyDetailView().setAlpha(1f);
        } else {
            getMvpView().getDailyDetailView().setAlpha(0.4f);
        }
        // The daily switch also starts the service with the ongoing-handling command.
        startWeatherService();
    }

    @Override
    public void showTimerPicker(BaseActivity context) {
        showTimePickerDialog(localData.get_hour(), localData.get_min());
    }

    @Override
    public void updateOnGoing(boolean isChecked) {

        getDataManager().updateOnGoingNoti(isChecked);
        localData.setOnGoingStatus(isChecked);
        startWeatherService();
    }

    private void startWeatherService() {
        Intent i = new Intent(mContext, WeatherService.class);
        i.putExtra(AppConstants.EXTRA_COMMAND, AppConstants.EXTRA_CMD_HANDLE_ONGOING);
        mContext.startService(i);
    }

    private String getFormatedTime(int hourOfDay, int minute) {
        // Example: 19 and 5 give "19:5", which "HH:mm" parses as 19:05 and "hh:mm a" prints as
        // "07:05 PM" in an English locale; if parsing fails, the stack trace is printed and an
        // empty string is returned.
        String time = hourOfDay + ":" + minute;
        String date = "";
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", getCurrentLocale());
            Date d = fmt.parse(time);
            fmt.applyPattern("hh:mm a");
            date = fmt.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    private Locale getCurrentLocale() {
        Locale locale = null;
        // getLocales exists from Android N on; older versions fall back to the single locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = mContext.getResources().getConfiguration().locale;
        }
        return locale;
    }

    private void showTimePickerDialog(int hour, int minute) {
        // Inflated without a parent because the dialog uses it as its custom title.
        View v = mContext.getLayoutInflater().inflate(R.layout.timepicker_header, null);
        // The final false makes the picker use 12-hour mode, which matches the AM/PM text; the
        // start time comes from LocalData through showTimerPicker.
        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext,
                R.style.DialogTheme,
                (view, hourOfDay, selectedMinute) -> {
                    localData.set_hour(hourOfDay);
                    localData.set_min(selectedMinute);
                    getMvpView().getTimeRepeatView().setText(getFormatedTime(hourOfDay, selectedMinute));
                    // Reads the values back from LocalData after saving them, so the alarm uses
                    // exactly what was stored.
                    NotificationScheduler.setReminder(mContext, AlarmReceiver.class, localData.get_hour(), localData.get_min());
                }, hour, minute,
                false);

        timePickerDialog.setCustomTitle(v);
        timePickerDialog.show();
    }
}
