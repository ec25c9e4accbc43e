/*
 * Supplies values for the implemented interface from the service and the configuration. a()
 * returns the configuration's field a and b() always returns false. a(ComponentName) wraps the
 * component in an Intent and obtains a PendingIntent for it through the helper call.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.un.d_2;
import com.google.android.libraries.navigation.internal.up.h;

public final class ServiceIntentProvider implements h {
    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from API 26 on, FLAG_UPDATE_CURRENT before.
    private static final int FLAG_IMMUTABLE_FLAGS = Build.VERSION.SDK_INT >= 26 ? 201326592 : 134217728;
    private final d_2 config;
    private final Service service;

    ServiceIntentProvider(Service service, d_2 config) {
        this.service = service;
        this.config = config;
    }

    @Override // com.google.android.libraries.navigation.internal.up.h
    public final int a() {
        return this.config.a;
    }

    @Override // com.google.android.libraries.navigation.internal.up.h
    public final PendingIntent a(ComponentName componentName) {
        // A null component gives a null PendingIntent instead of an intent with no target.
        if (componentName == null) {
            return null;
        }
        Intent component = new Intent().setComponent(componentName);
        // Request code 0 and the same flags are passed on every call; only the component differs
        // between calls.
        return AssitHookUtil.getPendingIntent_Activity(this.service, 0, component, FLAG_IMMUTABLE_FLAGS);
    }

    @Override // com.google.android.libraries.navigation.internal.up.h
    public final boolean b() {
        return false;
    }
}
