package com.quabevo.bletool;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quabevo.bletool";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "6.1.8";
    public static final int VERSION_CODE = 69;
}
