/*
 * Produces the application context for a ClientApi: get calls provide, which fetches a ClientApi
 * from the provider and hands it to ContextHelper.getContext. That strips every ContextWrapper
 * layer from the ClientApi's context before asking for the application context, and the result
 * passes through Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.content.Context;

import com.google.android.libraries.navigation.internal.add.ClientApi;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class ContextFactory implements Factory {
  private final Provider2<ClientApi> provider;

  private ContextFactory(Provider2<ClientApi> provider) {
    this.provider = provider;
  }

  private static Context extractContext(ClientApi clientApi) {
    Context e = Providers2.checkNotNull(ContextHelper.getContext(clientApi));
    return e;
  }

  public static ContextFactory create(Provider2<ClientApi> provider) {
    return new ContextFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final Context provide() {
    return extractContext(this.provider.get());
  }
}
