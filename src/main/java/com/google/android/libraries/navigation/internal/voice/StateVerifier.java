/*
 * Checks whether an int is a known VoiceStatus.State number by calling forNumber, which returns
 * null for an unknown value such as 5.
 */
package com.google.android.libraries.navigation.internal.voice;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class StateVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE =
      new StateVerifier();

  private StateVerifier() {
  }

  @Override
  public final boolean isValid(int number) {
    return VoiceMessages.VoiceStatus.State.forNumber(number) != null;
  }
}
