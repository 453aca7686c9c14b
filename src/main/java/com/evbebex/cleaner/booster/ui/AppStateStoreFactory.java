/*
 * Supplies HomeViewModel instances for Dagger: every get() builds a new view model from whatever
 * Application the provider returns at that moment, and nothing is cached. The static newInstance
 * lets generated code construct one directly when it already holds an Application.
 */
package com.evbebex.cleaner.booster.ui;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AppStateStoreFactory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  public AppStateStoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppStateStoreFactory create(Provider<Application> applicationProvider) {
    return new AppStateStoreFactory(applicationProvider);
  }

  public static HomeViewModel newInstance(Application application) {
    return new HomeViewModel(application);
  }

  @Override
  public HomeViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
