/*
 * Counts recent start events inside a time window and signals once when the count exceeds a
 * configured threshold. recordStart queues the current time. shouldReport drops entries older than
 * the configured range, then returns true at most once. reset clears both the queue and the
 * reported latch, which allows a new report. describe summarizes the size and the oldest entry for
 * logging.
 */
package app.tripend2;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.debug2.DebugLog;
import app.sharetrack2.ShareTrackApolloConfig;

public class RepeatStartValidator {
   /**
    * Latch set on the first true result, so later calls return false until reset.
    */
   private boolean reported = false;
   private final ConcurrentLinkedQueue<Long> timestamps = new ConcurrentLinkedQueue<>();

   public void reset() {
      this.timestamps.clear();
      this.reported = false;
   }

   public String describe() {
      if (this.timestamps.isEmpty()) {
         return "Size is 0";
      } else {
         StringBuilder sb = new StringBuilder();
         sb.append("Size is: ");
         sb.append(this.timestamps.size());
         sb.append(", oldest: ");
         sb.append(this.timestamps.peek());
         return sb.toString();
      }
   }

   public boolean shouldReport() {
      if (this.timestamps.isEmpty()) {
         return false;
      } else {
         // drop starts that fell out of the checked time range
         while (!this.timestamps.isEmpty() && this.isExpired(this.timestamps.peek())) {
            this.timestamps.poll();
         }

         if (this.reported) {
            DebugLog.debug("RepeatStartTimesValidator", " hasReported, return");
            return false;
         } else if (this.timestamps.size() > ShareTrackApolloConfig.INSTANCE.getReportThreshold()) {
            this.reported = true;
            return true;
         } else {
            return false;
         }
      }
   }

   private boolean isExpired(Long timestamp) {
      if (timestamp == null) {
         return false;
      } else {
         // The range is in seconds, hence the factor of 1000: with a range of 60, an entry 61000
         // ms old is expired. Timestamps of zero or below never expire.
         return timestamp > 0L && System.currentTimeMillis() - timestamp > ShareTrackApolloConfig.INSTANCE.getCheckTimeRange() * 1000L;
      }
   }

   public void recordStart() {
      this.timestamps.offer(System.currentTimeMillis());
   }
}
