/*
 * Builds DaylightManager instances from three injected providers. It checks each provider once,
 * when the factory is built, and checks each provided value again on every create call.
 */
package com.google.android.libraries.navigation.internal.fo;

import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.hl.EventBus2;

import java.util.concurrent.Executor;

public final class DaylightManagerAutoFactory {
  private final Provider2<ClientSettings> eventBusProvider;

  private final Provider2<EventBus2> registryProvider;

  private final Provider2<Executor> executorProvider;

  public DaylightManagerAutoFactory(
      Provider2<ClientSettings> eventBusProvider,
      Provider2<EventBus2> registryProvider,
      Provider2<Executor> executorProvider) {
    this.eventBusProvider = checkNotNull(eventBusProvider, 1, 3);
    this.registryProvider = checkNotNull(registryProvider, 2, 3);
    this.executorProvider = checkNotNull(executorProvider, 3, 3);
  }

  /**
   * Calls get on every provider anew for each call, so each returned manager is a separate
   * instance with its own create count and listeners.
   */
  public final DaylightManager create() {
    return new DaylightManager(
        checkNotNull(eventBusProvider.get(), 1, 3),
        checkNotNull(registryProvider.get(), 2, 3),
        checkNotNull(executorProvider.get(), 3, 3));
  }

  /**
   * Argument positions count from one, so a null registry value, for example, throws with a
   * message ending "Argument 2 of 3".
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int numArguments) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + argumentIndex
              + " of "
              + numArguments);
    }
    return reference;
  }
}
