/*
 * Keeps one shared BusinessMessagingProvider, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class BusinessMessagingHolder {
    public static final BusinessMessagingProvider INSTANCE = new BusinessMessagingProvider();
}
