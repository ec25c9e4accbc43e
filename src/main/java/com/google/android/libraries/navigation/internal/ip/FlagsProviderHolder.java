/*
 * Holds one shared FlagsProvider, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.ip;

public final class FlagsProviderHolder {
  public static final FlagsProvider flagsProvider = new FlagsProvider();
}
