package com.google.android.libraries.navigation.internal.cache4;

import com.google.android.libraries.navigation.internal.base.Function;

import java.util.Collection;

/**
 * A function that adds its input to a collection and returns whether the collection changed.
 */
final class CollectionAdder implements Function {

  private final Collection collection;

  CollectionAdder(Collection collection) {
    this.collection = collection;
  }

  private Boolean addToCollection(Object o) {
    // Follows Collection.add. For a set that already holds an equal element it returns false, so
    // duplicates are reported.
    return this.collection.add(o);
  }

  @Override
  public Object apply(Object o) {
    return addToCollection(o);
  }
}
