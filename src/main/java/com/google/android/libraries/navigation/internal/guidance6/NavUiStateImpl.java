/*
 * Immutable value holding a guidance mode and two optional nav states, returned by
 * ClockSource.NavUiState.create. Equality and hashing cover all three fields and treat two nulls
 * as equal, so two instances built from equal parts compare equal and hash alike.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.guidancestate.Context2;
import com.google.android.libraries.navigation.internal.guidancestate.PickUpTipsHandler;

import java.util.Objects;

final class NavUiStateImpl extends ClockSource.NavUiState {
   private final ClockSource.GuidanceMode guidanceMode;
   private final PickUpTipsHandler guidedNavState;
   private final Context2 freeNavState;

   NavUiStateImpl(ClockSource.GuidanceMode guidanceMode, PickUpTipsHandler guidedNavState, Context2 freeNavState) {
      // Only guidanceMode is required; equals and hashCode call its methods without a null check.
      Objects.requireNonNull(guidanceMode, "Null guidanceMode");
      this.guidanceMode = guidanceMode;
      this.guidedNavState = guidedNavState;
      this.freeNavState = freeNavState;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         // Compares through the NavUiState getters, so any NavUiState implementation with equal
         // fields matches, not only this class.
         if (obj instanceof ClockSource.NavUiState) {
            ClockSource.NavUiState that = (ClockSource.NavUiState)obj;
            if (this.guidanceMode.equals(that.getGuidanceMode())) {
               PickUpTipsHandler guided = this.guidedNavState;
               // A null guided state matches only a null one on the other side.
               if (guided == null) {
                  if (that.getGuidedNavState() != null) {
                     return false;
                  }
               } else if (!guided.equals(that.getGuidedNavState())) {
                  return false;
               }

               // Reached only once mode and guided state match; the free state then decides the
               // result alone.
               Context2 free = this.freeNavState;
               if (free == null) {
                  if (that.getFreeNavState() != null) {
                     return false;
                  }

                  return true;
               }

               if (free.equals(that.getFreeNavState())) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the fields in a fixed order with the multiplier 1000003: (((mode ^ 1000003) *
      // 1000003 ^ guided) * 1000003) ^ free, with null fields counting as 0; int overflow just
      // wraps.
      int h = this.guidanceMode.hashCode();
      h = (h ^ 1000003) * 1000003;
      PickUpTipsHandler guided = this.guidedNavState;
      int guidedHash;
      if (guided == null) {
         guidedHash = 0;
      } else {
         guidedHash = guided.hashCode();
      }

      h = (h ^ guidedHash) * 1000003;
      Context2 free = this.freeNavState;
      return h ^ (free == null ? 0 : free.hashCode());
   }

   @Override
   public final ClockSource.GuidanceMode getGuidanceMode() {
      return this.guidanceMode;
   }

   @Override
   public final Context2 getFreeNavState() {
      return this.freeNavState;
   }

   @Override
   public final PickUpTipsHandler getGuidedNavState() {
      return this.guidedNavState;
   }

   @Override
   public final String toString() {
      return "NavUiState{guidanceMode=" + String.valueOf(this.guidanceMode) + ", guidedNavState=" + String.valueOf(this.guidedNavState) + ", freeNavState=" + String.valueOf(this.freeNavState) + "}";
   }
}
