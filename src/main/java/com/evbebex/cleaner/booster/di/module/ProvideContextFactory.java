/*
 * Supplies Context to the Dagger graph. get() obtains the App from the provider and passes it
 * through the static helper to AppModule.provideContext. A null result is rejected, and nothing is
 * cached between calls.
 */
package com.evbebex.cleaner.booster.di.module;

import android.content.Context;

import javax.inject.Provider;
import com.evbebex.cleaner.booster.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<App> applicationProvider;

    public ProvideContextFactory(AppModule module, Provider<App> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // The App is requested from the provider on each call, so the factory can be built before
        // the App exists.
        return provideContext(module, applicationProvider.get());
    }

    public static ProvideContextFactory create(AppModule module,
            Provider<App> applicationProvider) {
        return new ProvideContextFactory(module, applicationProvider);
    }

    public static Context provideContext(AppModule instance, App application) {
        // A null return from provideContext causes checkNotNullFromProvides to throw
        // NullPointerException instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
    }
}
