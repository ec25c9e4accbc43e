package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

/**
 * Factory that provides the shared constant from {@code aak.a_2} typed as an {@link as_2}.
 */
public final class FbSupplierFactory implements g_2 {

  private static as_2<com.google.android.libraries.navigation.internal.fb.a_2> createFbSupplier() {
    // Unchecked double cast: the same shared constant is exposed under the fb.a_2 element type.
    return (as_2<com.google.android.libraries.navigation.internal.fb.a_2>) (as_2)
        k_2.b(com.google.android.libraries.navigation.internal.aak.a_2.a);
  }

  @Override
  public final Object a() {
    return FbSupplierFactory.createFbSupplier();
  }
}
