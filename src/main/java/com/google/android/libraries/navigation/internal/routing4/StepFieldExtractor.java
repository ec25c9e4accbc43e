/*
 * Maps a RouteStep to its stepGroup through the shared INSTANCE; the int constructor argument is
 * ignored, and any other argument type fails the cast.
 */
package com.google.android.libraries.navigation.internal.routing4;

public final class StepFieldExtractor implements com.google.android.libraries.navigation.internal.aak.ae {
   public static final StepFieldExtractor INSTANCE = new StepFieldExtractor(0);

   @Override
   public final Object a(Object step) {
      return ((RouteStep)step).stepGroup;
   }

   private StepFieldExtractor() {
   }

   public StepFieldExtractor(int unused) {
   }
}
