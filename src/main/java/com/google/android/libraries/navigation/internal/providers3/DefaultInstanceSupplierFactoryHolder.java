/*
 * Holds the single shared DefaultInstanceSupplierFactory, built on class initialization.
 */
package com.google.android.libraries.navigation.internal.providers3;

public final class DefaultInstanceSupplierFactoryHolder {
    public static final DefaultInstanceSupplierFactory INSTANCE = new DefaultInstanceSupplierFactory();
}
