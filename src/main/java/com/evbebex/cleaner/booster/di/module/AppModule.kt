/*
 * Dagger module that provides the App instance as both Application and its application Context,
 * and supplies one private-mode SpUtils preference store for the singleton scope.
 */
package com.evbebex.cleaner.booster.di.module

import android.app.Application
import android.content.Context
import com.evbebex.cleaner.booster.App
import com.evbebex.commonutil.SpUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    fun provideApplication(application: App): Application {
        return application
    }

    @Provides
    fun provideContext(application: App): Context {
        return application.applicationContext
    }

    @Singleton
    @Provides
    fun providePrefs(): SpUtils {
        return SpUtils.getInstance("com.evbebex.cleaner.booster", Context.MODE_PRIVATE)
    }

}
