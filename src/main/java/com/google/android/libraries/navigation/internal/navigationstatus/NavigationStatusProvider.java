/*
 * Factory whose get() builds a new NavigationStatusMessage on every call and returns it as a plain
 * Object.
 */
package com.google.android.libraries.navigation.internal.navigationstatus;

import com.google.android.libraries.navigation.internal.inject.Factory;

/**
 * Factory that creates {@link NavigationStatusMessage} instances.
 */
public final class NavigationStatusProvider implements Factory {

  @Override
  public final Object get() {
    return new NavigationStatusMessage();
  }
}
