/*
 * Transforms an event builder. A null return makes l_2.g() yield null.
 */
package com.google.android.libraries.navigation.internal.ml;

public interface i_2 {
   l_2 a(l_2 builder);
}
