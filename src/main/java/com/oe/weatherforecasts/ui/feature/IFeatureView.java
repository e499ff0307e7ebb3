/*
 * initView receives the ten feature switches in the same order that IFeaturePresenter.handleFinish
 * takes them, and finishAc closes the screen.
 */
package com.oe.weatherforecasts.ui.feature;

import com.oe.weatherforecasts.ui.base.IView;

public interface IFeatureView extends IView {

    void initView(boolean photo, boolean detail, boolean next24h, boolean next7days, boolean precipitation,
                  boolean air, boolean sun, boolean moon, boolean radar, boolean wind);

    void finishAc();
}
