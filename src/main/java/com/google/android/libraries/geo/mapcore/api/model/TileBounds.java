package com.google.android.libraries.geo.mapcore.api.model;

/** Indicates where the data for this tile is loaded from. */
public enum TileBounds {

  /**
   * Declaration order fixes ordinal values; inserting or reordering constants shifts them.
   */
  UNKNOWN,

  NETWORK,

  DISK_CACHE,

  UPDATED_FROM_NETWORK,

  OFFLINE,

  UPDATED_FROM_NETWORK_DATA_UNCHANGED,

  OFFLINE_UPDATED_FROM_NETWORK_DATA_UNCHANGED
}
