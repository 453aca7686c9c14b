package com.evbebex.cleaner.booster.ui;

import android.app.Application;

import app.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.e_2;

@e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class AppStateStoreFactory implements Factory<AppStateStore> {
  private final Provider<Application> applicationProvider;

  public AppStateStoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppStateStoreFactory create(Provider<Application> applicationProvider) {
    return new AppStateStoreFactory(applicationProvider);
  }

  public static AppStateStore newInstance(Application application) {
    return new AppStateStore(application);
  }

  @Override
  public AppStateStore get() {
    return newInstance(applicationProvider.get());
  }
}
