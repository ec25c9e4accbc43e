/*
 * Factory whose get returns a new ResultHolder on every call, so the holders it gives out are not
 * shared.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aih.Factory;

public final class ResultHolderSupplier implements Factory {

  @Override
  public final Object get() {
    return new ResultHolder();
  }
}
