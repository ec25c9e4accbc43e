/*
 * Holds one shared AbsentOptionalFactory, created once when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.inject;

final class AbsentSupplierHolder {
  public static final AbsentOptionalFactory INSTANCE = new AbsentOptionalFactory();
}
