package com.google.android.libraries.navigation.internal.cache4;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Set utilities.
 */
public final class Sets {

  /**
   * Returns a set which considers elements equal only if they are the same object.
   *
   * @param <K> the element type
   * @return an identity-based set
   */
  public static <K> Set<K> newIdentitySet() {
    // Backed by an IdentityHashMap, so element equals and hashCode are ignored and equal but
    // distinct objects are both kept.
    return Collections.newSetFromMap(new IdentityHashMap<K, Boolean>());
  }

}
