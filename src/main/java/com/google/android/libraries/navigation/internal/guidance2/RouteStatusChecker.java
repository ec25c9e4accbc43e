/*
 * Adapts EventBus2.RouteStatus to EnumVerifier through one shared instance: a number is valid
 * exactly when forNumber maps it, so 6 passes and 5 fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class RouteStatusChecker implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new RouteStatusChecker();

  private RouteStatusChecker() {
    super();
  }

  @Override  // com.google.android.libraries.navigation.internal.style.EnumVerifier
  public final boolean isValidNumber(int number) {
    return EventBus2.RouteStatus.forNumber(number) != null;
  }
}
