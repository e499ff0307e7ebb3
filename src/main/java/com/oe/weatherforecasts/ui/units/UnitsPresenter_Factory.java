/*
 * Dagger factory for UnitsPresenter. get builds a new presenter from fresh provider values, create
 * wraps the two providers, and newInstance builds one straight from given dependencies.
 */
package com.oe.weatherforecasts.ui.units;

import com.oe.weatherforecasts.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V only carries the view type; the same factory code serves any IUnitsView.
 */
public final class UnitsPresenter_Factory<V extends IUnitsView> implements Factory<UnitsPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UnitsPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UnitsPresenter<V> get() {
    // No caching here: each call pulls from both providers and constructs a new presenter.
    return new UnitsPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IUnitsView> UnitsPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UnitsPresenter_Factory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the two dependencies.
   */
  public static <V extends IUnitsView> UnitsPresenter<V> newInstance(DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return new UnitsPresenter<V>(dataManager, compositeDisposable);
  }
}
