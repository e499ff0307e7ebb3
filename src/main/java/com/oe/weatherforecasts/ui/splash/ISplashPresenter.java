/*
 * Contract for the presenter that decides which screen follows the splash.
 */
package com.oe.weatherforecasts.ui.splash;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface ISplashPresenter<V extends ISplashView> extends IPresenter<V> {

    void handleShowNextScreen();
}
