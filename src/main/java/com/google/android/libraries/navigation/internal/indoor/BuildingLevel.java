/*
 * Pairs a building with a level and works out an anchor point lazily: the building's anchor when
 * it has one, otherwise a point taken from the level's e() form. Equality and hashing both use the
 * building and levelNormalized, so g_2 levels take part in their e() form. EMPTY has no building,
 * and its level is an am_2 made from two new z_2 values.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.am_2;
import com.google.android.libraries.geo.mapcore.api.model.d_2;
import com.google.android.libraries.geo.mapcore.api.model.g_2;
import com.google.android.libraries.geo.mapcore.api.model.p_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aak.ap_2;

import java.util.Arrays;

public final class BuildingLevel {
    public static final BuildingLevel EMPTY = new BuildingLevel(null, new am_2(new z_2(), new z_2()));
    /**
     * Null means not yet computed; it is filled on the first getAnchor call and then reused, since
     * building and level are final.
     */
    private z_2 anchor = null;
    public final Building building;
    public final d_2 level;

    public BuildingLevel(Building building, d_2 level) {
        this.building = building;
        this.level = level;
    }

    // Only g_2 shapes are normalized before they are compared or hashed.
    private final d_2 levelNormalized() {
        d_2 level = this.level;
        return level instanceof g_2 ? level.e() : level;
    }

    public final z_2 getAnchor() {
        if (anchor == null) {
            Building building = this.building;
            p_2 buildingAnchor = building != null ? building.anchor : null;
            if (buildingAnchor != null) {
                anchor = buildingAnchor.a();
            } else {
                anchor = this.level.e().b(new z_2());
            }
        }
        return anchor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BuildingLevel)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        BuildingLevel buildingLevel = (BuildingLevel) obj;
        return ap_2.a(this.building, buildingLevel.building) && ap_2.a(levelNormalized(), buildingLevel.levelNormalized());
    }

    @Override
    public final int hashCode() {
        Building building = this.building;
        return Arrays.hashCode(new Object[]{building, levelNormalized()});
    }

    @Override
    public final String toString() {
        // Prints the level's e() form rather than the stored level.
        return String.format("%s - %s", this.building, this.level.e());
    }
}
