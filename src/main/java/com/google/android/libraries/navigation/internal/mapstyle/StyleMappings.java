package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.messages3.Item;
import com.google.android.libraries.navigation.internal.messages3.ItemList;
import com.google.android.libraries.navigation.internal.messages3.PageBundle;
import com.google.android.libraries.navigation.internal.styling.ExportJob;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.styling.RenderProto;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contains tag-to-map associations. Each tag points to the map ids registered for it, keyed by
 * {@link MapType2}.
 */
public final class StyleMappings {
  /**
   * Declared but not read by any method in this class.
   */
  private static final RenderProto.RenderMode2 DEFAULT_MODE = RenderProto.RenderMode2.ROADMAP;

  private final Map<String, EventBus2> mapsByKey;
  private final Map<String, Set<ExportJob>> jobsByKey;
  /**
   * Set to true by the first apply call with a non-null bundle, whether or not anything was
   * written.
   */
  private boolean loaded;

  public StyleMappings() {
    this.mapsByKey = new HashMap<>();
    this.jobsByKey = new HashMap<>();
    this.loaded = false;
  }

  /**
   * Gets the map id for the given tag and map type, or null if there is none.
   */
  public final String lookup(String key, MapType2 mapType) {
    return mapsFor(key).get(mapType);
  }

  /**
   * Gets the map ids for the given tag as a map of map type to id. Returns a new empty map if the
   * tag is unknown.
   */
  public final Map<MapType2, String> mapsFor(String key) {
    // For an unknown tag the returned map is a fresh one, so writes to it are lost unless the
    // caller stores it back, as apply does.
    return this.mapsByKey.containsKey(key)
        ? this.mapsByKey.get(key).mapTypes
        : new EnumMap<>(MapType2.class);
  }

  /**
   * Returns true if there is at least one mapping for the given tag.
   */
  public final boolean hasMappings(String key) {
    // A tag counts as mapped if it has either render modes or map types.
    return this.mapsByKey.containsKey(key)
        ? this.mapsByKey.get(key).hasRenderModes() || !this.mapsByKey.get(key).mapTypes.isEmpty()
        : false;
  }

  /**
   * Gets the list of jobs for the given map id, or null if there are none.
   */
  public final List<ExportJob> jobsFor(String key) {
    Set<ExportJob> jobs = this.jobsByKey.get(key);
    // Returns a copy as a list, so callers cannot change the stored set; the order is that of a
    // HashSet.
    return jobs == null ? null : new ArrayList<>(jobs);
  }

  /**
   * Creates a copy of the tag-to-mappings relationship.
   */
  public final Map<String, EventBus2> snapshot() {
    // Copies only the outer map; the EventBus2 values are shared with this object.
    return new HashMap<>(this.mapsByKey);
  }

  /**
   * Applies the items of the given bundle to the mappings. With {@code flush} set, existing
   * entries are updated in place and only real changes count.
   *
   * @return {@code true} if any mapping was written, {@code false} otherwise.
   */
  public final boolean apply(PageBundle bundle, boolean flush) {
    if (bundle == null) {
      return false;
    }
    this.loaded = true;
    if (flush) {
      return this.merge(bundle);
    }
    boolean updated = false;
    // Bit 1 of bitField0 marks that info is present; without it nothing is applied.
    if ((bundle.bitField0 & 1) != 0) {
      ItemList info = bundle.info == null ? ItemList.DEFAULT_INSTANCE : bundle.info;
      if (!info.items.isEmpty()) {
        for (Item map : info.items) {
          final String mapId = map.name;
          if (!this.jobsByKey.containsKey(mapId)) {
            this.jobsByKey.put(mapId, new HashSet<>());
          }
          // A missing location falls back to the default instance, whose width decides the map
          // type.
          final ExportJob location = map.location == null ? ExportJob.DEFAULT_INSTANCE : map.location;
          this.jobsByKey.get(mapId).add(location);
          for (final String tag : map.tags) {
            final Map<MapType2, String> mapIds = this.mapsFor(tag);
            // An unknown width number maps to MapType2.UNKNOWN, so a tag can hold only one id per
            // type and later items overwrite earlier ones.
            final MapType2 mapType = MapType2.forNumber(location.width);
            mapIds.put(mapType == null ? MapType2.UNKNOWN : mapType, mapId);
            // Replaces the tag's EventBus2 with a new one, which drops any render modes it held.
            this.mapsByKey.put(tag, new EventBus2(mapIds));
            updated = true;
          }
        }
      }
    }
    return updated;
  }

  /**
   * Unlike the plain path, this keeps the existing EventBus2 and its render modes, and reports
   * true only when an id actually changes.
   */
  private boolean merge(PageBundle bundle) {
    boolean updated = false;
    if ((bundle.bitField0 & 1) != 0) {
      ItemList info = bundle.info == null ? ItemList.DEFAULT_INSTANCE : bundle.info;
      if (!info.items.isEmpty()) {
        for (Item map : info.items) {
          final String mapId = map.name;
          if (!this.jobsByKey.containsKey(mapId)) {
            this.jobsByKey.put(mapId, new HashSet<>());
          }
          final ExportJob location = map.location == null ? ExportJob.DEFAULT_INSTANCE : map.location;
          this.jobsByKey.get(mapId).add(location);
          for (final String tag : map.tags) {
            // Creates the entry first, so mapsFor below returns the stored map instead of a
            // throwaway copy.
            if (!this.mapsByKey.containsKey(tag)) {
              this.mapsByKey.put(tag, new EventBus2());
            }
            MapType2 mapType = MapType2.forNumber(location.width);
            if (mapType == null) {
              mapType = MapType2.UNKNOWN;
            }
            final Map<MapType2, String> mapIds = this.mapsFor(tag);
            if (!mapId.equals(mapIds.get(mapType))) {
              mapIds.put(mapType, mapId);
              this.mapsByKey.get(tag).mapTypes = mapIds;
              updated = true;
            }
          }
        }
      }
    }
    return updated;
  }
}
