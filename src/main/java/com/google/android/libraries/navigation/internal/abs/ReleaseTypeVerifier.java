/*
 * Accepts an integer only when BuildInfo.ReleaseType.forNumber maps it to a constant, so 0 through
 * 3 pass and 4 or any negative number fails.
 */
package com.google.android.libraries.navigation.internal.abs;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ReleaseTypeVerifier implements EnumVerifier {
   public static final EnumVerifier INSTANCE = new ReleaseTypeVerifier();

   private ReleaseTypeVerifier() {
   }

   @Override
   public final boolean isValid(int value) {
      return BuildInfo.ReleaseType.forNumber(value) != null;
   }
}
