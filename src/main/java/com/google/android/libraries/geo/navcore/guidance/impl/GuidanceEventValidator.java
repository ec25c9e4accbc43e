/*
 * Singleton check that a number names a FailureMessage.FailureType, for use wherever an
 * EnumVerifier is expected.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

/** Accepts the numbers of {@link FailureMessage.FailureType} values. */
final class GuidanceEventValidator implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new GuidanceEventValidator();

  private GuidanceEventValidator() {
  }

  @Override
  public boolean isDefined(int number) {
    // True only when forNumber recognises the number, that is, returns non-null.
    return FailureMessage.FailureType.forNumber(number) != null;
  }
}
