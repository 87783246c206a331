package com.lannovio.slotmachine;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
