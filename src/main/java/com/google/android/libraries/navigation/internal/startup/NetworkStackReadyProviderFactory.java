/*
 * Builds a new NetworkStackReadyProvider on each get() call from three providers, all resolved at
 * call time: a required primary Dependency, an Optional<Dependency>, and a required secondary
 * Dependency. Every built provider keeps its own started flag, so two instances would each call
 * start() on whatever Dependency objects their providers return.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.network.Dependency;

public final class NetworkStackReadyProviderFactory implements Factory {
   private final Provider2<Dependency> primaryProvider;
   private final Provider2<Optional<Dependency>> optionalProvider;
   private final Provider2<Dependency> secondaryProvider;

   private NetworkStackReadyProviderFactory(Provider2<Dependency> primaryProvider, Provider2<Optional<Dependency>> optionalProvider, Provider2<Dependency> secondaryProvider) {
      this.primaryProvider = primaryProvider;
      this.optionalProvider = optionalProvider;
      this.secondaryProvider = secondaryProvider;
   }

   private static NetworkStackReadyProvider newReadyProvider(Dependency primaryStack, Optional<Dependency> optionalStack, Dependency secondaryStack) {
      return new NetworkStackReadyProvider(primaryStack, optionalStack, secondaryStack);
   }

   public static NetworkStackReadyProviderFactory create(Provider2<Dependency> primaryProvider, Provider2<Optional<Dependency>> optionalProvider, Provider2<Dependency> secondaryProvider) {
      return new NetworkStackReadyProviderFactory(primaryProvider, optionalProvider, secondaryProvider);
   }

   @Override
   public final Object get() {
      return this.buildReadyProvider();
   }

   private final NetworkStackReadyProvider buildReadyProvider() {
      // Argument order matters here. The second provider must supply the Optional, while the first
      // and third fill the primary and secondary slots, which have the same type and differ only
      // in position.
      return newReadyProvider(this.primaryProvider.get(), this.optionalProvider.get(), this.secondaryProvider.get());
   }
}
