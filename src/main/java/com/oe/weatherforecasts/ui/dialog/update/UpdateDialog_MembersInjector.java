/*
 * Sets the injected presenter on an UpdateDialog. The presenter provider is held from
 * construction. Each injectMembers call pulls one presenter from it and writes it into the
 * activity's field.
 */
package com.oe.weatherforecasts.ui.dialog.update;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateDialog_MembersInjector implements MembersInjector<UpdateDialog> {
  private final Provider<IUpdatePresenter<IUpdateView>> mPresenterProvider;

  public UpdateDialog_MembersInjector(Provider<IUpdatePresenter<IUpdateView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateDialog> create(
      Provider<IUpdatePresenter<IUpdateView>> mPresenterProvider) {
    return new UpdateDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateDialog instance) {
    // A presenter is taken from the provider on each call. Whether it is new or shared depends on
    // how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      UpdateDialog instance, IUpdatePresenter<IUpdateView> mPresenter) {
    // This is a direct field write, so mPresenter in UpdateDialog must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
