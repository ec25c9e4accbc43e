/*
 * Builds a ServiceLifecycleAdapter on demand. create only stores the controller provider; each
 * get() call asks that provider for a ServiceController and wraps it in a new adapter, so the
 * controller is resolved when get() runs, not when the factory is made.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.service.ServiceController;

/** Creates a {@link ServiceLifecycleAdapter} from the provided {@link ServiceController}. */
public final class AdapterFactory implements Factory {
  private final Provider<ServiceController> controllerProvider;

  private AdapterFactory(Provider<ServiceController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  private static ServiceLifecycleAdapter newAdapter(ServiceController controller) {
    return new ServiceLifecycleAdapter(controller);
  }

  public static AdapterFactory create(Provider<ServiceController> controllerProvider) {
    return new AdapterFactory(controllerProvider);
  }

  /**
   * Declared to return Object for the Factory interface, so callers cast the result to
   * ServiceLifecycleAdapter.
   */
  @Override public Object get() {
    return buildAdapter();
  }

  private ServiceLifecycleAdapter buildAdapter() {
    return newAdapter(controllerProvider.get());
  }
}
