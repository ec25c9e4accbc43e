/*
 * Listener that d_2 passes to its token source. When a() fires, it rebuilds the apiToken cookie
 * through d_2.b(), and if there is one it passes it to d_2's shared bu_2 field a.
 */
package com.google.android.libraries.navigation.internal.iu;

/** A listener used by {@link d_2} to receive new tokens. */
final class c_2 implements com.google.android.libraries.navigation.internal.hu.c_2 {
    private final d_2 a;

    c_2(d_2 owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        com.google.android.libraries.navigation.internal.im.c_2<String> cookie = a.b();
        com.google.android.libraries.navigation.internal.abn.c_2<com.google.android.libraries.navigation.internal.im.c_2<String>> future = null;
        synchronized (a) {
            if (null != cookie) {
                future = a.a;
            }
        }
        if (null != future) {
            future.a(cookie);
        }
    }
}
