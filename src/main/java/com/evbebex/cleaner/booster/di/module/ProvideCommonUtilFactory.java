/*
 * Supplies SpUtils to the Dagger graph by calling AppModule.providePrefs with no arguments. The
 * static helper throws if the module returns null.
 */
package com.evbebex.cleaner.booster.di.module;

import com.evbebex.commonutil.SpUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

/**
 * The recorded Singleton scope is not enforced here, since each get() calls providePrefs again.
 * Any caching must come from code that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ProvideCommonUtilFactory implements Factory<SpUtils> {
    private final AppModule module;

    public ProvideCommonUtilFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SpUtils get() {
        return provideCommonUtil(module);
    }

    public static ProvideCommonUtilFactory create(AppModule module) {
        return new ProvideCommonUtilFactory(module);
    }

    public static SpUtils provideCommonUtil(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePrefs());
    }
}
