/*
 * Presenter for the demo fragment that adds nothing beyond BasePresenter and takes its data
 * manager and disposable container by injection.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DemoPresenter<V extends IDemoView> extends BasePresenter<V> implements IDemoPresenter<V> {
    @Inject
    public DemoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
