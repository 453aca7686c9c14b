/*
 * Supplies FileUseCase instances through Dagger's Factory interface, building a new one on every
 * get call.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileUseCaseFactory implements Factory<FileUseCase> {
  @Override
  public FileUseCase get() {
    return newInstance();
  }

  public static FileUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUseCase newInstance() {
    return new FileUseCase();
  }

  /**
   * The JVM creates this shared factory once, when getInstance first reads INSTANCE, so no
   * synchronization is needed.
   */
  private static final class InstanceHolder {
    private static final FileUseCaseFactory INSTANCE = new FileUseCaseFactory();
  }
}
