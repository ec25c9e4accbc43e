/*
 * Keeps one pending broadcast model and the intent that shows it; setPending sets them and
 * clearPending drops them. canResumeOrder checks the pending model against the order cache.
 * resumeOrder marks the intent with "from_recover" = 2, tracks the recycle scene and starts the
 * intent from the application.
 */
package app.galmedor;

import android.content.Intent;

import driver.order.broadcast.OrderBroadcastModel;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import app.core.log.DriverLogger;
import iz.OrderCache;
import app.order.phoneprotect.DriverTracker;

public class SolteTixResumer {

    private static SolteTixResumer instance;
    private OrderBroadcastModel activeModel = null;
    private Intent intent = null;

    public static synchronized SolteTixResumer getInstance() {
        if (instance == null) {
            instance = new SolteTixResumer();
        }

        return instance;
    }

    /**
     * Needs a pending model, a SolteTix in the order cache, and a model order whose async notice
     * is still valid.
     */
    public boolean canResumeOrder() {
        if (SolteTixResumer.getInstance().getPendingModel() != null) {
            OrderBroadcastModel model = SolteTixResumer.getInstance().getPendingModel();
            Object order = OrderCache.getCachedValue();
            if (order != null && order instanceof SolteTix && model != null) {
                SolteTix item = model.order;
                if (item != null && item.isAsyncNotifyValid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns whether anything was pending, so callers can tell a real clear from a no-op.
     */
    public boolean clearPending() {
        if (this.activeModel != null || this.intent != null) {
            this.activeModel = null;
            this.intent = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects setPending to have supplied both an intent and a model with an order; the callers
     * shown check canResumeOrder first.
     */
    public void resumeOrder() {
        DriverLogger.getInstance().reportDiagnose("app切前台 恢复播单行为");
        this.intent.putExtra("from_recover", 2);
        BaseSolteTix item = this.activeModel.order;
        DriverTracker.trackOrderSceneRecycle(item.mOid, item.mPushToken, "onAppActive");
        DriverApplication.getInstance().startActivity(intent);
    }

    public synchronized void setPending(OrderBroadcastModel model, Intent intent) {
        activeModel = model;
        this.intent = intent;
    }

    public OrderBroadcastModel getPendingModel() {
        return activeModel;
    }
}
