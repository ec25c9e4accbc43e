/*
 * Narrows il.h to ir.a_2 and ir.b_2. b_2 implements it and d_2 returns it.
 */
package com.google.android.libraries.navigation.internal.iz;

import com.google.android.libraries.navigation.internal.il.h;

public interface a_2 extends h<com.google.android.libraries.navigation.internal.ir.a_2, com.google.android.libraries.navigation.internal.ir.b_2> {
}
