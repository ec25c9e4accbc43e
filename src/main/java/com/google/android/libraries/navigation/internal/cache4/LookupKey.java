package com.google.android.libraries.navigation.internal.cache4;

import com.google.android.libraries.navigation.internal.base.Checks;

/**
 * Mutable sentinel object that can be reused but must not be retained.
 *
 * <p>When passed into WeakIdentityMap and compared for equality to an
 * IdentityKeyRef, its equality must be implemented directly.</p>
 */
final class LookupKey<K> implements Referent<K> {

  public K referent;

  LookupKey<K> withReferent(K referent) {
    // Null is rejected; a null referent would never equal any entry.
    this.referent = Checks.checkNotNull(referent);
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    return this == obj
        || (obj instanceof Referent && WeakIdentityMap.sameReferent(this, (Referent<?>) obj));
  }

  @Override
  public K get() {
    return referent;
  }

  @Override
  public int hashCode() {
    // Must match the identity hash stored by IdentityKeyRef, so lookups land in the same bucket.
    return System.identityHashCode(referent);
  }
}
