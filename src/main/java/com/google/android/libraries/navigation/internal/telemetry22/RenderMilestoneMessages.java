/*
 * Constant log text for four map rendering milestones (first tile, settled view, full viewport,
 * labels placed), each held in its own map keyed by MapRole. Every map has exactly two entries:
 * PRIMARY_MAP with the base message, and AUXILIARY_CLUSTER_MAP with that message followed by a
 * space and the role name.
 */
package com.google.android.libraries.navigation.internal.telemetry22;

import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.mapclient.MapRole;

/**
 * A class containing the messages for the different milestone rendering events.
 */
public final class RenderMilestoneMessages {
  /**
   * The split literals join to "First map tile has rendered AUXILIARY_CLUSTER_MAP"; the break
   * falls mid-sentence, so the space at the start of the second part has to stay.
   */
  public static final CategoryMap<MapRole, String> FIRST_TILE_MESSAGE =
      CategoryMap.of(
          MapRole.PRIMARY_MAP,
              "First map tile has rendered", MapRole.AUXILIARY_CLUSTER_MAP, "First map tile"
                  + " has rendered AUXILIARY_CLUSTER_MAP");

  public static final CategoryMap<MapRole, String> MAP_SETTLED_MESSAGE =
      CategoryMap.of(
          MapRole.PRIMARY_MAP, "Map view settled", MapRole.AUXILIARY_CLUSTER_MAP, "Map view"
              + " settled AUXILIARY_CLUSTER_MAP");

  public static final CategoryMap<MapRole, String>
      VIEWPORT_DISPLAYED_MESSAGE =
      CategoryMap.of(
          MapRole.PRIMARY_MAP,
              "Full viewport displayed", MapRole.AUXILIARY_CLUSTER_MAP, "Full viewport displayed"
                  + " AUXILIARY_CLUSTER_MAP");

  /**
   * No other MapRole appears in any of these maps.
   */
  public static final CategoryMap<MapRole, String> LABELS_PLACED_MESSAGE =
      CategoryMap.of(
          MapRole.PRIMARY_MAP,
              "All labels placed after map view settled", MapRole.AUXILIARY_CLUSTER_MAP,
                  "All labels placed after map"
                  + " view settled AUXILIARY_CLUSTER_MAP");

}
