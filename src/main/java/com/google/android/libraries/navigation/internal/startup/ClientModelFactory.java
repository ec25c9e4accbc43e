/*
 * Builds a new SearchRouteCallback on each get() call, taking the Context and ClientConfig from
 * their providers at that moment rather than at construction. create() only stores the two
 * providers, so nothing is resolved until get() runs.
 */
package com.google.android.libraries.navigation.internal.startup;

import android.content.Context;
import com.google.android.libraries.navigation.internal.config.ClientConfig;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class ClientModelFactory implements Factory {
   private final Provider2<Context> contextProvider;
   private final Provider2<ClientConfig> configProvider;

   private ClientModelFactory(Provider2<Context> contextProvider, Provider2<ClientConfig> configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   private static SearchRouteCallback newClientModel(Context context, ClientConfig config) {
      return new SearchRouteCallback(context, config);
   }

   public static ClientModelFactory create(Provider2<Context> contextProvider, Provider2<ClientConfig> configProvider) {
      return new ClientModelFactory(contextProvider, configProvider);
   }

   /**
    * The result is exposed through Factory as an Object, but its runtime type is always
    * SearchRouteCallback.
    */
   @Override
   public final Object get() {
      return this.buildClientModel();
   }

   private final SearchRouteCallback buildClientModel() {
      // Java evaluates arguments left to right, so the context provider is queried before the
      // config provider.
      return newClientModel(this.contextProvider.get(), this.configProvider.get());
   }
}
