/*
 * Keeps one shared AdsSupplier in a public static constant.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class PrimaryProviderHolder {
    public static final AdsSupplier INSTANCE = new AdsSupplier();
}
