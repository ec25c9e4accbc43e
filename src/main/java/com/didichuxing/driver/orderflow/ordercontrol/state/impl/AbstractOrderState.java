/*
 * Base for the order states. It holds the ContextProvider given by setController, shows and clears
 * the global loading indicator, and moves to the next state through that controller at most once
 * per instance. It also reads and raises order statuses in OrderCache. setController must run
 * before any helper that calls controller.getContext(), and failed requests are handled later on
 * the HandlerUtils handler.
 */
package com.didichuxing.driver.orderflow.ordercontrol.state.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.order3.OrderCache;
import app.order3.ServingOrderTracker;
import app.orderflow.CarpoolStationHelper;
import app.ui.util.ToastUtil;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NServerLimitHelper;

import driver.support.ActivityStateChecker;

import serving.ContextProvider;

import orderstate.OrderState;

/**
 *  订单状态抽象类
 */
public abstract class AbstractOrderState implements OrderState {
    /**
     * Set by the first checkFirstEntry call and never reset.
     */
    private boolean entered;

    protected ContextProvider controller;
    /**
     * Resolved at runtime, so each subclass logs under its own name, e.g. "GetPassengerState".
     */
    protected final String tag = this.getClass().getSimpleName();

    protected void showLoading() {
        CarpoolStationHelper.showGlobalLoading(controller.getContext());
    }

    protected void showLoadingBroadcast(){
        // Hides the global loading first, then tells local listeners through
        // "action_order_state_loading".
        CarpoolStationHelper.hideGlobalLoading();
        Intent intent = new Intent();
        intent.setAction("action_order_state_loading");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }

    @Override
    public void onEnter(Bundle args) {
        DriverLogger.getInstance().debugMessageWithTag(tag, " enter");
    }

    @Override
    public void setController(ContextProvider controller) {
        this.controller = controller;
    }

    @Override
    public void onExit() {
        DriverLogger.getInstance().debugMessageWithTag(tag, " exit");
    }

    /**
     * Returns false only on the first call and true on every later one, so it works as a once-only
     * guard.
     */
    protected boolean checkFirstEntry() {
        if (!entered) {
            entered = true;
            return false;
        } else {
            return true;
        }
    }

    protected boolean advanceOrderStatus(String orderId, String currentOrderId, int targetStatus) {
        // If the order is already at targetStatus or beyond, nothing is written and true is
        // returned.
        if (isOrderAtLeast(orderId, targetStatus)) return true;

        OrderCache.getInstance().setStatus(orderId, targetStatus);
        ServingOrderTracker.getInstance().logUpdateServingOrderStatus(4, orderId, targetStatus);
        // Returns true only when orderId is not the current order. E.g. status 1, target 2 and
        // orderId equal to currentOrderId stores 2 and returns false.
        return !orderId.equals(currentOrderId);
    }

    protected boolean isOrderAtLeast(String orderId, int expectStatus) {
        NOrderInfo order = OrderCache.getInstance().getOrder(orderId);
        return order != null && order.mStatus >= expectStatus;
    }

    public void processNext(Bundle args, String src) {
        // Later calls stop here. The single transition is used up even when controller is null
        // below.
        if (checkFirstEntry()) return;
        DriverLogger.getInstance().debugMessageWithTag(tag, src + " processNext");
        DriverLogger.getInstance().logWithDefaultTag(src + " processNext");
        ContextProvider ctl = controller;
        if (ctl != null) {
            ctl.goNextState(args);
        }
    }

    protected void handleRequestFailure(final NBaseResponse response) {
        // Waits ActivityStateChecker.randomInt(6, 3) seconds. If the server limits requests, it
        // hides loading and broadcasts "action_order_state_request_failed"; otherwise it clears
        // loading and shows the server's errmsg.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NServerLimitHelper.isServerLimited(response)) {
                    CarpoolStationHelper.hideGlobalLoading();
                    Intent intent = new Intent();
                    intent.setAction("action_order_state_request_failed");
                    LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
                } else {
                    showLoadingBroadcast();
                    ToastUtil.showWarning(response.getErrmsg());
                }
            }
        }, ActivityStateChecker.randomInt(6, 3) * 1000L);
    }
}
