/*
 * Broadcast receiver that maps power-connected and power-disconnected broadcasts to CHARGING and
 * DISCHARGING and passes them to the controller's a(j_2). Any other action is passed to m_2.b with
 * a message, and UNKNOWN is never sent from here.
 */
package com.google.android.libraries.navigation.internal.hk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ab_2 extends BroadcastReceiver {

  private final g_2 a;

  public ab_2(final g_2 controller) {
    this.a = controller;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String action = intent.getAction();
    if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
      a.a(j_2.CHARGING);
    } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
      a.a(j_2.DISCHARGING);
    } else {
      com.google.android.libraries.navigation.internal.jm.m_2.b(
          "PowerConnectionReceiver should be only registered to ACTION_POWER_CONNECTED and"
          + " ACTION_POWER_DISCONNECTED!");
    }
  }
}
