/*
 * Keeps one shared AdasCapabilitySupplier in a public static constant.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class DefaultProviderHolder {
    public static final AdasCapabilitySupplier INSTANCE = new AdasCapabilitySupplier();
}
