package com.oe.weatherforecasts.ui.daily;

import com.oe.weatherforecasts.data.mapping.FullDayMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.base.IView;

import java.util.List;

public interface IDailyView extends IView {
    /**
     * Either argument may be null, and the list may be empty.
     */
    void showDaily(List<FullDayMapping> days, SettingMapping settingData);
}
