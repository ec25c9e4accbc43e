/*
 * Produces a Context for each get call: provide asks the ClientApi provider for a ClientApi, and
 * extractApplicationContext wraps it with ContextHelper.getWrappedContext and passes the result
 * through Providers2.checkNotNull. The constructor is private, so instances come only from create.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.content.Context;

import com.google.android.libraries.navigation.internal.add.ClientApi;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class ApplicationContextFactory implements Factory {
  private final Provider2<ClientApi> provider;

  private ApplicationContextFactory(Provider2<ClientApi> provider) {
    this.provider = provider;
  }

  private static Context extractApplicationContext(ClientApi clientApi) {
    return Providers2.checkNotNull(ContextHelper.getWrappedContext(clientApi));
  }

  public static ApplicationContextFactory create(Provider2<ClientApi> provider) {
    return new ApplicationContextFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final Context provide() {
    // ContextHelper.getWrappedContext constructs a new WrappedContext each time, so every get
    // returns a fresh wrapper.
    return extractApplicationContext(this.provider.get());
  }
}
