package com.google.android.libraries.navigation.internal.cache4;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Holds a weak reference to a key.
 *
 * <p>When the key has been collected, the reference removes itself from the
 * map that owns it.</p>
 */
final class IdentityKeyRef<K> extends WeakReference<K> implements Referent<K>, Cleanable {
  private final int identityHash;
  private final Map<?, ?> owner;

  /**
   * Construct a reference that retains a reference to the supplied key.
   *
   * @param key the key to wrap
   * @param owner the map that holds the reference
   */
  public IdentityKeyRef(K key, Map<?, ?> owner) {
    super(key, WeakIdentityMap.queue);
    // The hash is captured now because the key may later be collected, and a stable hash still
    // lets cleanup find the entry.
    identityHash = System.identityHashCode(key);
    this.owner = owner;
  }

  @Override
  public void cleanup() {
    // Lock on the owning map, as its other users do.
    synchronized (owner) {
      // Removal finds this object through the this == obj test in equals, since the referent is
      // already gone.
      owner.remove(this);
    }
  }

  @Override
  public boolean equals(Object obj) {
    return this == obj || (obj instanceof Referent
        && WeakIdentityMap.sameReferent(this, (Referent<?>) obj));
  }

  @Override
  public int hashCode() {
    return identityHash;
  }
}
