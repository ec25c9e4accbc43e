/*
 * Holds one shared BackgroundThreadPoolProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.executors;

public final class BackgroundThreadPoolHolder {
    public static final BackgroundThreadPoolProvider INSTANCE = new BackgroundThreadPoolProvider();
}
