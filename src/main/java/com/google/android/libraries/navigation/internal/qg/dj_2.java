package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.HashSet;
import java.util.Set;

/**
 * A thread-safe wrapper for a set where conversion between sets is only lazily computed as needed.
 */
final class dj_2<T, S> {
  private final Set<T> a = new HashSet<>();
  private com.google.android.libraries.navigation.internal.aam.dr_2<S> b = eb_2.h();
  /**
   * Starts dirty, so the first b() computes from the set instead of returning the initial empty
   * value.
   */
  private boolean c = true;
  private final ae<Set<T>, com.google.android.libraries.navigation.internal.aam.dr_2<S>> d;

  dj_2(ae<Set<T>, com.google.android.libraries.navigation.internal.aam.dr_2<S>> supplier) {
    this.d = supplier;
  }

  /** Returns the last computed value for the collection of items. */
  public final synchronized com.google.android.libraries.navigation.internal.aam.dr_2<S> a() {
    // May be stale after adds or removes; it never recomputes.
    return b;
  }

  /** Computes the up-to-date value for the collection items if it is out of date. */
  public final synchronized com.google.android.libraries.navigation.internal.aam.dr_2<S> b() {
    if (c) {
      // d runs while this object's lock is held, and at most once per batch of changes.
      b = d.a(a);
      c = false;
    }

    return b;
  }

  /**
   * Adds an item to the collection, and returns whether this value did not already exist in the
   * collection.
   */
  public final synchronized boolean a(T item) {
    // Mark this cache as dirty if we add a new entry.
    boolean itemAdded = a.add(item);
    // Using |= keeps an earlier dirty mark. A duplicate add returns false and leaves the cached
    // value valid.
    c |= itemAdded;

    return itemAdded;
  }

  /** Removes an item from the collection, and returns whether this value was in the collection. */
  public final synchronized boolean b(Object item) {
    // Mark this cache as dirty if we remove an entry.
    boolean itemRemoved = a.remove(item);
    // A missing item returns false and keeps the cached value valid.
    c |= itemRemoved;

    return itemRemoved;
  }
}
