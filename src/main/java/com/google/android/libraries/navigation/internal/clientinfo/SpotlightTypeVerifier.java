/*
 * Accepts an int only if SpotlightType.forNumber maps it to a constant, which in practice means
 * only 1. Its eagerly created INSTANCE is what SpotlightOptions passes in its message info.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class SpotlightTypeVerifier implements EnumVerifier {
   public static final EnumVerifier INSTANCE = new SpotlightTypeVerifier();

   private SpotlightTypeVerifier() {
   }

   @Override
   public final boolean isValid(int number) {
      boolean valid;
       valid = SpotlightOptions.SpotlightType.forNumber(number) != null;

       return valid;
   }
}
