package com.evbebex.flexiableadapter;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.evbebex.flexiableadapter";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
