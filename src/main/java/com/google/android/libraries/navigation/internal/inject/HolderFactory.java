/*
 * Produces an Optional<AppState> from a Context2: get calls provide, which fetches the Context2
 * from the provider and passes it to ContextHelper.wrapHolder. That wraps the holder's stateSource
 * in a new TimeFormatter inside Optional.of, so the result is always present and new on each call;
 * it then goes through Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.add.Context2;
import com.google.android.libraries.navigation.internal.appservices.AppState;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class HolderFactory implements Factory {
  private final Provider2<Context2> provider;

  private HolderFactory(Provider2<Context2> provider) {
    this.provider = provider;
  }

  private static Optional<AppState> extractState(Context2 holder) {
    // Held as a raw Optional here; it regains the Optional<AppState> type on return.
    Optional jxAppState = ContextHelper.wrapHolder(holder);
    return Providers2.checkNotNull(jxAppState);
  }

  public static HolderFactory create(Provider2<Context2> provider) {
    return new HolderFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final Optional<AppState> provide() {
    return extractState(this.provider.get());
  }
}
