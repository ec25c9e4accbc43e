/*
 * Factory with no inputs that calls DecorationCppInstance.create() on each get() and passes the
 * result through Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.decoration;

import com.google.android.libraries.geo.navcore.decoration.jni.DecorationCppInstance;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;

public final class DecorationCppInstanceSupplier implements Factory {

  private static DecorationCppInstance createCppInstance() {
    return Providers2.checkNotNull(DecorationCppInstance.create());
  }

  /**
   * Nothing is cached here, so each call makes a fresh create() call.
   */
  @Override
  public final Object get() {
    return createCppInstance();
  }
}
