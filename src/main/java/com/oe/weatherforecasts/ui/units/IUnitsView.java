/*
 * Declares what the units presenter may call back on its screen: fill the controls with stored
 * units, then close.
 */
package com.oe.weatherforecasts.ui.units;

import com.oe.weatherforecasts.ui.base.IView;

public interface IUnitsView extends IView {
    void finishAc();

    void initView(boolean isCDegreeUnit, boolean is12HFormat, boolean isPreciptitation
            , int speed, boolean isUnitKilometer, int pressure);
}
