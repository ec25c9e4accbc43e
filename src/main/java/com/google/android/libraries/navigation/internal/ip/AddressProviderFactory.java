/*
 * Creates GrpcServiceAddressProvider instances for dependency injection. The static create method
 * stores three providers. Each get() resolves the ClientSettings at once but hands over the label
 * and settings providers unresolved.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.messages6.LabelMessage;
import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;

public final class AddressProviderFactory implements Factory {
  private final Provider<ClientSettings> clientProvider;
  private final Provider<LabelMessage> configProvider;
  private final Provider<SettingsMessage> endpointProvider;

  private AddressProviderFactory(Provider<ClientSettings> provider, Provider<LabelMessage> provider2, Provider<SettingsMessage> provider3) {
    clientProvider = provider;
    configProvider = provider2;
    endpointProvider = provider3;
  }

  private static GrpcServiceAddressProvider buildProvider(
      ClientSettings clientSettings,
      Provider<LabelMessage> provider,
      Provider<SettingsMessage> provider2) {
    return new GrpcServiceAddressProvider(clientSettings, provider, provider2);
  }

  /**
   * This is the only way to obtain a factory, since the constructor is private.
   */
  public static AddressProviderFactory create(Provider<ClientSettings> provider, Provider<LabelMessage> provider2, Provider<SettingsMessage> provider3) {
    return new AddressProviderFactory(provider, provider2, provider3);
  }

  @Override
  public final Object get() {
    // A new GrpcServiceAddressProvider is built on every call. The label and settings providers
    // are read later, each time getAddress runs.
    return buildProvider(clientProvider.get(), configProvider, endpointProvider);
  }
}
