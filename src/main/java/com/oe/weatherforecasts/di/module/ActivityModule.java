/*
 * Dagger module for per-screen objects: a CompositeDisposable factory and nine provide methods
 * that each bind a presenter interface to its concrete presenter. Every provide method returns the
 * presenter it is given, so it only changes the declared type; the concrete presenter itself is
 * built with the data manager and a container. The module has no fields, so one instance can serve
 * any number of components.
 */
package com.oe.weatherforecasts.di.module;

import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.daily.DailyPresenter;
import com.oe.weatherforecasts.ui.daily.IDailyPresenter;
import com.oe.weatherforecasts.ui.daily.IDailyView;
import com.oe.weatherforecasts.ui.dialog.update.IUpdatePresenter;
import com.oe.weatherforecasts.ui.dialog.update.IUpdateView;
import com.oe.weatherforecasts.ui.dialog.update.UpdatePresenter;
import com.oe.weatherforecasts.ui.feature.FeaturePresenter;
import com.oe.weatherforecasts.ui.feature.IFeaturePresenter;
import com.oe.weatherforecasts.ui.feature.IFeatureView;
import com.oe.weatherforecasts.ui.fragement_demo.DemoPresenter;
import com.oe.weatherforecasts.ui.fragement_demo.IDemoPresenter;
import com.oe.weatherforecasts.ui.fragement_demo.IDemoView;
import com.oe.weatherforecasts.ui.hourly.HourlyPresenter;
import com.oe.weatherforecasts.ui.hourly.IHourlyPresenter;
import com.oe.weatherforecasts.ui.hourly.IHourlyView;
import com.oe.weatherforecasts.ui.main.IMainPresenter;
import com.oe.weatherforecasts.ui.main.IMainView;
import com.oe.weatherforecasts.ui.main.MainPresenter;
import com.oe.weatherforecasts.ui.notification.INotiPresenter;
import com.oe.weatherforecasts.ui.notification.INotiView;
import com.oe.weatherforecasts.ui.notification.NotiPresenter;
import com.oe.weatherforecasts.ui.splash.ISplashPresenter;
import com.oe.weatherforecasts.ui.splash.ISplashView;
import com.oe.weatherforecasts.ui.splash.SplashPresenter;
import com.oe.weatherforecasts.ui.units.IUnitsPresenter;
import com.oe.weatherforecasts.ui.units.IUnitsView;
import com.oe.weatherforecasts.ui.units.UnitsPresenter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ActivityModule {

    /**
     * Not scoped, so every request makes a new container; each presenter therefore gets its own
     * and can clear it without touching others.
     */
    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * DaggerActivityComponent calls this with a newly built presenter on each inject, so what
     * comes back is always that new object.
     */
    @Provides
    @PerActivity
    public ISplashPresenter<ISplashView> provideSplashPresenter(SplashPresenter<ISplashView> presenter) {
        // Returns the argument unchanged; the injection target sees only the interface type.
        return presenter;
    }

    @Provides
    @PerActivity
    public IMainPresenter<IMainView> provideMainPresenter(MainPresenter<IMainView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public IUnitsPresenter<IUnitsView> provideUnitsPresenter(UnitsPresenter<IUnitsView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public IFeaturePresenter<IFeatureView> provideFeaturePresenter(FeaturePresenter<IFeatureView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public INotiPresenter<INotiView> provideNotiPresenter(NotiPresenter<INotiView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public IHourlyPresenter<IHourlyView> provideHourlyPresenter(HourlyPresenter<IHourlyView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public IDailyPresenter<IDailyView> provideDailyPresenter(DailyPresenter<IDailyView> presenter) {
        return presenter;
    }

    /**
     * The update dialog uses the same per-activity binding as the full screens.
     */
    @Provides
    @PerActivity
    public IUpdatePresenter<IUpdateView> provideUpdatePresenter(UpdatePresenter<IUpdateView> presenter) {
        return presenter;
    }

    /**
     * The demo fragment is bound the same way, with its presenter typed by the IDemoView
     * interface.
     */
    @Provides
    @PerActivity
    public IDemoPresenter<IDemoView> provideDemoPresenter(DemoPresenter<IDemoView> presenter) {
        return presenter;
    }
}
