package com.torbevio.uc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
