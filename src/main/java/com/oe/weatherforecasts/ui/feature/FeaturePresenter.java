/*
 * Moves feature toggles between stored settings and the feature screen. init reads the feature
 * setting and pushes it to the view, and handleFinish saves the view's values and then closes it.
 * Both call getMvpView, so a view must be attached first.
 */
package com.oe.weatherforecasts.ui.feature;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.FeatureSettingMapping;
import com.oe.weatherforecasts.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FeaturePresenter<V extends IFeatureView> extends BasePresenter<V> implements IFeaturePresenter<V> {
    @Inject
    public FeaturePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void init() {
        FeatureSettingMapping featureSetting = getDataManager().getSetting().getFeatureSetting();
        // Getters are passed in initView's parameter order, so isNext7days feeds the daily switch.
        getMvpView().initView(
                featureSetting.isPhotos(),
                featureSetting.isDetail(),
                featureSetting.isNext24h(),
                featureSetting.isNext7days(),
                featureSetting.isPreciptation(),
                featureSetting.isAirquality(),
                featureSetting.isSun(),
                featureSetting.isMoon(),
                featureSetting.isRadar(),
                featureSetting.isWind()
        );
    }

    @Override
    public void handleFinish(boolean photo, boolean detail, boolean next24h, boolean next7days, boolean precipitation, boolean air, boolean sun, boolean moon, boolean radar, boolean wind) {
        // Saving comes before finishAc, so the values are stored before the screen closes.
        getDataManager().updateFeatures(photo, detail, next24h, next7days, precipitation, air, sun, moon, radar, wind);
        getMvpView().finishAc();
    }

}
