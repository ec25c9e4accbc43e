package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

/**
 * States of the device location provider.
 */
public enum LocationProviderState implements EnumLite {
  /** Unknown state. */
  LOCATION_PROVIDER_STATE_UNKNOWN(0),

  /** Location hardware missing. */
  HARDWARE_MISSING(1),

  /** Location is enabled. */
  ENABLED(2),

  /** Location hardware is present but is disabled by device settings. */
  DISABLED_BY_DEVICE_SETTING(3),

  /** Location hardware is present but is disabled by app permission settings. */
  DISABLED_BY_PERMISSION_SETTING(4);


  public final int number;

  LocationProviderState(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }

  @Override
  public final String toString() {
    return "<" + LocationProviderState.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
  }

  /** Returns the enum constant of this type with the specified number. */
  public static LocationProviderState forNumber(int number) {
    switch (number) {
      case 0:
        return LOCATION_PROVIDER_STATE_UNKNOWN;
      case 1:
        return HARDWARE_MISSING;
      case 2:
        return ENABLED;
      case 3:
        return DISABLED_BY_DEVICE_SETTING;
      case 4:
        return DISABLED_BY_PERMISSION_SETTING;
      default:
        return null;
    }
  }

  /** Returns the verifier for valid numbers. */
  public static EnumVerifier internalValueMap() {
    return LocationProviderStateVerifier.INSTANCE;
  }
}
