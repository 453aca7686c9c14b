package com.evbebex.cleaner.booster.ui;

import android.app.Application;

import app.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.e_2;

@e_2
@dagger.internal.r_2
@dagger.internal.s_2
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
