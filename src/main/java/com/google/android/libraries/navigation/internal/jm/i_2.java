/*
 * Exposes one j_2 instance, created when the class initializes.
 */
package com.google.android.libraries.navigation.internal.jm;

public final class i_2 {
    public static final j_2 a = new j_2();
}
