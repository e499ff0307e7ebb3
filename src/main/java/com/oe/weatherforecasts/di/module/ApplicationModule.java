/*
 * Dagger module that gives the object graph one AppDataManager, built on the Application passed in
 * at construction and kept as a singleton.
 */
package com.oe.weatherforecasts.di.module;

import android.app.Application;

import com.oe.weatherforecasts.data.AppDataManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public AppDataManager provideAppDataManager() {
        return new AppDataManager(mApplication);
    }
}
