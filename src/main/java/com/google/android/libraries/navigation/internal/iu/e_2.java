/*
 * Supplies an Authorization cookie taken from the p_2 stored in map e for the current account d.
 * The first c() call subscribes this object to bus b through j_2, whose handler calls d() on q_2
 * events. With no authorization string, a() calls c() on the account's p_2 and returns the shared
 * bu_2 a. Later, d() reads the string again and a(String) takes a out under the lock and passes it
 * the cookie. e() calls b.a(this) only if the subscription has happened.
 */
package com.google.android.libraries.navigation.internal.iu;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link com.google.android.libraries.navigation.internal.im.e_2} that provides the Authorization cookie
 * from the {@link com.google.android.libraries.navigation.internal.hu.p_2} of the current account.
 */
public final class e_2 implements com.google.android.libraries.navigation.internal.im.e_2<String> {
    /**
     * Shared pending result for a() callers; null when none is outstanding, and cleared by
     * a(String) before it is handed the cookie.
     */
    private bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a;
    private volatile as_2<Account> d;
    /**
     * Keyed by account; a missing entry, or one whose b() returns null, yields no cookie.
     */
    private volatile Map<Account, com.google.android.libraries.navigation.internal.hu.p_2> e = new HashMap<>();

    private final com.google.android.libraries.navigation.internal.hl.b_2 b;
    /**
     * Set by the first f() call, so j_2.a subscribes this object only once.
     */
    private final AtomicBoolean c = new AtomicBoolean(false);

    public e_2(com.google.android.libraries.navigation.internal.hl.b_2 eventBus, Account account) {
        this.b = eventBus;
        this.d = as_2.b(account);
    }

    private void f() {
        if (!c.getAndSet(true)) {
            j_2.a(b, this);
        }
    }

    @Override
    public bb_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a() {
        com.google.android.libraries.navigation.internal.im.c_2<String> cookie;
        synchronized (this) {
            cookie = c();
            if (cookie == null) {
                // With no account, tokens.c() is skipped and the caller simply gets the pending a.
                if (d.c()) {
                    com.google.android.libraries.navigation.internal.hu.p_2 tokens = e.get(d.a());
                    if (tokens != null) {
                        tokens.c();
                    }
                }

                synchronized (this) {
                    if (a == null) {
                        a = new bu_2<>();
                    }
                    return ap_2.a(a);
                }
            }

            return ap_2.a(cookie);
        }
    }

    /**
     * Returns null rather than throwing when no account is set.
     */
    synchronized Account b() {
        return d.c() ? d.a() : null;
    }

    public com.google.android.libraries.navigation.internal.im.c_2<String> c() {
        f();

        synchronized (this) {
            if (this.d.c()) {
                com.google.android.libraries.navigation.internal.hu.p_2 tokens = e.get(this.d.a());
                if (null != tokens) {
                    String authorization = tokens.b();
                    if (null != authorization) {
                        return com.google.android.libraries.navigation.internal.im.c_2.a("Authorization", authorization);
                    }
                }
            }

            return null;
        }
    }

    public synchronized void d() {
        if (this.d.c()) {
            com.google.android.libraries.navigation.internal.hu.p_2 tokens = e.get(this.d.a());
            if (null != tokens) {
                String authorization = tokens.b();
                if (null != authorization) {
                    a(authorization);
                }
            }
        }
    }

    public void e() {
        // Skips b.a(this) when f() never ran, since nothing was subscribed.
        if (c.get()) {
            b.a(this);
        }
    }

    public void a(com.google.android.libraries.navigation.internal.ad.b_2 event) {
        throw new NoSuchMethodError();
    }

    /**
     * Takes a out under the lock and hands over the cookie outside it; when no a is pending, the
     * string is dropped.
     */
    private void a(String authorization) {
        bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> settableFuture;
        synchronized (this) {
            if (a != null) {
                settableFuture = a;
                a = null;
            }else {
                settableFuture = null;
            }
        }

        if (settableFuture != null) {
            settableFuture.a(com.google.android.libraries.navigation.internal.im.c_2.a("Authorization", authorization));
        }
    }
}
