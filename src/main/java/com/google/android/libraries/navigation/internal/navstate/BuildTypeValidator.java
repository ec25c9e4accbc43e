/*
 * Singleton range check that accepts an int only when BuildType.forNumber maps it to a constant: 0
 * through 7 pass, 8 fails.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class BuildTypeValidator implements EnumVerifier {

  public static final EnumVerifier INSTANCE;

  private BuildTypeValidator() {}

  @Override
  public final boolean isInRange(int value) {
    return Session2.SessionState.BuildType.forNumber(value) != null;
  }

  static {
    INSTANCE = new BuildTypeValidator();
   }
}
