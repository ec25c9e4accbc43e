package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.Collection;
import java.util.List;

/** Stores loaded metadata and forwards the result to the callbacks pending for the tile. */
final class ChainedCallback implements LoadCallback {

  private final IndoorCache owner;
  private final boolean keepPending;
  /**
   * Holds the callbacks once they are taken from the owner, so a later call does not remove them
   * twice.
   */
  private List<LoadCallback> pending;

  ChainedCallback(IndoorCache owner, boolean keepPending) {
    this.owner = owner;
    this.keepPending = keepPending;
    pending = null;
  }

  @Override
  public void onLoaded(TileSpec t17, int status, Collection<BuildingLevel> entries) {
    if (status == 0 && entries != null) {
      // Only successful results with entries are cached and indexed; failures still reach the
      // callbacks below.
      owner.metadataCache.put(t17, entries);
      owner.indexBuildings(entries);
    }

    List<LoadCallback> callbacks = null;

    synchronized (owner) {
      // With status 2 from a persistent source, the callbacks stay registered so that the final
      // result can reach them too.
      if (keepPending && status == 2) {
        // A persistent source reported status 2: keep the pending callbacks registered.
        callbacks = pending;
        if (callbacks == null) {
          // Leave the pending callbacks in place.
          callbacks = owner.pendingCallbacks.get(t17);
        }

        if (callbacks != null) {
          // Copy the list since it may still change.
          callbacks = ImmutableList.copyOf(callbacks);
        }
      } else {
        if (pending == null) {
          // Taken once; later calls reuse the same list, which is already removed from the owner.
          pending = owner.pendingCallbacks.remove(t17);
        }

        callbacks = pending;
      }
    }

    if (callbacks != null) {
      for (LoadCallback callback : callbacks) {
        callback.onLoaded(t17, status, entries);
      }
    }
  }
}
