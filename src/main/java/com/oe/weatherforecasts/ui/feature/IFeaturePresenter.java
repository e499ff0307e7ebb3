package com.oe.weatherforecasts.ui.feature;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface IFeaturePresenter<V extends IFeatureView> extends IPresenter<V> {

    /**
     * Shows the stored feature settings on the view.
     */
    void init();

    /**
     * Stores the switches, then closes the screen.
     */
    void handleFinish(boolean photo, boolean detail, boolean next24h, boolean next7days, boolean precipitation,
                      boolean air, boolean sun, boolean moon, boolean radar, boolean wind);
}
