/*
 * Declares the presenter contract for the units settings screen: init loads the stored units into
 * the view, and saveData stores the user's choices.
 */
package com.oe.weatherforecasts.ui.units;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface IUnitsPresenter<V extends IUnitsView> extends IPresenter<V> {
    void init();

    /**
     * The speed and pressure codes are the DefaultConfig constants that UnitsActivity reads from
     * its radio buttons.
     */
    void saveData(boolean isTempCUnit, boolean is12Hour, boolean isUnitMM
            , int speedUnit, boolean isUnitKilometer, int pressureUnit);
}
