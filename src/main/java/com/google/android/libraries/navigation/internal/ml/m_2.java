/*
 * Supplies the logger-level provider that f.c() may record on an event.
 */
package com.google.android.libraries.navigation.internal.ml;

public interface m_2 {
   o_2 a();
}
