package com.google.android.libraries.navigation.internal.cache4;

import android.os.Process;

import androidx.collection.ArrayMap;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;

/**
 * Map keyed by object identity which holds its keys weakly. Entries are removed by a background
 * thread once their keys have been collected.
 */
public final class WeakIdentityMap<K, V> {

  /**
   * Queue of references whose keys have been collected.
   */
  public static final ReferenceQueue<Object> queue = new ReferenceQueue();

  // Background thread that cleans up entries of collected keys, at a lowered priority.
  private static final Thread cleanupThread = new Thread(() -> {
    try {
      // Lowers the priority so cleanup does not compete with foreground work.
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    } catch (SecurityException e) {
      // Continue with the default priority.
      System.out.println("SecurityException while setting priority for "
          + "Curvular WeakIdentityMap.cleanupThread. Continuing with "
          + "default priority: " + e);
    }

    try {
      while (true) {
        // Blocks until a key is collected. References that are not Cleanable are ignored.
        Reference<?> ref = queue.remove();
        if (ref instanceof Cleanable) {
          ((Cleanable) ref).cleanup();
        }
      }
    } catch (InterruptedException e) {
      // Stopping...
    }
  }, "weak-identity-map-cleanup-thread");

  // invariant: All keys in entries are IdentityKeyRefs
  private final Map<Referent<K>, V> entries = new ArrayMap<>();

  // Reusable key for lookups, so that get() needs no new reference per call.
  private final LookupKey<K> keyHolder = new LookupKey<>();

  static {
    // Starts one thread shared by all maps when the class loads. Nothing here stops it.
    cleanupThread.start();
  }

  /**
   * Returns all currently present values in a snapshot.
   *
   * @return an immutable list of the values, as of the time of the call.
   */
  public ImmutableList<V> snapshot() {
    synchronized (entries) {
      // Copied under the lock, so the snapshot is consistent with concurrent puts and cleanups.
      return ImmutableList.copyOf(entries.values());
    }
  }

  /**
   * Returns the value for the given key, or null if none.
   */
  public V get(K key) {
    if (key == null) {
      return null;
    }
    V result;
    synchronized (entries) {
      try {
        // The shared lookup key avoids a new reference per call and must only be touched inside
        // the lock.
        result = entries.get(keyHolder.withReferent(key));
      } finally {
        // Cleared in finally so the shared key never keeps the looked-up object alive.
        keyHolder.referent = null;
      }
    }
    return result;
  }

  /**
   * Defines whether two Referents are equivalent. They are equivalent if and
   * only if they refer to the same non-null object. References that are equivalent
   * must have the same value for {@link Object#hashCode()}.
   */
  static boolean sameReferent(Referent<?> a, Referent<?> b) {
    Object referentA = a.get();
    Object referentB = b.get();
    // Null never matches, so once its key is collected an entry equals only itself, and lookups
    // cannot hit stale entries.
    return referentA != null && referentA == referentB;
  }

  /**
   * Sets the value for the given key.
   *
   * @param key the key used to retrieve the value
   * @param value the cached value
   */
  public void put(K key, V value) {
    synchronized (entries) {
      // Hold a weak reference to the key
      entries.put(new IdentityKeyRef<>(key, entries), value);
    }
  }

}
