/*
 * Empty final class whose only constructor is package-private, so only code in this package can
 * create it.
 */
package com.google.android.libraries.navigation.internal.hi;

public final class d_2 {

  d_2() {}
}
