/*
 * Holds one shared v_2, created once when y_2 is initialized.
 */
package com.google.android.libraries.navigation.internal.ai;

public final class y_2 {
    public static final v_2 a = new v_2();
}
