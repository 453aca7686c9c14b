/*
 * Builds a JunkViewModel from a FileUseCase, an InstalledAppUseCase and the Application. get reads
 * one value from each provider and passes them to newInstance, which calls the constructor.
 * Nothing is kept here, so each get returns a new JunkViewModel. Callers that already hold the
 * three dependencies can call newInstance directly and skip the providers.
 */
package com.evbebex.cleaner.booster.ui.junk;

import android.app.Application;

import javax.inject.Provider;

import com.evbebex.cleaner.booster.domain.FileUseCase;
import com.evbebex.cleaner.booster.domain.InstalledAppUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JunkViewModelFactory implements Factory<JunkViewModel> {
  private final Provider<FileUseCase> fileUseCaseProvider;

  private final Provider<InstalledAppUseCase> installedAppUseCaseProvider;

  private final Provider<Application> appProvider;

  public JunkViewModelFactory(Provider<FileUseCase> fileUseCaseProvider,
      Provider<InstalledAppUseCase> installedAppUseCaseProvider,
      Provider<Application> appProvider) {
    this.fileUseCaseProvider = fileUseCaseProvider;
    this.installedAppUseCaseProvider = installedAppUseCaseProvider;
    this.appProvider = appProvider;
  }

  @Override
  public JunkViewModel get() {
    // Providers are read in constructor-argument order: the file use case, then the installed-app
    // use case, then the application.
    return newInstance(fileUseCaseProvider.get(), installedAppUseCaseProvider.get(), appProvider.get());
  }

  public static JunkViewModelFactory create(Provider<FileUseCase> fileUseCaseProvider,
      Provider<InstalledAppUseCase> installedAppUseCaseProvider,
      Provider<Application> appProvider) {
    return new JunkViewModelFactory(fileUseCaseProvider, installedAppUseCaseProvider, appProvider);
  }

  public static JunkViewModel newInstance(FileUseCase fileUseCase,
      InstalledAppUseCase installedAppUseCase, Application app) {
    return new JunkViewModel(fileUseCase, installedAppUseCase, app);
  }
}
