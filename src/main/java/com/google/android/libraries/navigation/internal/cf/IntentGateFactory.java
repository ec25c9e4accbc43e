/*
 * Creates an IntentGate on each a() call from three ajg.a_2 providers given to of(): one yields a
 * Provider2 of RouteCardLayout, one a Provider2 of ButtonOptions, and one a Clock. newGate()
 * queries all three providers on each call and passes the results, in that order, to IntentGate's
 * package-private constructor, which this factory can reach because both classes share a package.
 */
package com.google.android.libraries.navigation.internal.cf;

import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.ob.Clock;

/** Generates an {@link IntentGate}. */
public final class IntentGateFactory implements g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Provider2< RouteCardLayout>> configProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Provider2< ButtonOptions>> optionsProvider;
  /**
   * Despite its name, this provider supplies the Clock argument.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Clock> settingsProvider;

  /**
   * Private, so of() is the only way to build the factory.
   */
  private IntentGateFactory(
      com.google.android.libraries.navigation.internal.ajg.a_2<Provider2< RouteCardLayout>> configProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Provider2<ButtonOptions>> optionsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Clock> settingsProvider){
        this.configProvider = configProvider;
        this.optionsProvider = optionsProvider;
        this.settingsProvider = settingsProvider;
  }

  private static IntentGate createGate(
      Provider2< RouteCardLayout> configProvider,
      Provider2<ButtonOptions> optionsProvider,
      Clock settingsProvider) {
    return new IntentGate(configProvider, optionsProvider, settingsProvider);
  }

  public static IntentGateFactory of(
      com.google.android.libraries.navigation.internal.ajg.a_2<Provider2<RouteCardLayout>> configProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Provider2<ButtonOptions>> optionsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Clock> settingsProvider) {
    return new IntentGateFactory(configProvider, optionsProvider, settingsProvider);
  }

  @Override
  public final Object a() {
    return newGate();
  }

  /**
   * Each gate receives whatever the providers return at that moment; the factory keeps no gate.
   */
  private final IntentGate newGate() {
    return createGate(configProvider.a(),
        optionsProvider.a(), settingsProvider.a());
  }
}
