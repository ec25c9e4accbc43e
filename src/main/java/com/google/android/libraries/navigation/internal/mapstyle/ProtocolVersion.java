package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.events.EventParamsFactory;

/**
 * Passes a fixed integer to EventParamsFactory's constructor; getIntValue always returns null.
 */
public final class ProtocolVersion extends EventParamsFactory {

  public ProtocolVersion() {
    super(1489056936);
  }

  @Override
  public final Integer getIntValue() {
    return null;
  }
}
