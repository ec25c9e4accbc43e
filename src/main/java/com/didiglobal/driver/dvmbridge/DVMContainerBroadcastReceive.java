/*
 * Registers an app-wide broadcast receiver that, on each "dvm_container_engine" broadcast, reads
 * the "engine_id" extra, looks up that engine and registers the Omega tracking channel with a new
 * OmegaTrackerImpl on its Dart executor. Each call creates and registers a fresh receiver.
 */
package com.didiglobal.driver.dvmbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import omega.bridge.OmegaChannelRegistrar;
import omega.bridge.OmegaTrackerImpl;

import com.didi.dvm.dvm_container.DvmEngineManager;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ReceiverHook;

public class DVMContainerBroadcastReceive {

    public static void registerEngineReceiver() {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String engineId = intent.getStringExtra("engine_id");

                OmegaChannelRegistrar.register(DvmEngineManager.getInstance().getEngine(engineId, null).getDartExecutor(), new OmegaTrackerImpl());
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dvm_container_engine");
        // From API level 34 a context-registered receiver must say whether it is exported, so it
        // is registered as not exported; older levels use the call without flags.
        if (Build.VERSION.SDK_INT >= 34) {
            ReceiverHook.registerReceiverWithFlags(DriverApplication.getInstance(), broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ReceiverHook.registerReceiver(DriverApplication.getInstance(), broadcastReceiver, intentFilter);
        }
    }

}
