/*
 * Returns a new StatusHolder, with index -1, on every a() call.
 */
package com.google.android.libraries.navigation.internal.ut;

public final class StatusHolderFactory
    implements com.google.android.libraries.navigation.internal.aih.g_2 {
  @Override
  public final Object a() {
    return new StatusHolder();
  }
}
