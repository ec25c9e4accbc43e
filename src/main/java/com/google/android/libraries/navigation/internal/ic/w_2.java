/*
 * Holds one shared t_2 instance, built when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.ic;

public final class w_2 {
    public static final t_2 a = new t_2();
}
