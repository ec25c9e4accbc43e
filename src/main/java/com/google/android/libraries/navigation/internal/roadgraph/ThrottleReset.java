/*
 * Runs under the manager's lock: clears scheduled so scheduleRetry may queue another reset, then
 * runs the manager's callback.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

final class ThrottleReset implements Runnable {
   private final RoadGraphManager owner;

   @Override
   public final void run() {
      synchronized(this.owner) {
         this.owner.scheduled = false;
         this.owner.callback.run();
      }
   }

   ThrottleReset(RoadGraphManager owner) {
      this.owner = owner;
   }
}
