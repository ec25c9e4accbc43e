/*
 * Builds the listener registry for decorations by wrapping a DecorationDataSource in a new
 * DecorationListenerRegistry.
 */
package com.google.android.libraries.navigation.internal.decoration;

import com.google.android.libraries.geo.navcore.decoration.impl.DecorationDataSource;
import com.google.android.libraries.geo.navcore.decoration.impl.DecorationListenerRegistry;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;

class DecorationApiFactory {

  /**
   * Package-private; DecorationApiSupplier calls it once per get().
   */
  static ListenerRegistry createDecorationApi(DecorationDataSource source) {
    return new DecorationListenerRegistry(source);
  }
}
