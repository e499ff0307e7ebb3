/*
 * Fills the appDataManager field of a WidgetProvider1x1 from a Provider, through either the
 * instance method or the static helper.
 */
package com.oe.weatherforecasts.widget;

import com.oe.weatherforecasts.data.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetProvider1x1_MembersInjector implements MembersInjector<WidgetProvider1x1> {
  private final Provider<AppDataManager> appDataManagerProvider;

  public WidgetProvider1x1_MembersInjector(Provider<AppDataManager> appDataManagerProvider) {
    this.appDataManagerProvider = appDataManagerProvider;
  }

  public static MembersInjector<WidgetProvider1x1> create(
      Provider<AppDataManager> appDataManagerProvider) {
    return new WidgetProvider1x1_MembersInjector(appDataManagerProvider);
  }

  @Override
  public void injectMembers(WidgetProvider1x1 instance) {
    // Asks the provider for a value on every call, so each instance gets whatever the provider
    // returns at that moment.
    injectAppDataManager(instance, appDataManagerProvider.get());
  }

  public static void injectAppDataManager(
      WidgetProvider1x1 instance, AppDataManager appDataManager) {
    // Writes the field directly, which works because the field is package-private and this class
    // is in the same package.
    instance.appDataManager = appDataManager;
  }
}
