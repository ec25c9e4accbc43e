/*
 * Keeps two snapshots of a broadcast order for rebuilding its screen, each with a bundle and
 * timestamp: a saved copy taken by saveRecoverState and a recycled copy that recycle promotes from
 * the saved one. markRecycled sets the recovering flag, which picks the copy that getActiveBundle,
 * getActiveOrder and resolveRecoverMode use. recycle keeps the saved copy as recycled only while
 * recovering and the order is within its wait time and still waited on; otherwise it wipes
 * everything. Both decisions compare elapsed time with the order's wait time in seconds and send
 * tracking events.
 */
package app.galmedor;

import android.os.Bundle;

import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.core.log.DriverLogger;
import iz.OrderCache;
import driver.soltetix.SerialOrderManager;
import app.tracking3.BroadcastAnalysisTracker;

import java.util.HashMap;

public class SolteTixCache {
    private static SolteTixCache instance;

    /**
     * 保存的播单 Bundle
     */
    private Bundle recoverBundle;
    private SolteTix recoverOrder;
    /**
     * Epoch milliseconds from System.currentTimeMillis at save time, 0 when nothing is saved.
     */
    private long recoverTime;

    /**
     * 回收的播单 Bundle
     */
    private Bundle recycledBundle;
    private SolteTix recycledOrder;
    /**
     * Copied from recoverTime on recycling, so elapsed time still counts from the original save.
     */
    private long recycledTime;

    /**
     * true: 使用回收的播单数据；false: 使用保存的播单数据。
     */
    private boolean recovering;

    public static SolteTixCache getInstance() {
        if (instance == null) {
            instance = new SolteTixCache();
        }
        return instance;
    }

    /**
     * Sends the rebuild event with the bundle's background flag (default false), elapsed
     * milliseconds, chosen mode and order identifiers, then logs the mode and interval.
     */
    private void trackRebuild(Bundle bundle, SolteTix order, long timeInterval, int recoverMode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("broad_order_from_background", bundle.getBoolean("broad_order_from_background", false));
        params.put("time_interval", timeInterval);
        params.put("recover_mode", recoverMode);
        params.put("oid", order.mOid);
        params.put("push_token", order.mPushToken);
        params.put("is_car_poll", order.mIsCarpoll);
        com.didiglobal.omegasdkadapter.OmegaSDKAdapter.trackEvent("ibt_driver_broad_order_rebuild_sw", params);
        DriverLogger.getInstance().infoDefault("ibt_driver_broad_order_rebuild_sw, recover_mode: " + recoverMode + ", timeInterval: " + timeInterval);
    }

    /**
     * 清除全部缓存。
     */
    public void clear() {
        recoverBundle = null;
        recoverOrder = null;
        recoverTime = 0;
        recycledBundle = null;
        recycledOrder = null;
        recycledTime = 0;
    }

