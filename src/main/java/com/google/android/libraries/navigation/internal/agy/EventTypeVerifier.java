/*
 * Accepts an int exactly when LogEventType.forNumber maps it to a constant, through one shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.agy;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class EventTypeVerifier implements ay_2 {
   public static final ay_2 INSTANCE = new EventTypeVerifier();

   private EventTypeVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return LogEventType.forNumber(number) != null;
   }
}
