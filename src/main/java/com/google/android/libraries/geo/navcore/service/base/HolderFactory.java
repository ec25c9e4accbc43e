/*
 * Produces a ToastManager on each get() call. The stored provider is queried for a ServiceBinding
 * every time, and that binding goes to a new ToastManager, so two calls yield two managers.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.service.ServiceBinding;

/** Creates a {@link ToastManager} from the provided {@link ServiceBinding}. */
public final class HolderFactory implements Factory {
  private final Provider<ServiceBinding> holderProvider;

  private HolderFactory(Provider<ServiceBinding> holderProvider) {
    this.holderProvider = holderProvider;
  }

  private static ToastManager newToastManager(ServiceBinding binding) {
    return new ToastManager(binding);
  }

  public static HolderFactory create(Provider<ServiceBinding> holderProvider) {
    return new HolderFactory(holderProvider);
  }

  /**
   * Declared to return Object for the Factory interface; callers cast the result to ToastManager.
   */
  @Override public Object get() {
    return buildHolder();
  }

  private ToastManager buildHolder() {
    return newToastManager(holderProvider.get());
  }
}
