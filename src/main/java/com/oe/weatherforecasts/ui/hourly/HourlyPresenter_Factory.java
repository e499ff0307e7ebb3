package com.oe.weatherforecasts.ui.hourly;

import com.oe.weatherforecasts.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds HourlyPresenter instances for injection. get pulls a data manager and a composite
 * disposable from its two providers and passes them to newInstance, which just calls the
 * constructor. create wraps the providers without calling them.
 */
public final class HourlyPresenter_Factory<V extends IHourlyView> implements Factory<HourlyPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HourlyPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HourlyPresenter<V> get() {
    // Providers are queried on every get, so sharing of the data manager or disposable follows
    // their own scoping.
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IHourlyView> HourlyPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HourlyPresenter_Factory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers build a presenter from ready values without going through providers.
   */
  public static <V extends IHourlyView> HourlyPresenter<V> newInstance(DataManager mDataManager,
      CompositeDisposable mCompositeDisposable) {
    return new HourlyPresenter<V>(mDataManager, mCompositeDisposable);
  }
}
