/*
 * Broadcast receiver for connectivity changes that calls c() on the controller's a() result and
 * then the controller's b(). Both calls run inside a named trace scope that try-with-resources
 * closes. Any other action is passed to m_2.b with a message instead.
 */
package com.google.android.libraries.navigation.internal.hk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public final class a_2 extends BroadcastReceiver {

  private final g_2 a;

  public a_2(final g_2 controller) {
    this.a = controller;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The scope closes when the block exits, including when one of the controller calls throws.
    try (final com.google.android.libraries.navigation.internal.jj.e_2 _scope_ =
        com.google.android.libraries.navigation.internal.jj.d_2.a(
            "ConnectivityChangeReceiver.onReceive")) {
      if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        a.a().c();
        a.b();
      } else {
        com.google.android.libraries.navigation.internal.jm.m_2.b(
            "ConnectivityChangeReceiver should be only registered to CONNECTIVITY_ACTION!");
      }
    }
  }
}
