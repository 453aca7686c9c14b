/*
 * Builds a NotificationCleanDialogViewModel, not a NotificationHideViewModel, from the Application
 * and an InstalledAppsLoader. get reads both providers on each call and passes them to the static
 * newInstance, which calls the constructor. Because nothing is cached here, each get produces a
 * separate view model instance.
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
public final class NotificationHideViewModelFactory implements Factory<NotificationCleanDialogViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<InstalledAppsLoader> useCaseProvider;

  public NotificationHideViewModelFactory(Provider<Application> applicationProvider,
      Provider<InstalledAppsLoader> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NotificationCleanDialogViewModel get() {
    // The application is read before the loader, matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static NotificationHideViewModelFactory create(Provider<Application> applicationProvider,
      Provider<InstalledAppsLoader> useCaseProvider) {
    return new NotificationHideViewModelFactory(applicationProvider, useCaseProvider);
  }

  public static NotificationCleanDialogViewModel newInstance(Application application,
      InstalledAppsLoader useCase) {
    return new NotificationCleanDialogViewModel(application, useCase);
  }
}
