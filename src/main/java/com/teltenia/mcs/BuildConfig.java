package com.teltenia.mcs;

/** The build's constants, as the Android build would generate them for the appDevelopment flavour's debug build. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.teltenia.mcs";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "appDevelopment";
  public static final boolean IS_PRODUCTIVE = false;
}
