package com.google.android.libraries.navigation.internal.listeners;

import com.google.android.libraries.navigation.internal.events.EventListener;
import com.google.android.libraries.navigation.internal.events.SnapshotListener;

/** An interface for something to which listeners can be registered. */
public interface ListenerRegistry {

  /** Registers a {@link SnapshotListener} to this object. */
  void addListener(SnapshotListener listener);

  /** Registers an {@link EventListener} to this object. */
  void addListener(EventListener listener);
}
