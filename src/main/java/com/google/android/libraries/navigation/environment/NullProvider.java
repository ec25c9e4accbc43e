/*
 * A provider with no state whose a() always returns null.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class NullProvider implements g_2 {
  @Override
  public final Object a() {
    return null;
  }
}
