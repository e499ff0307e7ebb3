/*
 * Sets the presenter field of a FeatureActivity from a provider; because it assigns the field
 * directly, that field cannot be private.
 */
package com.oe.weatherforecasts.ui.feature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureActivity_MembersInjector implements MembersInjector<FeatureActivity> {
  private final Provider<IFeaturePresenter<IFeatureView>> mPresenterProvider;

  public FeatureActivity_MembersInjector(Provider<IFeaturePresenter<IFeatureView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeatureActivity> create(
      Provider<IFeaturePresenter<IFeatureView>> mPresenterProvider) {
    return new FeatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeatureActivity instance) {
    // Asks the provider on every call, so whether activities share a presenter depends on what the
    // provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FeatureActivity instance,
      IFeaturePresenter<IFeatureView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
