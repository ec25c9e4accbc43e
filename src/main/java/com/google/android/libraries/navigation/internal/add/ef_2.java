/*
 * Unchecked error that eg_2 throws for unknown style names or empty styler values.
 */
package com.google.android.libraries.navigation.internal.add;

public final class ef_2 extends IllegalArgumentException {
    public ef_2(String str) {
        super(str);
    }
}
