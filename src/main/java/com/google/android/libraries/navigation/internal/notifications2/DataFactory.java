/*
 * Its a() method builds a new EventParamsFactory on every call, never reusing one.
 */
package com.google.android.libraries.navigation.internal.notifications2;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class DataFactory implements g_2 {

  @Override
  public final Object a() {
    return new EventParamsFactory();
  }
}
