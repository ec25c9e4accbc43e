/*
 * Tracks whether the device is off Wi-Fi and reports changes on the event bus given at
 * construction. b() reads setting s_2.aQ and either registers a connectivity broadcast receiver
 * through g() or removes it through e(), posting ig.a_2 with the new registered state. While the
 * receiver is registered, each connectivity broadcast calls c(), which re-reads the active
 * network. c() changes the off-Wi-Fi flag, and posts ig.b_2 with the new value, only when the
 * current network disagrees with the flag. a() exposes that flag.
 */
package com.google.android.libraries.navigation.internal.ie;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import com.google.android.libraries.navigation.internal.flags6.s_2;

public final class c_2 implements com.google.android.libraries.navigation.internal.if_.a_2 {
    private final Application a;
    // True while the active network is not Wi-Fi.
    private boolean f = false;
    private final com.google.android.libraries.navigation.internal.hl.b_2 c;
    /**
     * Receiver instance. It is created and cleared only while holding this object's monitor.
     */
    private f d = null;
    // True while the connectivity receiver is registered.
    private boolean e = false;
    private final com.google.android.libraries.navigation.internal.je.d_2 b;

    public c_2(Application application, com.google.android.libraries.navigation.internal.je.d_2 clientSettings,
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus2) {
        this.a = application;
        this.b = clientSettings;
        this.c = eventBus2;
    }

    /**
     * Marks the device off Wi-Fi and posts ig.b_2(true).
     */
    private final void d() {
        this.f = true;
        this.c.a(new com.google.android.libraries.navigation.internal.ig.b_2(true));
    }

    private final void e() {
        // Acts only while registered, so repeated calls do nothing. The receiver is nulled so a
        // later g() builds a fresh one. If the flag was set, f() clears it, so a() reads false
        // after unregistering.
        if (this.e) {
            synchronized (this) {
                if (this.d != null) {
                    this.a.unregisterReceiver(this.d);
                    this.d = null;
                }
            }
            this.c.a(new com.google.android.libraries.navigation.internal.ig.a_2(false));
            this.e = false;
            if (this.f) {
                f();
            }
        }
    }

    /**
     * Clears the off-Wi-Fi flag and posts ig.b_2(false).
     */
    private final void f() {
        this.f = false;
        this.c.a(new com.google.android.libraries.navigation.internal.ig.b_2(false));
    }

    private final void g() {
        // Acts only while unregistered. After registering, it sets the flag from the current
        // network at once rather than waiting for a first broadcast, so a() is correct right after
        // b().
        if (!this.e) {
            synchronized (this) {
                if (this.d == null) {
                    this.d = new f(this);
                    ReceiverHook.registerReceiver(this.a, this.d, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                }
            }
            this.c.a(new com.google.android.libraries.navigation.internal.ig.a_2(true));
            this.e = true;
            if (h()) {
                f();
            } else {
                d();
            }
        }
    }

    // Whether the active network is Wi-Fi.
    private final boolean h() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.a.getSystemService("connectivity");
        // Without a connectivity service the device counts as not on Wi-Fi, which makes g() and
        // c() treat it as off Wi-Fi.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = AssitHookUtil.getActiveNetworkInfo(connectivityManager);
        // A missing active network also counts as not Wi-Fi. Type 1 is
        // ConnectivityManager.TYPE_WIFI.
        return activeNetworkInfo != null && activeNetworkInfo.getType() == 1;
    }

    /**
     * The setting defaults to false, in which case the receiver is removed. Calling again with an
     * unchanged setting changes nothing, because g() and e() check the registered flag first.
     */
    public final void b() {
        if (this.b.b(s_2.aQ, false)) {
            g();
        } else {
            e();
        }
    }

    /**
     * Posts only on a change. For example, with the flag true and the device now on Wi-Fi, it
     * calls f(). With the flag false and the device now off Wi-Fi, it calls d(). The two agreeing
     * cases do nothing.
     */
    public final void c() {
        boolean isOnWifi = h();
        if (isOnWifi && this.f) {
            f();
        } else if (!isOnWifi && !this.f) {
            d();
        }
    }

    /**
     * Returns the off-Wi-Fi flag as last set by g(), c() or e().
     */
    @Override
    public final boolean a() {
        return this.f;
    }
}
