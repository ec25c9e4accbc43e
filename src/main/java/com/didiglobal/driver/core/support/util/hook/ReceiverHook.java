/*
 * Wrappers around Context.registerReceiver that can strip the screen-on and screen-off actions
 * from the filter. On Android 13+, the variants without a flags argument also pass
 * RECEIVER_EXPORTED. Whether to strip is decided by an experiment that is read on first use and
 * cached in a static Boolean. When actions are stripped, the receiver is registered with a new
 * filter that carries only the remaining actions.
 */
package com.didiglobal.driver.core.support.util.hook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Iterator;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class ReceiverHook {
    // 开关打开时，从filter中去掉亮屏/灭屏action
    private static IntentFilter removeScreenActions(IntentFilter intentFilter) {
        // The original filter object is returned, with no copy made, when stripping is off or
        // neither screen action is present.
        if (!isScreenActionFilterEnabled()) {
            return intentFilter;
        }
        if (!intentFilter.hasAction("android.intent.action.SCREEN_ON")
                && !intentFilter.hasAction("android.intent.action.SCREEN_OFF")) {
            return intentFilter;
        }
        // Only actions are copied into the new filter. Example: SCREEN_ON plus USER_PRESENT yields
        // a filter with just USER_PRESENT. A filter holding only SCREEN_OFF yields one with no
        // actions.
        IntentFilter newIntentFilter = new IntentFilter();
        for (Iterator<String> iterator = intentFilter.actionsIterator(); iterator.hasNext(); ) {
            String action = iterator.next();
            if ("android.intent.action.SCREEN_ON".equals(action) || "android.intent.action.SCREEN_OFF".equals(action)) {
                continue;
            }
            newIntentFilter.addAction(action);
        }
        return newIntentFilter;
    }
    /**
     * Null means not yet read. Once set, later changes to the experiment are not seen by this
     * process.
     */
    private static Boolean screenActionFilterEnabled;
    private static boolean isScreenActionFilterEnabled() {
        if (screenActionFilterEnabled != null) {
            return screenActionFilterEnabled;
        }
        ExperimentResult result =  ExperimentManager
                .getExperiment("global_driver_android_broadcast_screen_action");
        // A null experiment result is cached as false.
        if (result != null && result.isEnabled()) {
            screenActionFilterEnabled = true;
        } else {
            screenActionFilterEnabled = false;
        }
        return screenActionFilterEnabled;
    }
    public static Intent registerReceiver(Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter) {
        // Android 13 added the exported flag to registerReceiver. This variant always supplies
        // RECEIVER_EXPORTED there and uses the older overload below API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, removeScreenActions(filter), Context.RECEIVER_EXPORTED);
        } else {
            return context.registerReceiver(receiver, removeScreenActions(filter));
        }
    }

    public static Intent registerReceiverWithPermission(Context context, BroadcastReceiver receiver,
                                                        IntentFilter filter, @Nullable String broadcastPermission, @Nullable Handler scheduler) {
        // Same version split, with the permission and scheduler passed through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, removeScreenActions(filter), broadcastPermission, scheduler, Context.RECEIVER_EXPORTED);
        } else {
            return context.registerReceiver(receiver, removeScreenActions(filter), broadcastPermission, scheduler);
        }
    }

    /**
     * The caller's flags are passed through unchanged. Only the filter may be rewritten.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Intent registerReceiverWithFlags(Context context, @Nullable BroadcastReceiver receiver,
                                            IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, removeScreenActions(filter), flags);
    }
    /**
     * Permission, scheduler and flags all pass through. The filter is the only argument this
     * method changes.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Intent registerReceiverWithPermissionAndFlags(Context context, BroadcastReceiver receiver,
                                                        IntentFilter filter, @Nullable String broadcastPermission, @Nullable Handler scheduler, int flags) {
        return context.registerReceiver(receiver, removeScreenActions(filter), broadcastPermission, scheduler, flags);
    }


}
