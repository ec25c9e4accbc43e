/*
 * Holds one building level: a LevelId with its level number, the tag ids listed for it, a full and
 * a short name, an index and optional bounds. fromProto reads these from a level message. Along
 * the way it drops tags whose id comes back null, uses the other name when one name's presence bit
 * is clear, uses Integer.MIN_VALUE when the level number is absent, and builds bounds from
 * south-west and north-east corners when bit 32 is set. placeholder makes the level that Building
 * puts first in a multi-level building's list.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.am_2;
import com.google.android.libraries.geo.mapcore.api.model.bk_2;
import com.google.android.libraries.geo.mapcore.api.model.k_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.aao.g_2;

import java.util.Arrays;

public class Level2 {
    private static final g_2 LOGGER = g_2.a("com/google/android/libraries/navigation/internal/ql/d");
    /**
     * Shared id of every level made by placeholder.
     */
    private static final k_2 ZERO_ID = new k_2(0L, 0L);
    private final bk_2 bounds;
    public final eb_2<k_2> ids;
    private final int index;
    public final LevelId levelId;
    public final String name;
    public final String shortName;

    public final k_2 getId() {
        return this.levelId.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Level2)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        Level2 level2 = (Level2) obj;
        // Compares all six fields, but LevelId.equals looks only at its id, so two levels that
        // differ only in level number are equal and hash alike.
        return this.ids.equals(level2.ids) && this.name.equals(level2.name) && this.shortName.equals(level2.shortName) && this.index == level2.index && this.levelId.equals(level2.levelId) && ap_2.a(this.bounds, level2.bounds);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.ids, this.name, this.shortName, Integer.valueOf(this.index), this.levelId, this.bounds});
    }

    private Level2(k_2 levelId, eb_2<k_2> ids, String name, String shortName, int index, int levelNumberE3) {
        this(levelId, ids, name, shortName, 0, 0, null);
    }

    private Level2(k_2 levelId, eb_2<k_2> ids, String name, String shortName, int index, int levelNumberE3, bk_2 bounds) {
        this.ids = ids;
        this.name = name;
        this.shortName = shortName;
        this.index = index;
        this.levelId = new LevelId(levelId, levelNumberE3);
        this.bounds = bounds;
    }

    /**
     * The placeholder's only tag id is the building's own id, and both of its names are a dash.
     */
    static Level2 placeholder(k_2 buildingId) {
        return new Level2(ZERO_ID, eb_2.a(buildingId), "—", "—", 0, 0);
    }

    public static Level2 fromProto(com.google.android.libraries.navigation.internal.aey.c_2 levelProto) {
        k_2 levelId = k_2.c(levelProto.c);
        if (levelId == null) {
            return null;
        }
        int size = levelProto.d.size();
        dt_2 builder = eb_2.a(size);
        for (int i = 0; i < size; i++) {
            k_2 tagId = k_2.c(levelProto.d.get(i));
            if (tagId != null) {
                builder.a(tagId);
            } else {
                String invalidTag = levelProto.d.get(i);
            }
        }
        eb_2<k_2> ids = (eb_2) builder.a();
        int presentFields = levelProto.b;
        // Bit 2 marks the name (e) and bit 4 the short name (f). Each falls back to the other
        // field, so a message with only e set uses e for both.
        String name = (presentFields & 2) != 0 ? levelProto.e : levelProto.f;
        String shortName = (presentFields & 4) != 0 ? levelProto.f : levelProto.e;
        int index = levelProto.g;
        // Integer.MIN_VALUE marks a missing level number, the same value LevelId's converters test
        // for before writing one.
        int levelNumberE3 = (presentFields & 16) != 0 ? levelProto.h : Integer.MIN_VALUE;
        bk_2 bounds;
        // Missing box or corner messages fall back to default instances rather than null, so the
        // corners are always read.
        if ((presentFields & 32) != 0) {
            com.google.android.libraries.navigation.internal.acn.f.a_2 boxProto = levelProto.i;
            if (boxProto == null) {
                boxProto = com.google.android.libraries.navigation.internal.acn.f.a_2.a;
            }
            com.google.android.libraries.navigation.internal.acn.c_2.a_2 southWestProto = boxProto.c;
            if (southWestProto == null) {
                southWestProto = com.google.android.libraries.navigation.internal.acn.c_2.a_2.a;
            }
            z_2 southWest = z_2.c(southWestProto.c, southWestProto.d);
            com.google.android.libraries.navigation.internal.acn.c_2.a_2 northEastProto = boxProto.d;
            if (northEastProto == null) {
                northEastProto = com.google.android.libraries.navigation.internal.acn.c_2.a_2.a;
            }
            z_2 northEast = z_2.c(northEastProto.c, northEastProto.d);
            // Unwraps the x range when the box crosses the coordinate seam.
            if (southWest.a > northEast.a) {
                northEast.a += 1073741824;
            }
            bounds = bk_2.a(new am_2(southWest, northEast));
        } else {
            bounds = null;
        }
        return new Level2(levelId, ids, name, shortName, index, levelNumberE3, bounds);
    }

    @Override
    public String toString() {
        return "[Level: " + this.levelId + "]";
    }
}
