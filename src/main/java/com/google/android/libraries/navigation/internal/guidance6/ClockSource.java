/*
 * Exposes the current guidance mode, a NavUiState value and an active flag, and lets callers
 * register listeners, either plainly or with an Executor for delivery. Listener is an empty marker
 * type, so the real callbacks live in subtypes such as NavUiStateListener and
 * GuidanceModeListener.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.guidancestate.Context2;
import com.google.android.libraries.navigation.internal.guidancestate.PickUpTipsHandler;

import java.util.concurrent.Executor;

public interface ClockSource {
   GuidanceMode getMode();

   NavUiState getNavUiState();

   boolean isActive();

   void addListener(Listener listener);

   void addListenerOn(Listener listener, Executor executor);

   public abstract static class NavUiState {
      /**
       * Returns a NavUiStateImpl; a null guidanceMode fails there, while both nav states may be
       * null.
       */
      public static NavUiState create(GuidanceMode guidanceMode, PickUpTipsHandler guidedNavState, Context2 freeNavState) {
         return new NavUiStateImpl(guidanceMode, guidedNavState, freeNavState);
      }

      public abstract GuidanceMode getGuidanceMode();

      public abstract Context2 getFreeNavState();

      public abstract PickUpTipsHandler getGuidedNavState();
   }

   public interface NavUiStateListener extends Listener {
      void onNavUiStateChanged(NavUiState state);
   }

   public interface GuidanceModeListener extends Listener {
      void onModeChanged(GuidanceMode oldMode, GuidanceMode newMode);
   }

   public interface Listener {
   }

   public static enum GuidanceMode {
      OFF,
      GUIDING,
      CRUISING;
   }
}
