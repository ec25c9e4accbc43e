/*
 * Declares a builder whose setters take a ClientApi, a Context2 and a RequestOptions2 and return
 * the builder for chaining, and whose build yields a MapModel.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.add.ClientApi;
import com.google.android.libraries.navigation.internal.add.Context2;
import com.google.android.libraries.navigation.internal.add.RequestOptions2;

public interface ConfigBuilder {
  MapModel build();

  ConfigBuilder setConfig(ClientApi config);

  ConfigBuilder setOptions(Context2 provider);

  ConfigBuilder setSettings(RequestOptions2 options);
}
