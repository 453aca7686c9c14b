/*
 * Produces PhotoCleanViewModel instances whose only dependency is the Application. get() reads the
 * single provider and passes the result to newInstance, which calls the view model constructor. No
 * instance is cached, so each get() returns a new view model.
 */
package com.evbebex.cleaner.booster.ui.photoclean;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PhotoCleanHelperFactory implements Factory<PhotoCleanViewModel> {
  private final Provider<Application> applicationProvider;

  public PhotoCleanHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhotoCleanViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static PhotoCleanHelperFactory create(Provider<Application> applicationProvider) {
    return new PhotoCleanHelperFactory(applicationProvider);
  }

  /**
   * Can be called directly when the Application is already at hand.
   */
  public static PhotoCleanViewModel newInstance(Application application) {
    return new PhotoCleanViewModel(application);
  }
}
