/*
 * Interface with a single no-argument method a() that returns a pl.a_2.
 */
package com.google.android.libraries.navigation.internal.qm;

public interface b_2 {
    com.google.android.libraries.navigation.internal.pl.a_2 a();
}
