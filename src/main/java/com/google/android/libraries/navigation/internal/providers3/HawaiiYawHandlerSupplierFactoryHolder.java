/*
 * Holds one shared HawaiiYawHandlerSupplierFactory, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.providers3;

public final class HawaiiYawHandlerSupplierFactoryHolder {
    public static final HawaiiYawHandlerSupplierFactory INSTANCE = new HawaiiYawHandlerSupplierFactory();
}
