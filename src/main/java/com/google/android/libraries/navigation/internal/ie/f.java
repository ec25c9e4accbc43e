/*
 * A broadcast receiver that forwards every intent it gets to c_2.c(), ignoring the context and the
 * intent's contents. c_2 registers it for connectivity changes.
 */
package com.google.android.libraries.navigation.internal.ie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class f extends BroadcastReceiver {
    private final c_2 a;

    f(c_2 connectivityMonitor) {
        this.a = connectivityMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.a.c();
    }
}
