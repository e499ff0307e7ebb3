package com.oe.weatherforecasts.ui.daily;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface IDailyPresenter<V extends IDailyView> extends IPresenter<V> {
    /**
     * Shows the stored days of that location. A null, empty or unknown id shows nothing.
     */
    void init(BaseActivity activity, String locationId);
}
