/*
 * Moves unit settings between the data layer and the units view. init reads the stored units
 * setting and hands each value to initView. saveData writes the user's choices through
 * DataManager.updateUnits and then asks the view to finish. A view must be attached before either
 * call, because both use getMvpView.
 */
package com.oe.weatherforecasts.ui.units;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.UnitsSettingMapping;
import com.oe.weatherforecasts.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class UnitsPresenter<V extends IUnitsView>
        extends BasePresenter<V>
        implements IUnitsPresenter<V> {

    @Inject
    public UnitsPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void init() {
        // The isKmh value fills the view's distance parameter, the one that checks the kilometer
        // button, not a speed button.
        UnitsSettingMapping unitsSetting = getDataManager().getSetting().getUnitsSetting();
        getMvpView().initView(unitsSetting.isCDegreeUnit()
                , unitsSetting.is12HFormat()
                , unitsSetting.isPreciptitation()
                , unitsSetting.getSpeed()
                , unitsSetting.isKmh()
                , unitsSetting.getPressure());
    }

    @Override
    public void saveData(boolean isTempCUnit, boolean is12Hour, boolean isUnitMM
            , int speedUnit, boolean isUnitKilometer, int pressureUnit) {
        getDataManager()
                .updateUnits(isTempCUnit, is12Hour, isUnitMM
                        , speedUnit, isUnitKilometer, pressureUnit);

        // Called only after updateUnits returns, so the screen closes once the write has been
        // handed to the data layer. On first run it also opens MainActivity.
        getMvpView().finishAc();
    }
}
