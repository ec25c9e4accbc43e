/*
 * Accepts exactly the numbers 0 to 3 that Status2.forNumber maps to constants and rejects the
 * rest; Status2.getVerifier returns its single instance.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StatusVerifierUnknown implements ay_2 {

  public static final ay_2 INSTANCE = new StatusVerifierUnknown();
  
  @Override
  public final boolean a(int p) {
    return Status2.forNumber(p) != null;
  }
  
  private StatusVerifierUnknown() {}
}
