/*
 * Forwards reports to the RunningOrderChecker singleton with the arguments unchanged: report
 * checks at once, and reportWithDuration schedules the check after durationMs.
 */
package app.order.running;

import registry.AutoRegistered;

import pay.EventReporter;

@AutoRegistered
public class OrderStatusTracker implements EventReporter {

    @Override
    public void reportWithDuration(boolean includeSelf, boolean failed, String reason, long durationMs) {
        RunningOrderChecker.getInstance().checkRunningOrderDelayed(includeSelf, failed, reason, durationMs);
    }

    @Override
    public void report(boolean includeSelf, boolean failed, String reason) {
        RunningOrderChecker.getInstance().checkRunningOrder(includeSelf, failed, reason);
    }
}
