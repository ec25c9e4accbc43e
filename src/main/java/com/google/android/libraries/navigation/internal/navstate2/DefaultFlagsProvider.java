/*
 * Supplies, through the cc_2 method a(), whatever AudioController.defaultFlags() returns, calling
 * it again on each request.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.aak.cc_2;

final class DefaultFlagsProvider implements cc_2 {
  @Override
  public final Object a() {
    return AudioController.defaultFlags();
  }
}
