/*
 * Holds the shared lifecycle for order-serving controllers. The constructor ties a
 * ServingStateMachine to this controller, which also acts as its context provider, and then has
 * the subclass register its states. startServing only logs here, so subclasses extend it to pick a
 * state and register their receiver. exitServing tears down in a fixed order and relies on the
 * subclass's unregisterReceiver4. buildOrderBundle packs the cached current order for state
 * transitions, and navigateToHome leaves the flow through OrderNavigator.
 */
package com.didichuxing.driver.orderflow.ordercontrol.servingcontroller.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.driver.orderflow.common.ServingAssistantReceiver;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.core.log.DriverLogger;
import app.orderflow.CarpoolStationHelper;
import app.proxy.OrderNavigator;
import orderstate.OrderState;
import app.order3.OrderCache;
import serving.ContextProvider;
import serving.ServingController;
import statemachine.ServingStateMachine;

/**
 * orderflow基础controller
 */

public abstract class BaseServingController implements ServingController, ContextProvider {

    // 状态机
    protected final ServingStateMachine stateMachine;
    // 上下文
    protected final FragmentActivity activity;
    // 日志标识
    final String tag = getClass().getSimpleName();

    /**
     * initStates runs inside this constructor, before any subclass field initializers have run.
     * Subclass fields such as receivers, request objects or pending bundles are therefore still
     * unset while states are registered.
     */
    public BaseServingController(FragmentActivity context) {
        this.activity = context;
        this.stateMachine = new ServingStateMachine(this);
        initStates();
    }

    protected abstract void initStates();

    protected abstract void unregisterReceiver4();

    @Override
    public void startServing(Intent bundle) {
        DriverLogger.getInstance().debugMessageWithTag(tag, " startServing");
    }

    @Override
    public void exitServing() {
        DriverLogger.getInstance().debugMessageWithTag(tag, " exitServing");

        // Teardown order: exit the live state first, then stop the assist alarm, then drop the
        // subclass receiver so no broadcast can start a new transition, and finally stop order
        // services if nothing is left.
        OrderState orderState = stateMachine.getCurrentState();
        if (orderState != null) {
            // 销毁当前状态
            orderState.onExit();
        }

        //取消辅助计时服务
        ServingAssistantReceiver.cancelAssistAlarm();

        unregisterReceiver4();

        CarpoolStationHelper.stopOrderServicesIfIdle();
    }

    /**
     * Returns an empty bundle when no current order is cached; otherwise it carries that order's
     * id and raw status under the order-change keys.
     */
    Bundle buildOrderBundle() {
        Bundle bundle = new Bundle();
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (orderInfo != null) {
            bundle.putString("parameter_order_change_oid", orderInfo.mOrderId);
            bundle.putInt("parameter_order_change_status", orderInfo.mStatus);
        }
        return bundle;
    }

    @Override
    public void goNextState(Object extraData) {
        // Dereferences the current state, so it needs a non-null one. Both subclasses return early
        // before calling this when there is no current state.
        DriverLogger.getInstance().debugMessageWithTag(tag, "currentState = " + stateMachine.getCurrentState().getClass().getSimpleName() + " will goNextState");
    }

    public void navigateToHome(boolean clearStack) {
        OrderNavigator.getInstance().openPage(activity, clearStack, true);
    }

    @Override
    public FragmentActivity getContext() {
        return activity;
    }
}
