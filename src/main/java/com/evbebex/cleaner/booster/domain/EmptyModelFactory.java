package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provider that ignores scope. Every get() returns a fresh EmptyModel.
 */
@e_2
@r_2
@s_2
public final class EmptyModelFactory implements h_2<EmptyModel> {
  @Override
  public EmptyModel get() {
    return newInstance();
  }

  /**
   * The shared factory is created lazily when InstanceHolder first loads.
   */
  public static EmptyModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyModel newInstance() {
    return new EmptyModel();
  }

  private static final class InstanceHolder {
    private static final EmptyModelFactory INSTANCE = new EmptyModelFactory();
  }
}
