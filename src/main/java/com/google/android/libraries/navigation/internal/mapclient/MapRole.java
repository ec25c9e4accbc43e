package com.google.android.libraries.navigation.internal.mapclient;

/**
 * The role of the map.
 */
public enum MapRole {
  /**
   * Both constants are listed here without any behaviour of their own.
   */
  PRIMARY_MAP,
  AUXILIARY_CLUSTER_MAP
}
