/*
 * One shared OptionalFlagSourceFactory, created on class initialization.
 */
package com.google.android.libraries.navigation.internal.providers3;

public final class OptionalFlagSourceFactoryHolder {
    public static final OptionalFlagSourceFactory INSTANCE = new OptionalFlagSourceFactory();
}
