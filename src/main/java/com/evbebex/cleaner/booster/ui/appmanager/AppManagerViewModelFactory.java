/*
 * Builds AppManagerViewModel objects for the injection graph. get resolves an Application, an
 * InstalledAppsUseCase and a BackupApkLoader from its three providers. It hands them in that order
 * to newInstance, which calls the view-model constructor. Nothing is cached here, so every get
 * produces a new view model.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import android.app.Application;

import com.evbebex.cleaner.booster.domain.BackupApkLoader;

import com.evbebex.cleaner.booster.domain.InstalledAppsUseCase;

import dagger.internal.Factory;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class AppManagerViewModelFactory implements Factory<AppManagerViewModel> {
  /**
   * Providers are held instead of values, so the dependencies are resolved at each get and not
   * when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<InstalledAppsUseCase> useCaseProvider;

  private final Provider<BackupApkLoader> backupLoadUseCaseProvider;

  public AppManagerViewModelFactory(Provider<Application> applicationProvider,
      Provider<InstalledAppsUseCase> useCaseProvider,
      Provider<BackupApkLoader> backupLoadUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
    this.backupLoadUseCaseProvider = backupLoadUseCaseProvider;
  }

  public static AppManagerViewModelFactory create(Provider<Application> applicationProvider,
      Provider<InstalledAppsUseCase> useCaseProvider,
      Provider<BackupApkLoader> backupLoadUseCaseProvider) {
    return new AppManagerViewModelFactory(applicationProvider, useCaseProvider, backupLoadUseCaseProvider);
  }

  /**
   * Usable without providers when all three dependencies are already at hand. The argument order
   * must follow the AppManagerViewModel constructor.
   */
  public static AppManagerViewModel newInstance(Application application,
      InstalledAppsUseCase useCase, BackupApkLoader backupLoadUseCase) {
    return new AppManagerViewModel(application, useCase, backupLoadUseCase);
  }

  @Override
  public AppManagerViewModel get() {
    // The three providers are queried left to right, once per call.
    return newInstance(applicationProvider.get(), useCaseProvider.get(), backupLoadUseCaseProvider.get());
  }
}
