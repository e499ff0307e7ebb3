/*
 * Presenter contract for the demo screen, marked with the activity scope.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface IDemoPresenter<V extends IDemoView> extends IPresenter<V>{

}
