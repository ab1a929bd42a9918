package com.github.kr328.clash.common;

/**
 * Global constants generated on compile-time
 */
@SuppressWarnings("unused")
public final class BuildConfig {
    /**
     *  Self package name
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.github.kr328.clash.common";

    /**
     *  Is app debug mode
     */
    public static final boolean DEBUG = false;

    /**
     *  Is app release mode
     */
    public static final boolean RELEASE_DEFAULT = true;

    /**
     *  Is app premium mode
     */
    public static final boolean PREMIUM = false;

    /**
     *  Is app permanent build
     */
    public static final boolean PERMANENT = true;

    /**
     *  Is app debug for class constants
     */
    public static final boolean DEBUG_CONST = false;

    /**
     *  Build type for app
     */
    public static final String BUILD_TYPE = "release";

    /**
     *  Product flavor of app
     */
    public static final String FLAVOR = "catrocket";
}
