/*
 * Builds EmptyModel objects for Dagger; get simply forwards to newInstance, so every request
 * yields a distinct empty instance.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.evbebex.cleaner.booster.model.EmptyModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmptyModelFactory implements Factory<EmptyModel> {
  @Override
  public EmptyModel get() {
    return newInstance();
  }

  public static EmptyModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyModel newInstance() {
    return new EmptyModel();
  }

  /**
   * Defers creating the single factory until getInstance first touches it; JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EmptyModelFactory INSTANCE = new EmptyModelFactory();
  }
}
