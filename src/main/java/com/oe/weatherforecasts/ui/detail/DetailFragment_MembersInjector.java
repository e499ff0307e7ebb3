/*
 * Dagger member injector for DetailFragment. injectMembers takes one DataManager from the provider
 * on each call, and the static injectMDataManager stores it in the fragment's field, which
 * onCreateView reads just after getActivityComponent().inject(this).
 */
package com.oe.weatherforecasts.ui.detail;

import com.oe.weatherforecasts.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public DetailFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<DataManager> mDataManagerProvider) {
    return new DetailFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(DetailFragment instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
