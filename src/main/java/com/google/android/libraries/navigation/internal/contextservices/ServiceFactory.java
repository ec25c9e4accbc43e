package com.google.android.libraries.navigation.internal.contextservices;

import com.google.android.libraries.navigation.internal.entrypoints.ServiceBase;

/**
 * Entry point that supplies the {@link ServiceHandle} used by {@link ServiceLocator} when the
 * context itself provides none.
 */
public interface ServiceFactory extends ServiceBase {
  /**
   * Used whenever the context gives no handle, so it should not return null.
   */
  ServiceHandle getService();
}
