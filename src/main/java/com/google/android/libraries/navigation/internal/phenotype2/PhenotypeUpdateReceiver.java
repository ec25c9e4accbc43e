/*
 * Passes package update broadcasts to listeners kept per string-pair key. register stores a
 * listener, first per key wins, and registers at most one receiver per process for the UPDATE
 * action. It skips this when the app's own package is "com.google.android.gms". onReceive reads
 * the PACKAGE_NAME extra and calls onPackageUpdated on every listener whose key's first element
 * equals it.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import com.google.android.libraries.navigation.internal.aak.ar_2;
import com.google.android.libraries.navigation.internal.compat.l_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PhenotypeUpdateReceiver extends BroadcastReceiver
{
    /**
     * Volatile for the unlocked fast path in register; it is set only under lock.
     */
    private static volatile boolean registered;
    private static final Object lock;
    private static final ConcurrentMap<ar_2<String, String>, PackageUpdateListener> listeners;
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String stringExtra;
        // A broadcast without the package extra is ignored.
        if ((stringExtra = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME")) == null) {
            return;
        }
        // Names containing "../" or "/.." are dropped without notifying anyone.
        if (!stringExtra.contains("../") && !stringExtra.contains("/..")) {
            // The keys are iterated over a copy, so concurrent registration does not disturb the
            // loop; several keys sharing the same first element are each notified.
            for (final ar_2<String, String> key : new ArrayList<ar_2<String, String>>(PhenotypeUpdateReceiver.listeners.keySet())) {
                final PackageUpdateListener listener;
                if (((String)key.a).equals(stringExtra) && (listener = PhenotypeUpdateReceiver.listeners.get(key)) != null) {
                    listener.onPackageUpdated(stringExtra);
                }
            }
        }
    }
    
    @SuppressLint({ "UnprotectedReceiver" })
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static void register(final Context context, final ar_2<String, String> key, final PackageUpdateListener listener) {
        // The listener is stored even when the receiver is already registered or is never
        // registered.
        PhenotypeUpdateReceiver.listeners.putIfAbsent(key, listener);
        if (PhenotypeUpdateReceiver.registered) {
            return;
        }
        synchronized (PhenotypeUpdateReceiver.lock) {
            // Rechecked under the lock so two threads cannot both register; when the package check
            // fails, registered stays false and later calls take the lock again.
            if (!PhenotypeUpdateReceiver.registered && !Objects.equals(context.getPackageName(), "com.google.android.gms")) {
                // When l_2.k() is true, the receiver is registered with the exported flag;
                // otherwise the flagless call is used.
                if (l_2.k()) {
                    ReceiverHook.registerReceiverWithFlags(context, new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"), Context.RECEIVER_EXPORTED);
                } else {
                    ReceiverHook.registerReceiver(context, new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"));
                }
                PhenotypeUpdateReceiver.registered = true;
            }
        }
    }
    
    static {
        lock = new Object();
        listeners = new ConcurrentHashMap<ar_2<String, String>, PackageUpdateListener>();
    }
}
