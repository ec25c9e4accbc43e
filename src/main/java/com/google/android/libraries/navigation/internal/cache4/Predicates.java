package com.google.android.libraries.navigation.internal.cache4;

import com.google.android.libraries.navigation.internal.base.Function;

import java.util.Collection;

/**
 * Creates predicates that add their input to a supplied collection and return whether it was
 * changed.
 */
public final class Predicates {

  /**
   * The returned function adds to the given collection on every call, so it has side effects.
   */
  public static <V> Function<V, Boolean> collectingPredicate(Collection<? super V> collector) {
    return new CollectionAdder(collector);
  }

}
