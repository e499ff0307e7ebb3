/*
 * Dagger member injector for DailyActivity. injectMembers takes one presenter from the provider
 * and hands it to the static injectMPresenter, which assigns it to the activity's package-visible
 * mPresenter field.
 */
package com.oe.weatherforecasts.ui.daily;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyActivity_MembersInjector implements MembersInjector<DailyActivity> {
  private final Provider<IDailyPresenter<IDailyView>> mPresenterProvider;

  public DailyActivity_MembersInjector(Provider<IDailyPresenter<IDailyView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DailyActivity> create(
      Provider<IDailyPresenter<IDailyView>> mPresenterProvider) {
    return new DailyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DailyActivity instance) {
    // get() runs once for each injectMembers call, so injecting the same activity twice asks the
    // provider twice.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DailyActivity instance,
      IDailyPresenter<IDailyView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
