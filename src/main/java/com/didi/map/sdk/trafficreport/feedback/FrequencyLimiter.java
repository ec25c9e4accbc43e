/*
 * Decides whether a sheet should be held back. It is held back when the order id already appears
 * in the recorded popped-order string, or when too little time has passed since either of two
 * timestamps. The singleton keeps no state: callers pass every id and timestamp, and both
 * intervals are read from DriverMapPolicy on each call.
 */
package com.didi.map.sdk.trafficreport.feedback;

import com.didi.common.map.util.DLog;
import com.didi.sdk.util.StringUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.map.feedback.DriverMapPolicy;

public final class FrequencyLimiter {

    @NotNull
    public final static FrequencyLimiter instance = new FrequencyLimiter();

    private boolean isAlreadyPoppedInOrder(String lastPopOrderId, String orderId) {
        // An empty record or a null order id never counts as popped, so only the time checks
        // remain.
        if (StringUtils2.isEmpty(lastPopOrderId) || orderId == null) {
            return false;
        }

        // This is a substring test, not equality, so orderId "12" also matches a recorded "512".
        boolean result = lastPopOrderId.contains(orderId);
        DLog.d("FrequencyLimit", "alreadyPopInThisOrder: " + result);
        return result;
    }

    private boolean isInCooldown(long lastSheetShown, long lastNoLongerSheet) {
        // The bounds are inclusive. With an interval of 60000 ms and a sheet shown exactly 60000
        // ms ago, the result is still true.
        if (System.currentTimeMillis() - lastSheetShown <= DriverMapPolicy.getLeastIntervalMillis()) {
            return true;
        }
        return System.currentTimeMillis() - lastNoLongerSheet <= DriverMapPolicy.getNoLongerSheetMillis();
    }

    public boolean shouldSuppress(@Nullable String lastPopOrderId, @Nullable String orderId, long lastSheetShown, long lastNoLongerSheet) {
        return isAlreadyPoppedInOrder(lastPopOrderId, orderId) || isInCooldown(lastSheetShown, lastNoLongerSheet);
    }

    private FrequencyLimiter() {
    }

}
