package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.ModelId;
import com.google.android.libraries.navigation.internal.base.ObjectUtil;
import com.google.android.libraries.navigation.internal.memory.MemoryCache;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.indoor.Level2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A state-like object indicating the currently focused Building and level. */
public final class IndoorState {

  /** The currently selected building. */
  public Building focused;

  /** A collection of buildings and levels focused. */
  public final List<BuildingLevel> focusedEntries = new CopyOnWriteArrayList<>();

  /** Maps building ids to focused level indexes. */
  private final MemoryCache<ModelId, FocusedLevel> activeLevels;

  public IndoorState() {
    // Holds at most 50 buildings, and no memory manager is given.
    this.activeLevels = new MemoryCache<ModelId, FocusedLevel>(50,
        MemoryCache.CacheType.INDOOR_ACTIVE_LEVELS, null);
  }

  /**
   * Gets the current active level ordinal.
   * 
   * @param buildingId The building ID to get the active level for
   * @return the current active level ordinal, or -1 if the level is unknown
   */
  public int getActiveLevel(ModelId buildingId) {
    FocusedLevel level = activeLevels.get(buildingId);
    // A building with no entry gives -1, the same value a level set to -1 gives.
    return (level != null) ? level.level : -1;
  }

  /**
   * Returns true if the current level of a focused entry has the provided id.
   */
  public boolean containsBuilding(ModelId modelId) {
    for (BuildingLevel entry : focusedEntries) {
      Level2 level = getFocusedLevel(entry.building);
      if (level != null && ObjectUtil.equal(modelId, level.levelId.modelId)) {
        return true;
      }
    }

    return false;
  }

  public Level2 getFocusedLevel(Building building) {
    if (building == null) {
      return null;
    }

    FocusedLevel focusedLevel = activeLevels.get(building.buildingId);

    // There is no level set yet. Get it from the building.
    if (focusedLevel == null) {
      // Only a building with no stored level falls back to its default level; a stored -1 gives
      // null below.
      return building.getDefaultLevel();
    }

    if (focusedLevel.level == -1) {
      return null;
    }

    return building.getLevel(focusedLevel.level);
  }

  /** Sets the focused building; returns true if it changed. */
  boolean updateFocused(Building building) {
    // Uses equality, not identity, so an equal building reports no change.
    boolean updated = !ObjectUtil.equal(this.focused, building);
    this.focused = building;
    return updated;
  }

  public Map<String, Integer> getActiveLevels() {
    Map<String, Integer> map = new HashMap<>();

    for (FocusedLevel level : activeLevels.values()) {
      // Keys are the building id strings, which restoreActiveLevels parses back.
      map.put(level.building.toString(), level.level);
    }

    return map;
  }

  public void restoreActiveLevels(Map<String, Integer> map) {
    for (String b : map.keySet()) {
      // Keys that do not parse are skipped.
      ModelId mid = ModelId.parse(b);
      if (mid == null) {
        continue;
      }
      // A null value would fail here when it is unboxed.
      int l = map.get(b);

      FocusedLevel level = new FocusedLevel(mid, l);
      activeLevels.put(level.building, level);
    }
  }

  /**
   * Sets an active level.
   * 
   * @return true if the level was changed.
   */
  boolean setActiveLevel(int level, ModelId building) {
    // Uses peek instead of get, so checking the level does not count as a use of the entry.
    FocusedLevel focusedLevel = activeLevels.peek(building);
    if (focusedLevel != null && focusedLevel.level == level) {
      return false;
    }

    activeLevels.put(building, new FocusedLevel(building, level));
    return true;
  }

  /** Returns true if the focused entries changed. */
  boolean setFocusedEntries(Collection<BuildingLevel> entries) {
    // An equal list leaves the contents unchanged. A null entries value reaches addAll and fails
    // there.
    boolean updated = !ObjectUtil.equal(this.focusedEntries, entries);

    if (updated) {
      this.focusedEntries.clear();
      this.focusedEntries.addAll(entries);
    }

    return updated;
  }

  @Override
  public String toString() {
    return String.format("[focused: %s]", focused);
  }
}
