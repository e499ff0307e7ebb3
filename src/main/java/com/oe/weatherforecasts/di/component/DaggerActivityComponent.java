/*
 * Builds each screen's presenter by hand: every inject method makes a new presenter from the data
 * manager and a fresh CompositeDisposable, passes it through the matching ActivityModule provide
 * method and hands it to the target through its MembersInjector. The data manager is fetched from
 * the ApplicationComponent dependency on every call, so all screens share it, while each presenter
 * owns its own disposable container. The Builder must receive an ApplicationComponent; the module
 * is optional. DetailFragment receives only the data manager and no presenter.
 */
package com.oe.weatherforecasts.di.component;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.di.module.ActivityModule;
import com.oe.weatherforecasts.ui.daily.DailyActivity;
import com.oe.weatherforecasts.ui.daily.DailyActivity_MembersInjector;
import com.oe.weatherforecasts.ui.daily.DailyPresenter;
import com.oe.weatherforecasts.ui.detail.DetailFragment;
import com.oe.weatherforecasts.ui.detail.DetailFragment_MembersInjector;
import com.oe.weatherforecasts.ui.dialog.update.UpdateDialog;
import com.oe.weatherforecasts.ui.dialog.update.UpdateDialog_MembersInjector;
import com.oe.weatherforecasts.ui.dialog.update.UpdatePresenter_Factory;
import com.oe.weatherforecasts.ui.feature.FeatureActivity;
import com.oe.weatherforecasts.ui.feature.FeatureActivity_MembersInjector;
import com.oe.weatherforecasts.ui.feature.FeaturePresenter_Factory;
import com.oe.weatherforecasts.ui.fragement_demo.DemoFragment;
import com.oe.weatherforecasts.ui.fragement_demo.DemoFragment_MembersInjector;
import com.oe.weatherforecasts.ui.fragement_demo.DemoPresenter_Factory;
import com.oe.weatherforecasts.ui.hourly.HourlyActivity;
import com.oe.weatherforecasts.ui.hourly.HourlyActivity_MembersInjector;
import com.oe.weatherforecasts.ui.hourly.HourlyPresenter_Factory;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.ui.main.MainActivity_MembersInjector;
import com.oe.weatherforecasts.ui.main.MainPresenter;
import com.oe.weatherforecasts.ui.notification.NotiAcitivity;
import com.oe.weatherforecasts.ui.notification.NotiAcitivity_MembersInjector;
import com.oe.weatherforecasts.ui.notification.NotiPresenter_Factory;
import com.oe.weatherforecasts.ui.splash.SplashActivity;
import com.oe.weatherforecasts.ui.splash.SplashActivity_MembersInjector;
import com.oe.weatherforecasts.ui.splash.SplashPresenter_Factory;
import com.oe.weatherforecasts.ui.units.UnitsActivity;
import com.oe.weatherforecasts.ui.units.UnitsActivity_MembersInjector;
import com.oe.weatherforecasts.ui.units.UnitsPresenter_Factory;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One component per activity (BaseActivity builds it once), so each presenter made here is the
 * activity's only one. The DataManager is the application component's single AppDataManager.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the CompositeDisposable and of the pass-through provide methods; never null after
   * build, since Builder supplies a default.
   */
  private final ActivityModule activityModule;

  /**
   * Used only for the data manager, which is asked for afresh on every injection rather than
   * cached here.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked both arguments.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.activityModule = activityModuleParam;
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches the application's data manager on every call; with DaggerApplicationComponent that is
   * the same instance each time, and a null from it throws NullPointerException with this message
   * before reaching any presenter.
   */
  private DataManager getDataManager() {
    return Preconditions.checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each call gets a new container from the module, so two presenters never share one, and
   * disposing one presenter's container leaves the others running.
   */
  private CompositeDisposable getCompositeDisposable() {
    return activityModule.provideCompositeDisposable();
  }

  @Override
  public void inject(SplashActivity activity) {
    // Builds a new presenter from the factory, passes it through provideSplashPresenter, which
    // returns it unchanged, and sets it on the activity; a second inject on the same component
    // would replace it with another new presenter.
    SplashActivity_MembersInjector.injectMPresenter(activity, activityModule.provideSplashPresenter(
        SplashPresenter_Factory.newInstance(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(MainActivity activity) {
    // MainPresenter is built with new rather than a factory but ends up the same way: data
    // manager, fresh container, module pass-through, injector.
    MainActivity_MembersInjector.injectMPresenter(activity, activityModule.provideMainPresenter(
        new MainPresenter<>(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(UnitsActivity activity) {
    UnitsActivity_MembersInjector.injectMPresenter(activity, activityModule.provideUnitsPresenter(
        UnitsPresenter_Factory.newInstance(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(FeatureActivity activity) {
    FeatureActivity_MembersInjector.injectMPresenter(activity, activityModule.provideFeaturePresenter(
        FeaturePresenter_Factory.newInstance(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(NotiAcitivity activity) {
    NotiAcitivity_MembersInjector.injectMPresenter(activity, activityModule.provideNotiPresenter(
        NotiPresenter_Factory.newInstance(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(HourlyActivity activity) {
    HourlyActivity_MembersInjector.injectMPresenter(activity, activityModule.provideHourlyPresenter(
        HourlyPresenter_Factory.newInstance(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(DailyActivity activity) {
    // Same path as the main screen, with DailyPresenter built directly.
    DailyActivity_MembersInjector.injectMPresenter(activity, activityModule.provideDailyPresenter(
        new DailyPresenter<>(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(UpdateDialog activity) {
    // The dialog is injected like the activities, with its own new presenter and container.
    UpdateDialog_MembersInjector.injectMPresenter(activity, activityModule.provideUpdatePresenter(
        UpdatePresenter_Factory.newInstance(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(DemoFragment fragment) {
    // The fragment gets its own presenter, separate from any presenter of its host activity.
    DemoFragment_MembersInjector.injectMPresenter(fragment, activityModule.provideDemoPresenter(
        DemoPresenter_Factory.newInstance(getDataManager(), getCompositeDisposable())));
  }

  @Override
  public void inject(DetailFragment fragment) {
    // Unlike every other target, DetailFragment gets the data manager itself and no presenter, so
    // this component gives it no CompositeDisposable.
    DetailFragment_MembersInjector.injectMDataManager(fragment, getDataManager());
  }

  /**
   * Collects the two inputs; both setters throw at once on null, so a bad value fails here rather
   * than at inject time.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fills in a default ActivityModule when none was given, which works because the module holds
     * no state; the ApplicationComponent is mandatory, and build throws IllegalStateException if
     * it was never set.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build makes a new component; building twice from one Builder gives two components
      // sharing the same module and application component.
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
