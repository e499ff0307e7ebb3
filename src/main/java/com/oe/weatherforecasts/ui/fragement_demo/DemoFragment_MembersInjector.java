/*
 * Assigns a presenter from a provider into a DemoFragment's mPresenter field.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoFragment_MembersInjector implements MembersInjector<DemoFragment> {
  private final Provider<IDemoPresenter<IDemoView>> mPresenterProvider;

  public DemoFragment_MembersInjector(Provider<IDemoPresenter<IDemoView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DemoFragment> create(
      Provider<IDemoPresenter<IDemoView>> mPresenterProvider) {
    return new DemoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DemoFragment instance) {
    // Fetches from the provider on each call, so every injected fragment gets whatever instance
    // the provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without building an injector.
   */
  public static void injectMPresenter(DemoFragment instance,
      IDemoPresenter<IDemoView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
