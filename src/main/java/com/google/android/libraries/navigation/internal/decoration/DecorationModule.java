/*
 * Exposes one shared DecorationCppInstanceSupplier as a static constant.
 */
package com.google.android.libraries.navigation.internal.decoration;

public final class DecorationModule {

  public static final DecorationCppInstanceSupplier cppInstanceSupplier = new DecorationCppInstanceSupplier();
}
