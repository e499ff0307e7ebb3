/*
 * Sets up the app process: JodaTime and Realm are initialised first, then the Dagger
 * ApplicationComponent is built from an ApplicationModule and kept for the life of the process.
 */
package com.oe.weatherforecasts;

import android.app.Application;

import com.oe.weatherforecasts.di.component.ApplicationComponent;
import com.oe.weatherforecasts.di.component.DaggerApplicationComponent;
import com.oe.weatherforecasts.di.module.ApplicationModule;

import io.realm.Realm;

import net.danlew.android.joda.JodaTimeAndroid;

public class ApplicationImpl extends Application {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        // Must run before any Realm.getDefaultInstance call, such as the one in
        // AppDataManager.getRealm.
        Realm.init(this);
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();
    }

    /**
     * Null until onCreate has run; NotificationScheduler reaches it by casting the application
     * context to this class.
     */
    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
