/*
 * Builds a new HomeViewModel on every get() from the Application returned by its provider, just as
 * AppStateStoreFactory does, with no caching. The static create and newInstance methods let
 * generated component code obtain the factory or build the view model without calling the
 * constructor itself.
 */
package com.evbebex.cleaner.booster.ui;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AppTaskRunnerFactory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  public AppTaskRunnerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppTaskRunnerFactory create(Provider<Application> applicationProvider) {
    return new AppTaskRunnerFactory(applicationProvider);
  }

  public static HomeViewModel newInstance(Application application) {
    return new HomeViewModel(application);
  }

  @Override
  public HomeViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
