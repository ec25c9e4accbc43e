/*
 * Interface with one observable Boolean value and two plain boolean queries.
 */
package com.google.android.libraries.navigation.internal.fb;

import com.google.android.libraries.navigation.internal.observable.h;

public interface a_2 {
  h<Boolean> a();

  boolean b();

  boolean c();
}
