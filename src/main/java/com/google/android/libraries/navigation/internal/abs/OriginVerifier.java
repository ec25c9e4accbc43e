/*
 * Accepts an integer only when SessionRecord.Origin.forNumber maps it to a constant, so 0, 1 and 2
 * pass and every other value fails.
 */
package com.google.android.libraries.navigation.internal.abs;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class OriginVerifier implements EnumVerifier {
   public static final EnumVerifier INSTANCE = new OriginVerifier();

   private OriginVerifier() {
   }

   @Override
   public final boolean isValid(int value) {
      return SessionRecord.Origin.forNumber(value) != null;
   }
}
