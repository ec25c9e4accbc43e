/*
 * Wraps an Environment2 and hands it out as components. getService(Class) casts the environment
 * itself to the requested ApplicationComponent type. getService(Class, Service) asks the
 * environment for a service-scoped component built from a ServiceModule around the given Service.
 * The constructor stores the environment before calling inject. a() returns the public registry
 * field, which this class never assigns itself.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Service;

import com.google.android.libraries.navigation.internal.aif.c_2;
import com.google.android.libraries.navigation.internal.aif.e_2;
import com.google.android.libraries.navigation.internal.aif.f;
import com.google.android.libraries.navigation.internal.components.ApplicationComponent;
import com.google.android.libraries.navigation.internal.components.ComponentSource;
import com.google.android.libraries.navigation.internal.components.ServiceScopedComponent;
import com.google.android.libraries.navigation.internal.servicemodule.ServiceModule;

public final class ServiceComponent implements f, ComponentSource {
  public e_2<Object> registry;
  private final Environment2 component;

  public ServiceComponent(Environment2 environment2) {
    this.component = environment2;
    // Lets the environment fill in this object's injected fields.
    environment2.inject(this);
  }

  @Override
  public final <T extends ApplicationComponent> T getService(Class<T> cls) {
    // cls.cast throws ClassCastException when the environment is not an instance of cls.
    return cls.cast(this.component);
  }

  @Override
  public final <T extends ServiceScopedComponent> T getService(
      Class<T> cls, Service service) {
    // Each call builds a new ServiceModule and asks the environment to create a component again.
    return cls.cast(this.component.createService(new ServiceModule(service)));
  }

  @Override
  public final c_2<Object> a() {
    return this.registry;
  }
}
