/*
 * Builds a building record from a building message. Each level message goes through
 * Level2.fromProto, the default level index is pulled into range, and an anchor is read only when
 * its presence bit is set. create then wraps a multi-level building in a second Building whose
 * level list starts with a placeholder level and whose default index is 0, and keeps the unwrapped
 * building as parent so getRoot can reach it. Lookups go by position in levels: indexOfLevel maps
 * an id to a position, and getLevel and getDefaultLevel map positions back to levels, giving null
 * when out of range.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.k_2;
import com.google.android.libraries.geo.mapcore.api.model.p_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.aao.g_2;

import java.util.Arrays;

public class Building {
    private static final g_2 LOGGER = g_2.a("com/google/android/libraries/navigation/internal/ql/b");
    public final p_2 anchor;
    public final k_2 buildingId;
    public final int defaultLevelIndex;
    public final eb_2<Level2> levels;
    public final boolean multiLevel;

    /**
     * Null for a building made directly; set only on the wrapper that create builds for a
     * multi-level building, where it holds the same building without the placeholder.
     */
    private final Building parent;

    private Building(k_2 buildingId, eb_2<Level2> levels, int defaultLevelIndex, boolean multiLevel, p_2 anchor, Building parent) {
        this.buildingId = buildingId;
        this.levels = levels;
        this.defaultLevelIndex = defaultLevelIndex;
        this.multiLevel = multiLevel;
        this.anchor = anchor;
        this.parent = parent;
    }

    /**
     * Scans in order, comparing levelId with each level's levelId.id, and returns the first match
     * or -1. On a wrapper, positions are shifted by one because the placeholder sits at 0.
     */
    public final int indexOfLevel(k_2 levelId) {
        for (int i = 0; i < this.levels.size(); i++) {
            if (levelId.equals(this.levels.get(i).levelId.id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Building)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        Building building = (Building) obj;
        // Equality covers anchor, levels, buildingId, defaultLevelIndex and multiLevel, and
        // hashCode uses the same five fields; parent takes no part in either.
        return ap_2.a(this.anchor, building.anchor) && ap_2.a(this.levels, building.levels) && ap_2.a(this.buildingId, building.buildingId) && this.defaultLevelIndex == building.defaultLevelIndex && this.multiLevel == building.multiLevel;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.anchor, this.levels, Integer.valueOf(this.defaultLevelIndex), this.buildingId, Boolean.valueOf(this.multiLevel)});
    }

    private static Building create(k_2 buildingId, eb_2<Level2> levels, int defaultLevelIndex, boolean multiLevel, p_2 anchor) {
        Building building = new Building(buildingId, levels, defaultLevelIndex, multiLevel, anchor, null);
        if (!multiLevel) {
            return building;
        }
        // A multi-level building gets a placeholder level in front, selected by default; the plain building stays as its root.
        eb_2 withPlaceholder = (eb_2) ((eb_2.a_2) ((eb_2.a_2) eb_2.a(levels.size() + 1).a(Level2.placeholder(buildingId))).a(levels)).a();
        return new Building(buildingId, withPlaceholder, 0, multiLevel, anchor, building);
    }

    public static Building fromProto(com.google.android.libraries.navigation.internal.aey.a_2 buildingProto) {
        k_2 buildingId = k_2.c(buildingProto.c);
        p_2 anchor = null;
        // A null buildingId makes the whole result null, so callers must handle null.
        if (buildingId == null) {
            return null;
        }
        int size = buildingProto.d.size();
        dt_2 builder = eb_2.a(size);
        for (int i = 0; i < size; i++) {
            Level2 level = Level2.fromProto(buildingProto.d.get(i));
            // Levels for which fromProto returns null are skipped, so positions in levels can
            // differ from positions in the message.
            if (level != null) {
                builder.a(level);
                if (!level.ids.contains(buildingId)) {
                    k_2 levelTagId = level.levelId.id;
                }
            }
        }
        eb_2<Level2> levels = (eb_2) builder.a();
        boolean multiLevel = buildingProto.f;
        int defaultLevelIndex = buildingProto.e;
        // Checked against size, the message's level count. Example: size 3 with e = 5 gives 0, and
        // size 0 gives -1; getLevel's own range check handles an index past the kept levels.
        if (defaultLevelIndex < 0 || defaultLevelIndex >= size) {
            defaultLevelIndex = size == 0 ? -1 : 0;
        }
        // Bit 8 of b marks the anchor; a null message falls back to the default instance, and the
        // anchor is made from its c and d values.
        if ((buildingProto.b & 8) != 0) {
            com.google.android.libraries.navigation.internal.acn.c_2.a_2 anchorProto = buildingProto.g;
            if (anchorProto == null) {
                anchorProto = com.google.android.libraries.navigation.internal.acn.c_2.a_2.a;
            }
            anchor = z_2.c(anchorProto.c, anchorProto.d).f();
        }
        return create(buildingId, levels, defaultLevelIndex, multiLevel, anchor);
    }

    public final Building getRoot() {
        // A plain building is its own root; a wrapper returns the building create made before
        // adding the placeholder.
        return this.parent == null ? this : this.parent;
    }

    /**
     * Returns null instead of throwing for a negative or too-large index, which includes the -1
     * from indexOfLevel and from fromProto's empty-level default.
     */
    public final Level2 getLevel(int index) {
        if (index < 0 || index >= this.levels.size()) {
            return null;
        }
        return this.levels.get(index);
    }

    public final Level2 getDefaultLevel() {
        return getLevel(this.defaultLevelIndex);
    }

    @Override
    public String toString() {
        return "[Building: " + this.buildingId + "]";
    }
}
