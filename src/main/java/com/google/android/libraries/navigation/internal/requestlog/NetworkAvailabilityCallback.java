/*
 * Keeps a CellularRequestManager's list of available internet networks and its lastAvailableMs up
 * to date from ConnectivityManager callbacks.
 */
package com.google.android.libraries.navigation.internal.requestlog;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;

import androidx.annotation.NonNull;

final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
  private final CellularRequestManager owner;

  NetworkAvailabilityCallback(CellularRequestManager owner) {
    this.owner = owner;
  }

  @Override
  public final void onAvailable(@NonNull Network network) {
    // Each new network moves lastAvailableMs forward, so a request started earlier is logged as
    // disconnected.
    owner.networks.add(network);
    owner.lastAvailableMs = SystemClock.elapsedRealtime();
  }

  @Override
  public final void onLost(@NonNull Network network) {
    owner.networks.remove(network);
    // The time is cleared only when the last network is lost; losing one of two keeps the current
    // timestamp.
    if (owner.networks.isEmpty()) {
      owner.lastAvailableMs = 0;
    }
  }
}
