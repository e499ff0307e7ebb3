/*
 * Contract for the presenter of the update-interval screen: save a chosen interval, and preselect
 * the stored one on the view.
 */
package com.oe.weatherforecasts.ui.dialog.update;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface IUpdatePresenter<V extends IUpdateView> extends IPresenter<V> {
    void updateTime(int time);

    void initView(BaseActivity baseActivity);
}
