/*
 * Holds one shared ie.a_2 factory, built when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.ie;

public final class d_2 {
    public static final a_2 a = new a_2();
}
