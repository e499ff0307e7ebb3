/*
 * Sets the presenter field of an HourlyActivity from a provider. injectMembers asks the provider
 * for an instance on each call and passes it to injectMPresenter, which writes the package-visible
 * field directly.
 */
package com.oe.weatherforecasts.ui.hourly;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HourlyActivity_MembersInjector implements MembersInjector<HourlyActivity> {
  private final Provider<IHourlyPresenter<IHourlyView>> mPresenterProvider;

  public HourlyActivity_MembersInjector(
      Provider<IHourlyPresenter<IHourlyView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HourlyActivity> create(
      Provider<IHourlyPresenter<IHourlyView>> mPresenterProvider) {
    return new HourlyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HourlyActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on how the provider is
    // scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      HourlyActivity instance, IHourlyPresenter<IHourlyView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
