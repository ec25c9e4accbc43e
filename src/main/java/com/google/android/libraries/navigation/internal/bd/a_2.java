/*
 * Declares a cq_2 contract exposing two boxed Integer values, an action c, and a nested interface
 * producing cq_2.a_2.
 */
package com.google.android.libraries.navigation.internal.bd;

import com.google.android.libraries.navigation.internal.bindings.cq_2;

public interface a_2 extends cq_2 {

  public static interface a_3 {

    cq_2.a_2 a();
  }

  public Integer a();

  public Integer b();

  public void c();
}
