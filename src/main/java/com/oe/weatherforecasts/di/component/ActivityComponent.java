/*
 * Declares the per-screen injection component: each inject method fills one activity, dialog or
 * fragment using ActivityModule, and takes shared objects from ApplicationComponent.
 * DaggerActivityComponent implements it.
 */
package com.oe.weatherforecasts.di.component;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.di.module.ActivityModule;
import com.oe.weatherforecasts.ui.daily.DailyActivity;
import com.oe.weatherforecasts.ui.detail.DetailFragment;
import com.oe.weatherforecasts.ui.dialog.update.UpdateDialog;
import com.oe.weatherforecasts.ui.feature.FeatureActivity;
import com.oe.weatherforecasts.ui.fragement_demo.DemoFragment;
import com.oe.weatherforecasts.ui.hourly.HourlyActivity;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.ui.notification.NotiAcitivity;
import com.oe.weatherforecasts.ui.splash.SplashActivity;
import com.oe.weatherforecasts.ui.units.UnitsActivity;

import dagger.Component;

/**
 * The PerActivity scope is what lets ActivityModule's PerActivity provide methods be bound here,
 * and an ApplicationComponent must be supplied when the component is built.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(SplashActivity activity);

    void inject(MainActivity activity);

    void inject(UnitsActivity activity);

    void inject(FeatureActivity activity);

    void inject(NotiAcitivity activity);

    void inject(HourlyActivity activity);

    void inject(DailyActivity activity);

    /**
     * Takes the update dialog, though its parameter is named activity.
     */
    void inject(UpdateDialog activity);

    void inject(DemoFragment fragment);

    void inject(DetailFragment fragment);
}
