/*
 * Holds one shared CheckProvider, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.ip;

public final class CheckProviderHolder {
  public static final CheckProvider checkProvider = new CheckProvider();
}
