/*
 * Creates DemoPresenter objects for injection, from providers or from direct arguments.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import com.oe.weatherforecasts.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DemoPresenter_Factory<V extends IDemoView> implements Factory<DemoPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DemoPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DemoPresenter<V> get() {
    // Each get pulls fresh values from both providers and builds a new presenter.
    return new DemoPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Keeps the providers without calling them, so no presenter exists until get is called.
   */
  public static <V extends IDemoView> DemoPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DemoPresenter_Factory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Bypasses providers for callers that already hold a data manager and a disposable.
   */
  public static <V extends IDemoView> DemoPresenter<V> newInstance(DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return new DemoPresenter<V>(dataManager, compositeDisposable);
  }
}
