/*
 * Registers a broadcast receiver through a receiver hook, choosing either a flagged or a plain
 * registration according to the zan.zaa() check.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didiglobal.driver.core.support.util.hook.ReceiverHook;

public final class zao extends ContextCompat {
    @Deprecated
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // Inside this branch the flag argument evaluates to 2 as long as zan.zaa() still
            // returns true. The other branch passes no flags at all.
            return ReceiverHook.registerReceiverWithFlags(context, broadcastReceiver, intentFilter, !zan.zaa() ? 0 : 2);
        } else {
            return ReceiverHook.registerReceiver(context, broadcastReceiver, intentFilter);
        }
    }
}
