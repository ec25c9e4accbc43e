/*
 * Holds an appointment order until 24 hours before its start time, then advances the flow once.
 * The wait is a handler callback posted on enter and removed on exit, and bottom clicks are
 * ignored.
 */
package com.didichuxing.driver.orderflow.ordercontrol.state.impl;

import android.os.Bundle;

import app.core.log.DriverLogger;
import app.order.phoneprotect.DriverTracker;
import app.order3.OrderCache;

import com.didi.sdk.util.HandlerUtils;
import com.didiglobal.driver.order.model.NOrderInfo;

import driver.support.TimeUtils;

import pay.TimingStoreProxy;

import serving.ContextProvider;

public class AppointmentGetPassengerState extends AbstractOrderState {
    private Runnable processTimeoutTask = new Runnable() {
        @Override
        public void run() {
            DriverTracker.trackSimpleEvent("operate_before_24");
            processNext(null, "AppointmentGetPassengerState");
        }
    };

    @Override
    public void onEnter(Bundle args) {
        DriverLogger.getInstance().logWithDefaultTag("AppointmentGetPassengerState enter");
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // Without a current order nothing is scheduled and the base enter log is skipped.
        if (order == null) {
            return;
        }

        super.onEnter(args);

        long startTime = order.mStartTime;
        // Milliseconds until 24 hours before the start, using the local clock corrected by
        // TimingStoreProxy's time difference. E.g. a start 100000 s ahead gives (100000 - 86400) *
        // 1000 = 13600000 ms.
        long oder2Serving = (startTime - (TimeUtils.currentTimeSeconds() + TimingStoreProxy.getInstance().getTimeDiff()) - 24 * 3600) * 1000;
        // A start already within 24 hours gives a negative value, clamped to 0 so the task runs at
        // once.
        long delay = oder2Serving < 0 ? 0 : oder2Serving;
        scheduleOperate(delay);
    }


    @Override
    public void onExit() {
        super.onExit();
        // Removing the pending callback keeps a state that was left early from advancing the flow
        // later.
        HandlerUtils.removeCallbacks(processTimeoutTask);
        DriverLogger.getInstance().logWithDefaultTag("AppointmentGetPassengerState exit");
    }

    private void scheduleOperate(long delay) {
        HandlerUtils.postDelayed(processTimeoutTask, delay);
    }

    @Override
    public void setController(ContextProvider controller) {
        super.setController(controller);
    }

    @Override
    public void onBottomClick(Bundle args) {

    }

    @Override
    public int getStatus() {
        return 1024;
    }
}
