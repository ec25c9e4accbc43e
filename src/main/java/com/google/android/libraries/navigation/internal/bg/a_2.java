/*
 * Declares three parameterless callbacks, a, b and c, none of which return a value.
 */
package com.google.android.libraries.navigation.internal.bg;

public interface a_2 {

  public void a();

  public void b();

  public void c();
}
