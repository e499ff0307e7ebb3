/*
 * Dagger factory for NotiPresenter. get builds a new presenter on each call from the current
 * DataManager and CompositeDisposable providers, so this class caches nothing. create wraps the
 * providers, and newInstance builds a presenter directly from values the caller already has. V is
 * left open so the factory can serve any INotiView subtype.
 */
package com.oe.weatherforecasts.ui.notification;

import com.oe.weatherforecasts.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotiPresenter_Factory<V extends INotiView> implements Factory<NotiPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotiPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotiPresenter<V> get() {
    // Both providers are queried on every get, so their own scoping decides whether instances are
    // shared.
    return new NotiPresenter<V>(
        dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends INotiView> NotiPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotiPresenter_Factory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Proxies {@link NotiPresenter#NotiPresenter(DataManager, CompositeDisposable)}.
   */
  public static <V extends INotiView> NotiPresenter<V> newInstance(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new NotiPresenter<V>(dataManager, compositeDisposable);
  }
}
