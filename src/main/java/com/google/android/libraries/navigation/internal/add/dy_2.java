/*
 * Holds up to two pending callbacks plus an enabled flag, and runs the pending callbacks on the
 * supplied executor once the flag is true. Each setter changes state under the object's lock and
 * then calls b(). The task that b() posts takes and clears the callbacks under the lock and
 * invokes them outside it.
 */
package com.google.android.libraries.navigation.internal.add;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public class dy_2 {
    private static final String a = "dy";
    private final Executor b;

    private boolean c;

    private com.google.android.libraries.navigation.internal.no.av_2 d;

    private com.google.android.libraries.navigation.internal.no.av_2 e;

    public dy_2(Executor executor) {
        this.b = executor;
        c = false;
        d = null;
        e = null;
    }

    /**
     * Posts nothing while disabled or empty; the task checks again because state can change before
     * it runs, so extra tasks from repeated calls simply return.
     */
    private final void b() {
        synchronized (this) {
            if (!c) {
                return;
            } else if (e == null && d == null) {
                return;
            }
        }
        b.execute(() -> {
            ArrayList list;
            synchronized (dy_2.this) {
                if (!c) {
                    return;
                }
                if (this.e == null && this.d == null) {
                    return;
                }
                // e runs before d, and both are cleared here so no stored callback is invoked
                // twice.
                list = new ArrayList(2);
                com.google.android.libraries.navigation.internal.no.av_2 first = this.e;
                if (first != null) {
                    list.add(first);
                    this.e = null;
                }
                com.google.android.libraries.navigation.internal.no.av_2 second = this.d;
                if (second != null) {
                    list.add(second);
                    this.d = null;
                }
            }
            com.google.android.libraries.navigation.internal.ada.p_2.a(dy_2.a, 2);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                com.google.android.libraries.navigation.internal.no.av_2 callback =
                        (com.google.android.libraries.navigation.internal.no.av_2) it.next();
                try {
                    // A RemoteException is rethrown unchecked on the executor thread, which skips
                    // any callback left in this batch.
                    callback.a();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        });
    }

    /**
     * Replaces a pending e callback that has not run yet; while disabled it waits until a(true) is
     * called.
     */
    public final void b(com.google.android.libraries.navigation.internal.no.av_2 callback) {
        synchronized (this) {
            this.e = callback;
        }
        b();
    }

    public final void a(com.google.android.libraries.navigation.internal.no.av_2 callback) {
        synchronized (this) {
            this.d = callback;
        }
        b();
    }

    public final void a(boolean enabled) {
        synchronized (this) {
            this.c = enabled;
        }
        b();
    }
}
