/*
 * Presenter for the daily screen. init looks up one stored location by its id through the
 * DataManager. When the location exists, it passes that location's days and the current stored
 * setting to the attached view's showDaily.
 */
package com.oe.weatherforecasts.ui.daily;

import android.text.TextUtils;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DailyPresenter<V extends IDailyView> extends BasePresenter<V> implements IDailyPresenter<V> {

    @Inject
    public DailyPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void init(BaseActivity activity, String locationId) {
        if (!TextUtils.isEmpty(locationId)) {
            LocationWeatherMapping location = getDataManager().getLocationDataById(locationId);
            if (location != null) {
                // The setting is read again on every init call, so the days are shown in whatever
                // units are stored at that moment.
                getMvpView().showDaily(location.getDays(), getDataManager().getSetting());
            }
        }
    }
}
