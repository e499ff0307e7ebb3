/*
 * Loads a location's stored hourly data and the user settings from the data manager and hands both
 * to the attached view. A view must already be attached when init runs, because it reads
 * getMvpView.
 */
package com.oe.weatherforecasts.ui.hourly;

import android.text.TextUtils;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class HourlyPresenter<V extends IHourlyView> extends BasePresenter<V> implements IHourlyPresenter<V> {

    @Inject
    public HourlyPresenter(DataManager mDataManager, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mCompositeDisposable);
    }

    @Override
    public void init(BaseActivity activity, String locationId) {
        // A null or empty location id means nothing is loaded and the view is never called.
        if(locationId!=null && !TextUtils.isEmpty(locationId)){
            // The location lookup result is dereferenced at once, so the id must match stored
            // location data.
            getMvpView().showHourly(getDataManager().getLocationDataById(locationId).getHours(), getDataManager().getSetting());
        }
    }
}
