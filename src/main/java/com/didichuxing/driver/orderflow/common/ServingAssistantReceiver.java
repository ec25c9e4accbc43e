/*
 * Runs a repeating alarm that, each time it fires, becomes a local action.query.orderstate
 * broadcast for whatever listens for order state. registerAssistAlarm schedules the alarm and,
 * from API 26, also registers a runtime instance kept in the static field; cancelAssistAlarm
 * cancels the alarm and unregisters that instance. Both methods build the pending intent from the
 * same component, action and request code 0, so they address the same alarm.
 */
package com.didichuxing.driver.orderflow.common;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.core.support.util.hook.ReceiverHook;

import pay.TimingStoreProxy;

import app.core.log.DriverLogger;

import driver.support.AlarmHelper;

/**
 * 订单状态的被动轮询定时器，记录在此处
 */
public class ServingAssistantReceiver extends BroadcastReceiver {
    /**
     * Runtime-registered instance on API 26 and above; it is null when none is registered, so
     * cancel can run without a prior register.
     */
    private static ServingAssistantReceiver assistantReceiver;

    /**
     * 取消polling防治alarm
     */
    public static void cancelAssistAlarm() {
        DriverLogger.getInstance().logWithDefaultTag("AssistantReceiver::cancelOrderStateAssistAlarm");
        Context context = DriverApplication.getInstance();
        Intent i = new Intent(context, ServingAssistantReceiver.class);
        i.setAction("action.check.orderstate");
        int sdk = Build.VERSION.SDK_INT;
        PendingIntent pi = AssitHookUtil.getPendingIntent_Broadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT |
                PendingIntent.FLAG_IMMUTABLE);
        AlarmHelper.cancelAlarm(context, pi);
        // Clearing the field after unregistering lets a later register start fresh and lets a
        // second cancel skip the unregister call.
        if (sdk >= 26) {
            if (assistantReceiver != null ) {
                DriverApplication.getInstance().unregisterReceiver(assistantReceiver);
                assistantReceiver = null;
            }
        }
    }


    /**
     * 定时器启动
     */
    public static void registerAssistAlarm() {
        DriverLogger.getInstance().logWithDefaultTag("AssistantReceiver::registerOrderStateAssistAlarm");
        Context mContext = DriverApplication.getInstance();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action.check.orderstate");
            // Calling this twice unregisters the earlier receiver before replacing the field.
            if (assistantReceiver != null) {
                DriverApplication.getInstance().unregisterReceiver(assistantReceiver);
            }
            assistantReceiver = new ServingAssistantReceiver();
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only
            // broadcasts from this app reach it.
            if (sdk >= 33) {
                ReceiverHook.registerReceiverWithFlags(DriverApplication.getInstance(),
                        assistantReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ReceiverHook.registerReceiver(DriverApplication.getInstance(), assistantReceiver, intentFilter);
            }
        }
        Intent intent = new Intent(mContext, ServingAssistantReceiver.class);
        intent.setAction("action.check.orderstate");
        PendingIntent pi = AssitHookUtil.getPendingIntent_Broadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The same TimingStoreProxy size is passed as both time arguments of the repeating alarm.
        AlarmHelper.setRepeatingAlarm(mContext, TimingStoreProxy.getInstance().getSize(), TimingStoreProxy.getInstance().getSize(), pi);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        DriverLogger.getInstance().logWithDefaultTag("AssistantReceiver::onReceive act:" + action);
        // The action is matched ignoring case, and the receiver only relays a query request
        // without reading order state itself.
        if ("action.check.orderstate".equalsIgnoreCase(action)) {
            // 定时轮询
            LocalBroadcastManager.getInstance(DriverApplication.getInstance())
                    .sendBroadcast(new Intent("action.query.orderstate"));

        }
    }
}
