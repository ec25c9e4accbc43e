/*
 * Forwards start and stop one-to-one to the wrapped ServiceController, adding no state or checks,
 * so the controller's own behavior applies unchanged.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.service.ServiceController;
import com.google.android.libraries.navigation.internal.session.ServiceLifecycle;

/** Adapts a {@link ServiceController} instance to a {@link ServiceLifecycle}. */
public final class ServiceLifecycleAdapter implements ServiceLifecycle {

  private final ServiceController controller;

  /**
   * Package-private; AdapterFactory builds the instances.
   */
  ServiceLifecycleAdapter(ServiceController controller) {
    this.controller = controller;
  }

  @Override
  public void start() {
    controller.start();
  }

  @Override
  public void stop() {
    controller.stop();
  }
}
