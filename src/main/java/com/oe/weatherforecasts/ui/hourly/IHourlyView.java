/*
 * Callback the hourly presenter uses to deliver hour rows together with the user's settings.
 */
package com.oe.weatherforecasts.ui.hourly;

import com.oe.weatherforecasts.data.mapping.HourMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.base.IView;

import java.util.ArrayList;

public interface IHourlyView extends IView {
    /**
     * Either argument may be null; HourlyActivity ignores null or empty input.
     */
    void showHourly(ArrayList<HourMapping> hours, SettingMapping settingData);

}
