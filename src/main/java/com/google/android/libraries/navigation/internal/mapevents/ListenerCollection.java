/*
 * Keeps listeners in a ConcurrentLinkedDeque, so threads can add, remove and count them without
 * external locking.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import androidx.annotation.NonNull;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

/** A thread-safe collection of listeners. */
public final class ListenerCollection<T> {

  /**
   * add appends duplicates as separate entries, remove drops only the first equal one, and size
   * walks the deque.
   */
  private final Deque<T> listeners = new ConcurrentLinkedDeque<>();

  public final int size() {
    return this.listeners.size();
  }

  public final void add(T listener) {
    this.listeners.add(listener);
  }

  public final void remove(@NonNull T listener) {
    this.listeners.remove(listener);
  }

  @Override
  public final String toString() {
    return "MapTapListenerCollection{" + "listeners=" + listeners + '}';
  }
}
