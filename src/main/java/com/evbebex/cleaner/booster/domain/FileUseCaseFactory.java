package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Unscoped provider. Each get() constructs a new FileUseCase, never a cached one.
 */
@e_2
@r_2
@s_2
public final class FileUseCaseFactory implements h_2<FileUseCase> {
  @Override
  public FileUseCase get() {
    return newInstance();
  }

  /**
   * Lazy singleton, built by class initialization on first call.
   */
  public static FileUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUseCase newInstance() {
    return new FileUseCase();
  }

  private static final class InstanceHolder {
    private static final FileUseCaseFactory INSTANCE = new FileUseCaseFactory();
  }
}
