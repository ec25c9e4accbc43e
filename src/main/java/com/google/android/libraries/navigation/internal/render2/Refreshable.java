/*
 * Single callback, onReady, with no arguments and no return value.
 */
package com.google.android.libraries.navigation.internal.render2;

public interface Refreshable {
  void onReady();
}
