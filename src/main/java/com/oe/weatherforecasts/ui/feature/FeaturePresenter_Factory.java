/*
 * Builds FeaturePresenter instances for injection, either from providers or from explicit
 * arguments.
 */
package com.oe.weatherforecasts.ui.feature;

import com.oe.weatherforecasts.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeaturePresenter_Factory<V extends IFeatureView> implements Factory<FeaturePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FeaturePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FeaturePresenter<V> get() {
    // Calls both providers on each get, so each call constructs a new presenter with whatever data
    // manager and disposable the providers hand out.
    return new FeaturePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers; nothing is requested from them until get runs.
   */
  public static <V extends IFeatureView> FeaturePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FeaturePresenter_Factory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Constructs the presenter directly, without providers, for callers that already hold both
   * dependencies.
   */
  public static <V extends IFeatureView> FeaturePresenter<V> newInstance(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new FeaturePresenter<V>(dataManager, compositeDisposable);
  }
}
