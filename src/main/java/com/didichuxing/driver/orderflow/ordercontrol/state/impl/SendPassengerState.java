/*
 * State with status 4. On enter it reports serving analytics when a current order exists. A bottom
 * click only records a tracking event with the order id and writes a log line. Nothing here moves
 * the flow to another state.
 */
package com.didichuxing.driver.orderflow.ordercontrol.state.impl;

import android.os.Bundle;

import app.core.log.DriverLogger;
import app.order3.OrderCache;

import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import serving.ContextProvider;

/**
 *  上车状态处理
 */
public class SendPassengerState extends AbstractOrderState {

    @Override
    public void onEnter(Bundle args) {
        DriverLogger.getInstance().logWithDefaultTag("SendPassengerState enter");
        super.onEnter(args);

        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order != null) {
            OrderAnalysisReporter.getInstance().reportServingStateSend(order.mOrderId, order.mTravelId,
                    String.valueOf(order.mStatus), String.valueOf(order.mIsIgnoreEndCharge), order.strive_car_level,
                    String.valueOf(order.mIsOfflinePay));
        }
    }

    @Override
    public void onBottomClick(Bundle args) {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        Map<String, Object> params = new HashMap<>();
        // With no current order the event is still sent, with an empty oid.
        params.put("oid", order == null ? "" : order.mOrderId);
        OmegaSDKAdapter.trackEvent("driver_crash_bottom_click", params);

        DriverLogger.getInstance().logWithDefaultTag("SendPassengerState handleBottomClick");
    }

    @Override
    public void onExit() {
        DriverLogger.getInstance().logWithDefaultTag("SendPassengerState exit");
        super.onExit();
    }

    @Override
    public void setController(ContextProvider controller) {
        super.setController(controller);
    }

    @Override
    public int getStatus() {
        return 4;
    }
}
