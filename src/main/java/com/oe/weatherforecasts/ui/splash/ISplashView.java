/*
 * View side of the splash, told whether the app has run before.
 */
package com.oe.weatherforecasts.ui.splash;

import com.oe.weatherforecasts.ui.base.IView;

public interface ISplashView extends IView {

    void showMainScreen(boolean launched);
}
