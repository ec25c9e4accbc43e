/*
 * Tracks what happens to a broadcast order that is waiting for the driver. setPendingOrder
 * remembers one id string, which may be comma-separated. Later lifecycle calls emit one event per
 * id, but only if the analysis record resolved for the whole string is marked as waiting. The
 * recycle path always clears the pending order. The cover-finish and recover paths act only when
 * the top launched activity is a BroadcastPage that is showing a broadcast, and they clear the
 * pending order only after they emit.
 */
package app.tracking3;

import android.app.Activity;

import com.didi.sdk.util.StringUtils2;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.analysis.AnalysisInfo;

import java.util.Map;

import broadcast.BroadcastPage;

public class BroadcastAnalysisTracker extends BaseAnalysisTracker {
    private static BroadcastAnalysisTracker instance;

    private PendingOrder pendingOrder;

    public static synchronized BroadcastAnalysisTracker getInstance() {
        if (instance == null) {
            instance = new BroadcastAnalysisTracker();
        }
        return instance;
    }

    private BroadcastAnalysisTracker() {
    }

    /**
     * Replaces any earlier pending order, so only the latest one is tracked.
     */
    public void setPendingOrder(String orderId) {
        pendingOrder = new PendingOrder(orderId);
    }

    /**
     * True only when the resolved record's isWait equals 1. An id with no cached record gets a
     * fresh record, so the result then depends on that record's starting isWait.
     */
    public boolean isWaiting(String orderIds) {
        AnalysisInfo analysisInfo = getAnalysisInfo(orderIds);
        return analysisInfo != null && analysisInfo.isWait == 1;
    }

    public void trackBroadcastRecycle() {
        if (pendingOrder != null && !StringUtils2.isEmpty(pendingOrder.orderIds) && isWaiting(pendingOrder.orderIds)) {
            String[] ids = pendingOrder.orderIds.split(",");
            for (String id : ids) {
                // Params are built from each single id, so "a,b" produces two events, each
                // carrying that id's own cached fields.
                Map<String, Object> params = buildParams(id);
                trackEvent("broad_activity_recycle", params);
            }
        }
        // Cleared whether or not any event was sent, so a later cover-finish or recover call has
        // nothing to report.
        pendingOrder = null;
    }

    public void trackBroadcastCoverFinish() {
        Activity topActivity = BaseRawActivity.findLaunchedActivity();
        if (topActivity == null || !(topActivity instanceof BroadcastPage) || !((BroadcastPage) topActivity).isBroadcastShowing()) {
            // When no broadcast page is showing, the pending order is left in place for a later
            // call.
            return;
        }

        if (pendingOrder != null && !StringUtils2.isEmpty(pendingOrder.orderIds) && isWaiting(pendingOrder.orderIds)) {
            String[] ids = pendingOrder.orderIds.split(",");
            for (String id : ids) {
                Map<String, Object> params = buildParams(id);
                trackEvent("broad_activity_cover_finish", params);
            }
            pendingOrder = null;
        }
    }


    public void trackBroadcastRecoverPendingOrder() {
        Activity topActivity = BaseRawActivity.findLaunchedActivity();
        if (topActivity == null || !(topActivity instanceof BroadcastPage) || !((BroadcastPage) topActivity).isBroadcastShowing()) {
            return;
        }

        if (pendingOrder != null && !StringUtils2.isEmpty(pendingOrder.orderIds) && isWaiting(pendingOrder.orderIds)) {
            String[] ids = pendingOrder.orderIds.split(",");
            for (String id : ids) {
                Map<String, Object> params = buildParams(id);
                trackEvent("broad_activity_recover_pending_order", params);
            }
            pendingOrder = null;
        }
    }

    public static class PendingOrder {
        public String orderIds;
        public long timestamp;

        public PendingOrder(String orderIds) {
            this.orderIds = orderIds;
            // Milliseconds since the epoch at the moment the pending order is created.
            this.timestamp = System.currentTimeMillis();
        }
    }

}
