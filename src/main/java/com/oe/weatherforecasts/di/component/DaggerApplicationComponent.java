/*
 * Implements the application component around one lazily created, cached AppDataManager from
 * ApplicationModule, handed to each of the four widget providers and to every caller of
 * getDataManager. The Builder requires an ApplicationModule.
 */
package com.oe.weatherforecasts.di.component;

import com.oe.weatherforecasts.data.AppDataManager;
import com.oe.weatherforecasts.di.module.ApplicationModule;
import com.oe.weatherforecasts.widget.WidgetProvider1x1;
import com.oe.weatherforecasts.widget.WidgetProvider1x1_MembersInjector;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_1;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_1_MembersInjector;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_2;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_2_MembersInjector;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_3;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_3_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wrapped in DoubleCheck, so provideAppDataManager runs at most once, on the first get, and
   * every later get returns that object, even across threads.
   */
  private Provider<AppDataManager> provideAppDataManagerProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ApplicationModule applicationModuleParam) {
    // The method reference defers the module call until the first get, and the provider keeps a
    // reference to the module for that.
    this.provideAppDataManagerProvider = DoubleCheck.provider(applicationModuleParam::provideAppDataManager);
  }

  @Override
  public void inject(WidgetProvider1x1 provider) {
    // Each widget injection reads the cached manager, so widgets and activity components built on
    // this one all share one instance.
    WidgetProvider1x1_MembersInjector.injectAppDataManager(provider, provideAppDataManagerProvider.get());
  }

  @Override
  public void inject(WidgetProvider4x1_1 provider) {
    WidgetProvider4x1_1_MembersInjector.injectAppDataManager(provider, provideAppDataManagerProvider.get());
  }

  @Override
  public void inject(WidgetProvider4x1_2 provider) {
    WidgetProvider4x1_2_MembersInjector.injectAppDataManager(provider, provideAppDataManagerProvider.get());
  }

  @Override
  public void inject(WidgetProvider4x1_3 provider) {
    WidgetProvider4x1_3_MembersInjector.injectAppDataManager(provider, provideAppDataManagerProvider.get());
  }

  @Override
  public AppDataManager getDataManager() {
    return provideAppDataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // No default module is made here, unlike in the activity component, so build throws
      // IllegalStateException if applicationModule was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
