/*
 * Measures the time from the first yaw to a later route event and reports it in whole seconds.
 * recordFirstYaw keeps only the first timestamp, with -1 meaning none. reportYawTime sends the lag
 * when it is under 60 seconds and then clears the timestamp. The state is a static field reached
 * through the singleton instance.
 */
package app.tripend2;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsSender;
import app.debug2.DebugLog;

import org.jetbrains.annotations.NotNull;

public final class YawTimeReporter {
   @NotNull
   public static final YawTimeReporter INSTANCE = new YawTimeReporter();
   private static long firstYawTimestamp = -1L;

   public final void recordFirstYaw(long time) {
      // -1 marks the unset state, so calls after the first are ignored until reset and the
      // earliest yaw is kept.
      if (firstYawTimestamp == -1L) {
         DebugLog.debug("MultiSchemeOmega", "mFirstYawTimestamp = " + firstYawTimestamp);
         firstYawTimestamp = time;
      }
   }

   public final void reportYawTime() {
      try {
         if (firstYawTimestamp == -1L) {
            DebugLog.debug("MultiSchemeOmega", "return because mFirstYawTimestamp is -1");
            return;
         }

         // Integer division truncates, so a lag of 59999 ms reports 59.
         long timeLag = (System.currentTimeMillis() - firstYawTimestamp) / (long) 1000;
         DebugLog.debug("MultiSchemeOmega", "timeLag = " + timeLag);
         // lags of a minute or more are neither reported nor cleared
         if (timeLag >= 60L) {
            return;
         }

         Map map = new HashMap();
         map.put("interval", timeLag);
         AnalyticsSender.trackEvent("map_yaw_time_to_multi_sctx_got_route_sw", map);
      } catch (Exception ignored) {
      }

      // Reached after a send or after a caught exception, so the timestamp is cleared in both
      // cases.
      this.reset();
   }

   private YawTimeReporter() {
   }

   public final void reset() {
      firstYawTimestamp = -1L;
   }
}
