/*
 * Holds one shared v_2 instance, built when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.ic;

public final class y_2 {
    public static final v_2 a = new v_2();
}
