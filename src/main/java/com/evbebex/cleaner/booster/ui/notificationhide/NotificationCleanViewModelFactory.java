/*
 * Builds a NotificationCleanViewModel from the Application and an InstalledAppsLoader. get reads
 * each provider once and passes both values to newInstance, which calls the constructor. Nothing
 * is cached, so each get returns a new view model. The static newInstance lets callers that
 * already hold both objects build one without providers.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

import android.app.Application;

import javax.inject.Provider;

import com.evbebex.cleaner.booster.domain.InstalledAppsLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCleanViewModelFactory implements Factory<NotificationCleanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<InstalledAppsLoader> useCaseProvider;

  public NotificationCleanViewModelFactory(Provider<Application> applicationProvider,
      Provider<InstalledAppsLoader> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NotificationCleanViewModel get() {
    // The application provider is read first, then the loader, in constructor-argument order.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static NotificationCleanViewModelFactory create(Provider<Application> applicationProvider,
      Provider<InstalledAppsLoader> useCaseProvider) {
    return new NotificationCleanViewModelFactory(applicationProvider, useCaseProvider);
  }

  /**
   * This is the only place that calls the constructor; get routes through it.
   */
  public static NotificationCleanViewModel newInstance(Application application,
      InstalledAppsLoader useCase) {
    return new NotificationCleanViewModel(application, useCase);
  }
}
