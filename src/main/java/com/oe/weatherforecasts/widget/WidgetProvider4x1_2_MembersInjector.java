/*
 * Fills the appDataManager field of a WidgetProvider4x1_2 from a Provider, through either the
 * instance method or the static helper.
 */
package com.oe.weatherforecasts.widget;

import com.oe.weatherforecasts.data.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetProvider4x1_2_MembersInjector implements MembersInjector<WidgetProvider4x1_2> {
  private final Provider<AppDataManager> appDataManagerProvider;

  public WidgetProvider4x1_2_MembersInjector(Provider<AppDataManager> appDataManagerProvider) {
    this.appDataManagerProvider = appDataManagerProvider;
  }

  public static MembersInjector<WidgetProvider4x1_2> create(
      Provider<AppDataManager> appDataManagerProvider) {
    return new WidgetProvider4x1_2_MembersInjector(appDataManagerProvider);
  }

  @Override
  public void injectMembers(WidgetProvider4x1_2 instance) {
    // Calls the provider's get once for each injected instance and hands the result to the static
    // helper.
    injectAppDataManager(instance, appDataManagerProvider.get());
  }

  public static void injectAppDataManager(
      WidgetProvider4x1_2 instance, AppDataManager appDataManager) {
    // Sets the field directly, which works because the field is package-private and this class is
    // in the same package.
    instance.appDataManager = appDataManager;
  }
}
