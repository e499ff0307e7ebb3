/*
 * Exposes the notification screen's widgets so the presenter can set switch states, dim the daily
 * section and show the reminder time.
 */
package com.oe.weatherforecasts.ui.notification;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.oe.weatherforecasts.ui.base.IView;

public interface INotiView extends IView {

    Switch getDailySW_View();

    Switch getOnGoingSW_View();

    LinearLayout getDailyDetailView();

    TextView getTimeRepeatView();
    TextView getDailyStatus();
}
