/*
 * Holds one shared s_2 instance, built when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.ic;

public final class r_2 {
    public static final s_2 a = new s_2();
}
