/*
 * Holds a key string, a namespace, a u_2 type and a derived flag. Ordering, equality, hashing and
 * toString use only the key string, so two keys with equal strings but different namespace or type
 * are equal. The public three-argument constructor keeps the given key and sets derived to false.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.styling.u_2;

/**
 * Identifies a map layer. Keys are compared, hashed and printed by their key string only.
 */
public final class MapLayerKey implements Comparable<MapLayerKey> {

  public final String key;
  public final String namespace;
  public final u_2 type;
  public final boolean derived;

  /** Creates a key of the form "namespace.TYPE". */
  public MapLayerKey(String namespace, u_2 type) {
    // For example, namespace "m" with GMM_VECTOR_BASE gives key "m.GMM_VECTOR_BASE" with derived
    // set to true, which is what createDefault returns.
    this(namespace + "." + type.name(), namespace, type, true);
  }

  public static MapLayerKey createDefault() {
    return new MapLayerKey("m", u_2.GMM_VECTOR_BASE);
  }

  public MapLayerKey(String key, String namespace, u_2 type) {
    this(key, namespace, type, false);
  }

  private MapLayerKey(String key, String namespace, u_2 type, boolean derived) {
    this.key = key;
    this.namespace = namespace;
    this.type = type;
    this.derived = derived;
  }

  @Override
  public int compareTo(MapLayerKey that) {
    return key.compareTo(that.key);
  }

  @Override
  public boolean equals(Object o) {
    return this == o
      || o instanceof MapLayerKey
      && com.google.android.libraries.navigation.internal.aak.ap_2.a(key, ((MapLayerKey) o).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return key;
  }
}
