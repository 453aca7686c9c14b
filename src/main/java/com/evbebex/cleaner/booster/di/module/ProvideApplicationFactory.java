/*
 * Supplies Application to the Dagger graph. get() fetches the App from the provider and passes it
 * to AppModule.provideApplication through the static helper. The static helper rejects a null
 * result, and the class caches nothing, so every get() calls the module again.
 */
package com.evbebex.cleaner.booster.di.module;

import android.app.Application;

import javax.inject.Provider;
import com.evbebex.cleaner.booster.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ProvideApplicationFactory implements Factory<Application> {
    private final AppModule module;

    private final Provider<App> applicationProvider;

    public ProvideApplicationFactory(AppModule module, Provider<App> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Application get() {
        // The provider is read on every call rather than in the constructor, so the App is
        // resolved only when an Application is requested.
        return provideApplication(module, applicationProvider.get());
    }

    public static ProvideApplicationFactory create(AppModule module,
            Provider<App> applicationProvider) {
        return new ProvideApplicationFactory(module, applicationProvider);
    }

    public static Application provideApplication(AppModule instance, App application) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
    }
}
