/*
 * Presenter contract for the notification settings screen: it reacts to the two switches, loads
 * saved state into the view and opens the reminder time picker.
 */
package com.oe.weatherforecasts.ui.notification;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface INotiPresenter<V extends INotiView> extends IPresenter<V> {
    void updateDailyNoti(boolean isChecked);

    void updateOnGoing(boolean isChecked);

    void init(BaseActivity noti);

    void showTimerPicker(BaseActivity context);
}
