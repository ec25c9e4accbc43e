/*
 * Chooses the gRPC service URL. getAddress picks the address text from a label message, a fixed
 * gateway address when the settings message is marked visible, or else the default address.
 * parseAddress then turns that choice into a URL. Both messages are fetched from their providers
 * on every call rather than once at construction.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.messages6.LabelMessage;
import com.google.android.libraries.navigation.internal.endpoints.Addresses;
import com.google.android.libraries.navigation.internal.flags.Flag;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.services.ServiceAddressProvider;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;

import java.net.MalformedURLException;
import java.net.URL;

public final class GrpcServiceAddressProvider implements ServiceAddressProvider {
  private final Provider<LabelMessage> configProvider;
  private final ClientSettings client;
  private static final Flag ADDRESS_FLAG = new Flag("gmm.grpc.address.test", "");
  private final Provider<SettingsMessage> endpointProvider;

  GrpcServiceAddressProvider(
      ClientSettings clientSettings,
      Provider<LabelMessage> provider,
      Provider<SettingsMessage> provider2) {
    client = clientSettings;
    configProvider = provider;
    endpointProvider = provider2;
  }

  public final URL getDefaultAddress() {
    return parseAddress(Addresses.DEFAULT_ADDRESS);
  }

  @Override
  public final URL getAddress() {
    String obj;
    obj = Addresses.DEFAULT_ADDRESS;
    // An address set in the config takes precedence over the endpoint setting.
    int overrideBit = configProvider.get().labelId & 0x80;
    if (overrideBit != 0) {
      String address = configProvider.get().labelText;
      obj = address;
      return parseAddress(obj);
    }

    // Reached only when the label bit is clear; if visible is false, the default address stays.
    if (endpointProvider.get().visible) {
      obj = "https://mobilemaps-pa-gz.googleapis.com:443";
    }
    return parseAddress(obj);
  }

  private static URL parseAddress(String string) {
    URL obj;
    try {
      URL obj1 = new URL(string);
      obj = obj1;
    } catch (MalformedURLException ex) {
      // A malformed address is logged and then rethrown as an unchecked IllegalArgumentException
      // that wraps the original exception.
      Logger.report("Invalid gRPC service address: %s", string);
      throw new IllegalArgumentException(ex);
    }
    String protocol = obj.getProtocol();
    // A scheme other than https is only logged; the URL is still returned.
    if (!protocol.equals("https")) {
      Logger.report("https is required for service address: %s", string);
    }
    return obj;
  }
}
