/*
 * Supplies a connectivity cookie with value true while e.f() returns true, and null otherwise. The
 * first c() call registers receiver n_2 for CONNECTIVITY_ACTION through ReceiverHook. Without a
 * connection, a() returns one shared pending bu_2 b. b() checks again and passes that bu_2 the
 * cookie, or drops it once it is done while still disconnected.
 */
package com.google.android.libraries.navigation.internal.iu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link com.google.android.libraries.navigation.internal.im.e_2} that provides the connectivity cookie
 * while {@link com.google.android.libraries.navigation.internal.hk.c_2} reports a connection.
 */
public final class k_2 implements com.google.android.libraries.navigation.internal.im.e_2<String> {

  private final Context f;
  private final com.google.android.libraries.navigation.internal.hk.c_2 e;
  private final BroadcastReceiver c = new n_2(this);
  private bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> b;
  /**
   * Makes the receiver registration happen only once, even if c() runs on several threads.
   */
  private final AtomicBoolean d = new AtomicBoolean(false);

  /**
   * The same cookie instance is returned for every connected check.
   */
  private static final com.google.android.libraries.navigation.internal.im.c_2<String> a =
      com.google.android.libraries.navigation.internal.im.c_2.a("connectivity", Boolean.toString(true));

  public k_2(Context context, com.google.android.libraries.navigation.internal.hk.c_2 connectivity) {
    this.e = connectivity;
    this.f = context;
  }

  private com.google.android.libraries.navigation.internal.im.c_2<String> c() {
    d();

    return e() ? a : null;
  }

  private void d() {
    if (!d.getAndSet(true)) {
      ReceiverHook.registerReceiver(f, c, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
  }

  @Override
  public bb_2<com.google.android.libraries.navigation.internal.im.c_2<String>> a() {
    com.google.android.libraries.navigation.internal.im.c_2<String> cookie = c();
    if (null != cookie) {
      return ap_2.a(cookie);
    }

    // Locking here makes concurrent callers share one pending b instead of each creating its own.
    synchronized (this) {
      if (b != null) {
        return ap_2.a(b);
      }

      b = new bu_2<>();
      return ap_2.a(b);
    }
  }

  void b() {
    synchronized (this) {
      bu_2<com.google.android.libraries.navigation.internal.im.c_2<String>> pending = this.b;
      if (null == pending) {
        return;
      }

      // c() also runs d(), which does nothing after the first registration.
      com.google.android.libraries.navigation.internal.im.c_2<String> cookie = c();
      if (null != cookie) {
        pending.a(cookie);
      } else {
        // A completed future is dropped so that the next request waits again.
        if (pending.isDone()) {
          this.b = null;
        }
      }
    }
  }

  private boolean e() {
    return e.f();
  }
}
