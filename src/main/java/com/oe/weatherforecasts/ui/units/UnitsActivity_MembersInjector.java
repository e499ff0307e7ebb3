/*
 * Dagger member injector for UnitsActivity: injectMembers asks the provider for a presenter and
 * stores it through the static injectMPresenter into the activity's mPresenter field.
 */
package com.oe.weatherforecasts.ui.units;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitsActivity_MembersInjector implements MembersInjector<UnitsActivity> {
  private final Provider<IUnitsPresenter<IUnitsView>> mPresenterProvider;

  public UnitsActivity_MembersInjector(
      Provider<IUnitsPresenter<IUnitsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnitsActivity> create(
      Provider<IUnitsPresenter<IUnitsView>> mPresenterProvider) {
    return new UnitsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnitsActivity instance) {
    // Asks the provider again on every call; whether the same presenter returns depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mPresenter in UnitsActivity cannot be private.
   */
  public static void injectMPresenter(UnitsActivity instance,
      IUnitsPresenter<IUnitsView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
