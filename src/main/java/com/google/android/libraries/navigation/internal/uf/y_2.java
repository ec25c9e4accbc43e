/*
 * Holds one shared z_2, created once when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.uf;

public final class y_2 {
    public static final z_2 a = new z_2();
}
