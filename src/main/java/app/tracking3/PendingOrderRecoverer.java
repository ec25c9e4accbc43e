/*
 * Passes the pending-order recover callback to the broadcast tracker, which reports only while a
 * broadcast is showing.
 */
package app.tracking3;

import recovery.PendingOrderRecoverListener;
import registry.AutoRegistered;

@AutoRegistered
public final class PendingOrderRecoverer implements PendingOrderRecoverListener {
    @Override
    public void onRecover() {
        BroadcastAnalysisTracker.getInstance().trackBroadcastRecoverPendingOrder();
    }
}
