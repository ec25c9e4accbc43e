/*
 * Argument-free callback whose single execute method returns nothing.
 */
package com.google.android.libraries.navigation.internal.mapapi;

public interface Callback {
  void execute();
}
