/*
 * Chooses the screen after the splash from the stored app-open count, and increments that count.
 */
package com.oe.weatherforecasts.ui.splash;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SplashPresenter<V extends ISplashView> extends BasePresenter<V> implements ISplashPresenter<V> {

    @Inject
    public SplashPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void handleShowNextScreen() {
        // The count is read before increaseOpenApp, so only a stored 0 means first run. A 0 gives
        // showMainScreen(false), and any later value gives true.
        boolean isFirstRun = getDataManager().getOpenApp() == 0;
        getDataManager().increaseOpenApp();
        // The count is incremented even when no view is attached.
        if (getMvpView() != null) {
            if (isFirstRun)
                getMvpView().showMainScreen(false);
            else
                getMvpView().showMainScreen(true);

        }
    }
}
