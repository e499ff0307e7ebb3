/*
 * Fills SplashActivity's presenter field from a provider. injectMembers asks the provider for an
 * instance on each call and hands it to injectMPresenter, which writes the field.
 */
package com.oe.weatherforecasts.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ISplashPresenter<ISplashView>> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<ISplashPresenter<ISplashView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ISplashPresenter<ISplashView>> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance,
      ISplashPresenter<ISplashView> mPresenter) {
    // A direct field assignment, which works because mPresenter is not private and both classes
    // share a package.
    instance.mPresenter = mPresenter;
  }
}
