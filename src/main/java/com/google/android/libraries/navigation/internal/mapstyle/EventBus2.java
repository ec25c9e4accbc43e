/*
 * Holds two per-tag tables, map type to id and render mode to id. The no-arg constructor starts
 * both empty; the other stores the given map-type table itself and starts render modes empty.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.styling.RenderProto;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines schema for style mapping.
 */
public final class EventBus2 {
  /**
   * Not final, so callers can swap in a different table after construction.
   */
  public Map<MapType2, String> mapTypes;
  public final Map<RenderProto.RenderMode2, String> renderModes;

  public EventBus2() {
    this.mapTypes = new HashMap<>();
    this.renderModes = new HashMap<>();
  }

  public EventBus2(Map<MapType2, String> mapTypes) {
    this.mapTypes = mapTypes;
    this.renderModes = new HashMap<>();
  }

  /**
   * Looks at render modes only; map types are not consulted.
   */
  public final boolean hasRenderModes() {
    return !renderModes.isEmpty();
  }
}
