/*
 * Builds UpdatePresenter instances from a DataManager provider and a CompositeDisposable provider.
 * get pulls one value from each provider per call, and newInstance constructs the presenter from
 * given values directly. The type parameter V only carries the view type through, and nothing in
 * the factory checks it.
 */
package com.oe.weatherforecasts.ui.dialog.update;

import com.oe.weatherforecasts.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UpdatePresenter_Factory<V extends IUpdateView> implements Factory<UpdatePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdatePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UpdatePresenter<V> get() {
    // Each get asks both providers again, so two calls may give presenters that share or do not
    // share dependencies, depending on the providers' scope.
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IUpdateView> UpdatePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // create only stores the providers; no presenter is built until get is called.
    return new UpdatePresenter_Factory<V>(dataManagerProvider, compositeDisposableProvider);
  }

  public static <V extends IUpdateView> UpdatePresenter<V> newInstance(
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    // Calls the @Inject constructor directly, bypassing the providers.
    return new UpdatePresenter<V>(dataManager, compositeDisposable);
  }
}
