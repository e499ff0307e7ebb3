/*
 * Builds SplashPresenter instances from providers of DataManager and CompositeDisposable. get asks
 * both providers again on every call, while newInstance takes the two dependencies directly.
 */
package com.oe.weatherforecasts.ui.splash;

import com.oe.weatherforecasts.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SplashPresenter_Factory<V extends ISplashView>
    implements Factory<SplashPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SplashPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SplashPresenter<V> get() {
    // Nothing is cached here, so every get call constructs a new presenter.
    return new SplashPresenter<>(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point for building the factory, with V inferred at the call site.
   */
  public static <V extends ISplashView> SplashPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SplashPresenter_Factory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static <V extends ISplashView> SplashPresenter<V> newInstance(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new SplashPresenter<V>(dataManager, compositeDisposable);
  }
}
