/*
 * Fills the AppDataManager field of a WidgetProvider4x1_3 from a Provider. injectMembers calls the
 * provider once per injection and hands the value to the static injectAppDataManager, which writes
 * the package-visible field directly.
 */
package com.oe.weatherforecasts.widget;

import com.oe.weatherforecasts.data.AppDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetProvider4x1_3_MembersInjector implements MembersInjector<WidgetProvider4x1_3> {
  private final Provider<AppDataManager> appDataManagerProvider;

  public WidgetProvider4x1_3_MembersInjector(Provider<AppDataManager> appDataManagerProvider) {
    this.appDataManagerProvider = appDataManagerProvider;
  }

  public static MembersInjector<WidgetProvider4x1_3> create(
      Provider<AppDataManager> appDataManagerProvider) {
    return new WidgetProvider4x1_3_MembersInjector(appDataManagerProvider);
  }

  @Override
  public void injectMembers(WidgetProvider4x1_3 instance) {
    injectAppDataManager(instance, appDataManagerProvider.get());
  }

  public static void injectAppDataManager(WidgetProvider4x1_3 instance,
      AppDataManager appDataManager) {
    instance.appDataManager = appDataManager;
  }
}
