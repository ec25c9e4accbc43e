/*
 * Holds one shared IdCounterFactory, created when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.session7;

public final class IdCounterHolder {
    public static final IdCounterFactory factory;
    static {
        factory = new IdCounterFactory();
    }
}
