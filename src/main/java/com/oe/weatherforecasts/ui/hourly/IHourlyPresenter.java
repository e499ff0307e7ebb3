/*
 * Contract for the hourly screen's presenter: the base presenter operations plus init with a
 * location id.
 */
package com.oe.weatherforecasts.ui.hourly;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface IHourlyPresenter <V extends IHourlyView> extends IPresenter<V> {
    /**
     * The activity argument carries the caller; locationId may be null or empty.
     */
    void init(BaseActivity activity, String locationId);
}
