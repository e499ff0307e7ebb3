/*
 * Dagger members injector that fills NotiAcitivity.mPresenter from a provider. injectMembers
 * fetches one presenter per call and assigns it directly, which works because the field is
 * package-private and this class is in the same package.
 */
package com.oe.weatherforecasts.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotiAcitivity_MembersInjector implements MembersInjector<NotiAcitivity> {
  private final Provider<INotiPresenter<INotiView>> mPresenterProvider;

  public NotiAcitivity_MembersInjector(Provider<INotiPresenter<INotiView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotiAcitivity> create(
      Provider<INotiPresenter<INotiView>> mPresenterProvider) {
    return new NotiAcitivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotiAcitivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can set the field with a presenter it already holds.
   */
  public static void injectMPresenter(
      NotiAcitivity instance, INotiPresenter<INotiView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
