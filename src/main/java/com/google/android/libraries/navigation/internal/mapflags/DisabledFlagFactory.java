/*
 * Supplies Boolean.FALSE on each get(). Unlike ConstantFalseFactory, it returns the value
 * unwrapped rather than through Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;

/**
 * Provisions instances of {@link Boolean} with value set to {@code false}.
 */
public final class DisabledFlagFactory implements Factory {
  private final Provider2<NavigationDisplayOptions> displayOptions;

  private DisabledFlagFactory(Provider2<NavigationDisplayOptions> displayOptions) {
    this.displayOptions = displayOptions;
  }

  @Override
  public final Object get() {
    // The DataProvider from Providers.of is discarded and the options are never read, so get()
    // returns false whatever they hold.
    Providers.of(displayOptions);
    return Boolean.FALSE;
  }

  public static DisabledFlagFactory create(Provider2<NavigationDisplayOptions> displayOptions) {
    return new DisabledFlagFactory(displayOptions);
  }
}