    /**
     * 判断保存的播单是否未超时且仍在等待回复。
     */
    public boolean hasRecoverableOrder() {
        final SolteTix recoverOrder = getRecoverOrder();
        // The wait time is measured from the moment the order was saved.
        if (recoverOrder != null && isWithinTimeout(recoverOrder, getRecoverTime())) {
            // 多个订单 id 以逗号分隔，只要有一个在等待即返回 true
            if (recoverOrder.mOid != null && recoverOrder.mOid.contains(",")) {
                for (String oid : recoverOrder.mOid.split(",")) {
                    if (BroadcastAnalysisTracker.getInstance().isWaiting(oid)) {
                        return true;
                    }
                }
            } else {
                if (BroadcastAnalysisTracker.getInstance().isWaiting(recoverOrder.mOid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void recycle() {
        // Needs markRecycled to have run first; because hasRecoverableOrder checks the saved copy,
        // the copy is live and waited on at the moment it becomes the recycled copy.
        if (recovering && recoverBundle != null && hasRecoverableOrder()) {
            recycledBundle = recoverBundle;
            recycledOrder = recoverOrder;
            recycledTime = recoverTime;
            // Elapsed time counts from the original save, e.g. saved at 1000 and recycled at 4000
            // gives 3000 ms.
            long timeInterval = System.currentTimeMillis() - recycledTime;
            HashMap<String, Object> params = new HashMap<>();
            params.put("broad_order_from_background", recycledBundle.getBoolean("broad_order_from_background", false));
            params.put("time_interval", timeInterval);
            params.put("recycle_type", 1);
            params.put("oid", recycledOrder.mOid);
            params.put("push_token", recycledOrder.mPushToken);
            params.put("is_car_poll", recycledOrder.mIsCarpoll);
            OmegaSDKAdapter.trackEvent("ibt_driver_broad_order_recycled_sw", params);
            DriverLogger.getInstance().infoDefault("ibt_driver_broad_order_recycled_sw, timeInterval: " + timeInterval);
        } else {
            // Any failed check discards both copies and resets recovering, so a later
            // resolveRecoverMode returns 0.
            recovering = false;
            recoverBundle = null;
            recoverOrder = null;
            recoverTime = 0;
            recycledBundle = null;
            recycledOrder = null;
            recycledTime = 0;
        }
    }

    /**
     * Returns 0 when the selected copy is missing. Recycled copy: serial order gives 4 within
     * timeout, else 5; other orders give 1 within timeout, else 2. Saved copy: serial order gives
     * 6 when within timeout and waited on, else 7; other orders give 3 when within timeout and
     * waited on, else 4. Each nonzero result also fires trackRebuild.
     */
    public int resolveRecoverMode() {
        int recoverMode = 0;
        if (recovering) {
            if (recycledBundle != null && recycledOrder != null) {
                long timeInterval = System.currentTimeMillis() - recycledTime;
                if (SerialOrderManager.Companion.getInstance().containsOrderId(recycledOrder.mOid)) {
                    // 是流水播单
                    if (isWithinTimeout(recycledOrder, recycledTime)) {
                        recoverMode = 4;
                        trackRebuild(recycledBundle, recycledOrder, timeInterval, recoverMode);
                    } else {
                        recoverMode = 5;
                        trackRebuild(recycledBundle, recycledOrder, timeInterval, recoverMode);
                    }
                } else {
                    // 不是流水播单
                    if (isWithinTimeout(recycledOrder, recycledTime)) {
                        recoverMode = 1;
                        trackRebuild(recycledBundle, recycledOrder, timeInterval, recoverMode);
                    } else {
                        recoverMode = 2;
                        trackRebuild(recycledBundle, recycledOrder, timeInterval, recoverMode);
                    }
                }
            }
        } else {
            if (recoverBundle != null && recoverOrder != null) {
                long timeInterval = System.currentTimeMillis() - recoverTime;
                if (SerialOrderManager.Companion.getInstance().containsOrderId(recoverOrder.mOid)) {
                    // 是流水播单
                    if (isWithinTimeout(recoverOrder, recoverTime) && BroadcastAnalysisTracker.getInstance().isWaiting(recoverOrder.mOid)) {
                        recoverMode = 6;
                        trackRebuild(recoverBundle, recoverOrder, timeInterval, recoverMode);
                    } else {
                        recoverMode = 7;
                        trackRebuild(recoverBundle, recoverOrder, timeInterval, recoverMode);
                    }
                } else {
                    // 不是流水播单
                    if (isWithinTimeout(recoverOrder, recoverTime) && BroadcastAnalysisTracker.getInstance().isWaiting(recoverOrder.mOid)) {
                        recoverMode = 3;
                        trackRebuild(recoverBundle, recoverOrder, timeInterval, recoverMode);
                    } else {
                        recoverMode = 4;
                        trackRebuild(recoverBundle, recoverOrder, timeInterval, recoverMode);
                    }
                }
            }
        }
        return recoverMode;
    }

    /**
     * Saves the bundle only when the order cache holds a SolteTix. Always resets the recycled
     * copy and the recovering flag.
     */
    public void saveRecoverState(Bundle bundle) {
        // Takes the order from the cache at save time rather than from an argument, so the saved
        // order is whatever the cache holds then.
        Object cachedValue = OrderCache.getCachedValue();
        if (cachedValue instanceof SolteTix) {
            recoverBundle = bundle;
            recoverOrder = (SolteTix) cachedValue;
            recoverTime = System.currentTimeMillis();
        } else {
            recoverBundle = null;
            recoverOrder = null;
            recoverTime = 0;
        }

        // From here getActiveBundle and getActiveOrder return the saved copy until markRecycled
        // runs.
        recovering = false;
        recycledBundle = null;
        recycledOrder = null;
        recycledTime = 0;
    }

    /**
     * getWaitTime is read as seconds: a wait time of 30 accepts anything under 30000 ms since
     * time, and exactly 30000 counts as expired.
     */
    private boolean isWithinTimeout(SolteTix order, long time) {
        long timeInterval = System.currentTimeMillis() - time;
        return timeInterval < 1000L * order.getWaitTime();
    }

    public Bundle getRecoverBundle() {
        return recoverBundle;
    }

    public SolteTix getRecoverOrder() {
        return recoverOrder;
    }

    public long getRecoverTime() {
        return recoverTime;
    }

    /**
     * The copy returned depends on recovering, which markRecycled sets and saveRecoverState or a
     * failed recycle clears.
     */
    public Bundle getActiveBundle() {
        return recovering ? recycledBundle : recoverBundle;
    }

    public SolteTix getActiveOrder() {
        return recovering ? recycledOrder : recoverOrder;
    }

    /**
     * Only sets the flag; the copying happens in recycle, which must run afterwards to keep the
     * saved copy.
     */
    public void markRecycled() {
        recovering = true;
    }
}
