/*
 * Measures three auto-back loading elements for one order through LoadingMonitor. start() opens
 * elements 1, 2 and 3 under record type 15 and posts a 20-second timeout for each. A matching
 * report...Success() call, or the timeout, stops each element. The singleton also keeps the
 * orderId used by those stops and two auto-back flags that other code sets and reads. When start()
 * gets isPush true, it registers a process lifecycle observer that closes all three elements on
 * resume if the third-party flag is set, and discard() cancels, resets and unregisters everything.
 */
package com.didichuxing.map.quarovan.sdk.tracker;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.didi.common.map.util.DLog;
import com.didichuxing.map.quarovan.sdk.util.DelayedActionScheduler;

import session.DriverSession;
import app.ordertrack.OrderTimeStore;
import flags.variant.LoadingMonitor;
import flags.variant.OrderLoadingConfig;

public class AutoBackBlockTracker {
    /**
     * Read by every stop and timeout. start() uses its own parameter only for the element starts,
     * so callers must pass the same id to updateOrderId for starts and stops to pair up; the field
     * stays 0 until then.
     */
    private int orderId = 0;

    /**
     * The setters below store these flags without the enable check, while the getters return false
     * whenever tracking is disabled, whatever is stored.
     */
    private boolean innerNavAutoBackTriggered = false;
    private boolean thirdPartyAutoBackTriggered = false;

    private boolean isTrackingEnabled() {
        // Tracking runs only when order loading tracking is enabled and the navi mode is empty or "0";
        // any other mode turns every public report into a no-op.
        return OrderLoadingConfig.getInstance().isEnabled() && (TextUtils.isEmpty(DriverSession.getInstance().getNavType()) || "0".equals(DriverSession.getInstance().getNavType()));
    }

    private AutoBackBlockTracker() {

    }

    /**
     * Holder idiom: the JVM creates the single instance lazily and once, on the first
     * getInstance() call, by its class-initialization rules.
     */
    private static class AutoBackBlockTrackerHolder {
        private static final AutoBackBlockTracker instance = new AutoBackBlockTracker();
    }

    public static AutoBackBlockTracker getInstance() {
        return AutoBackBlockTrackerHolder.instance;
    }

    /**
     * The observer is added before the end-order-time check, so a push start with no end time
     * still gets resume handling even though no element is opened.
     */
    public void start(int orderId, boolean isPush) {
        if (!isTrackingEnabled()) {
            return;
        }
        if (isPush) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        }

        DLog.d("AutoBackBlockTracker", "startAutoBack");

        // A negative end-order time is treated as missing, so no element is opened and no timeout
        // is posted.
        if (OrderTimeStore.getInstance().getEndOrderTime() < 0) {
            DLog.d("AutoBackBlockTracker", "do not have start time, abort");
            return;
        }

        LoadingMonitor.getInstance().onElementStart(15, orderId, 1);
        LoadingMonitor.getInstance().onElementStart(15, orderId, 2);
        LoadingMonitor.getInstance().onElementStart(15, orderId, 3);

        // Timeout keys are shared with SolteTixTracker; a cancel or repost from either tracker
        // affects both.
        DelayedActionScheduler.getInstance().postCallback("TIMEOUT_KEY_CAR", 20000L, () -> {
            onCarTimeout();
        });
        DelayedActionScheduler.getInstance().postCallback("TIMEOUT_KEY_ROUTE", 20000L, () -> {
            onRouteTimeout();
        });
        DelayedActionScheduler.getInstance().postCallback("TIMEOUT_KEY_BEST_VIEW", 20000L, () -> {
            onBestViewTimeout();
        });
    }

    public void updateOrderId(int orderId) {
        this.orderId = orderId;

    }

    /**
     * Each success report cancels its own timeout key, then stops its element with the current
     * orderId. The order matters, so the pending timer cannot stop the element a second time.
     */
    public void reportBestViewSuccess() {
        if (!isTrackingEnabled()) {
            return;
        }
        DLog.d("AutoBackBlockTracker", "bestViewSuccess");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_BEST_VIEW");
        LoadingMonitor.getInstance().onElementStop(15, orderId, 3);
    }

    public void reportCarSuccess() {
        if (!isTrackingEnabled()) {
            return;
        }
        DLog.d("AutoBackBlockTracker", "carSuccess");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_CAR");
        LoadingMonitor.getInstance().onElementStop(15, orderId, 1);
    }

    public void reportRouteSuccess() {
        if (!isTrackingEnabled()) {
            return;
        }
        DLog.d("AutoBackBlockTracker", "routeSuccess");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_ROUTE");
        LoadingMonitor.getInstance().onElementStop(15, orderId, 2);
    }

    /**
     * The log line runs even when disabled, but all cleanup below, including the flag reset and
     * observer removal, runs only while tracking is enabled.
     */
    public void discard() {
        DLog.d("AutoBackBlockTracker", "discard");

        if (!isTrackingEnabled()) {
            return;
        };

        thirdPartyAutoBackTriggered = false;
        innerNavAutoBackTriggered = false;
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_CAR");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_ROUTE");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_BEST_VIEW");
        // Resets record type 15 as a whole, not per order id.
        LoadingMonitor.getInstance().reset(15);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
    }

    /**
     * Timeout handlers stop their element with whatever orderId holds when the timer fires, not
     * the id that start() received.
     */
    private void onCarTimeout() {
        LoadingMonitor.getInstance().onElementStop(15, orderId, 1);
    }

    private void onRouteTimeout() {
        LoadingMonitor.getInstance().onElementStop(15, orderId, 2);
    }

    private void onBestViewTimeout() {
        LoadingMonitor.getInstance().onElementStop(15, orderId, 3);
    }

    /**
     * A value set while tracking is off is kept and returned once tracking is enabled again.
     */
    public void setInnerNavAutoBackTriggered(boolean innerNavAutoBackTriggered) {
        DLog.d("AutoBackBlockTracker", "setInnerNavAutoBackTriggered: " + innerNavAutoBackTriggered);
        this.innerNavAutoBackTriggered = innerNavAutoBackTriggered;
    }

    public boolean getInnerNavAutoBackTriggered() {
        if (!isTrackingEnabled()) {
            return false;
        };
        return innerNavAutoBackTriggered;
    }

    public void setThirdPartyAutoBackTriggered(boolean thirdPartyAutoBackTriggered) {
        DLog.d("AutoBackBlockTracker", "setIsThirdPartyAutoBackTriggered: " + thirdPartyAutoBackTriggered);
        this.thirdPartyAutoBackTriggered = thirdPartyAutoBackTriggered;
    }

    public boolean getThirdPartyAutoBackTriggered() {
        if (!isTrackingEnabled()) {
            return false;
        };
        return thirdPartyAutoBackTriggered;
    }

    /**
     * Shared by start() and discard(), so removal finds the same instance that was added. Only
     * ON_RESUME is handled.
     */
    private LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                DLog.d("AutoBackBlockTracker", "LifecycleEventObserver resume with: " + thirdPartyAutoBackTriggered);
                if (thirdPartyAutoBackTriggered) {
                    // Sets navi type 1 and orderId 3, then runs all three success reports, which
                    // each still check isTrackingEnabled(). The flag is not cleared here, so every
                    // later resume repeats this until discard() or the setter resets it.
                    LoadingMonitor.getInstance().setNaviType(1);
                    updateOrderId(3);
                    reportCarSuccess();
                    reportRouteSuccess();
                    reportBestViewSuccess();
                }
            }
        }
    };
}
