/*
 * Holds one shared n_2 instance, built when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.ic;

public final class q_2 {
    public static final n_2 a = new n_2();
}
