/*
 * Declares the application-wide component: it injects the four widget providers and exposes the
 * single AppDataManager that ActivityComponent uses through its dependency.
 */
package com.oe.weatherforecasts.di.component;

import com.oe.weatherforecasts.data.AppDataManager;
import com.oe.weatherforecasts.di.module.ApplicationModule;
import com.oe.weatherforecasts.widget.WidgetProvider1x1;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_1;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_2;
import com.oe.weatherforecasts.widget.WidgetProvider4x1_3;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton ties the data manager to this component's lifetime, so every caller of getDataManager
 * on one component gets the same instance.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(WidgetProvider1x1 provider);

    void inject(WidgetProvider4x1_1 provider);

    void inject(WidgetProvider4x1_2 provider);

    void inject(WidgetProvider4x1_3 provider);

    AppDataManager getDataManager();
}
