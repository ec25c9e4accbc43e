/*
 * Exposes the MessageHandler held by a MapDependencies: get calls provide, which fetches the
 * MapDependencies from the provider, reads getMessageHandler and returns it after
 * Providers2.checkNotNull. The factory keeps only the provider, so each get repeats the lookup,
 * and instances come only from create since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.messages3.MessageHandler;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class HandlerFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private HandlerFactory(final Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  public static HandlerFactory create(final Provider2<MapDependencies> provider) {
    return new HandlerFactory(provider);
  }

  private static MessageHandler extractHandler(final MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getMessageHandler());
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final MessageHandler provide() {
    return extractHandler(this.provider.get());
  }
}
