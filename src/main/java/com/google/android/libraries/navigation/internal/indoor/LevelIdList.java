/*
 * Collects the LevelIds read from a list message into a list, keeping message order and skipping
 * entries for which LevelId.fromProto returns null. A null message gives an empty list, never
 * null, so callers can iterate levelIds without a check.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.io.Serializable;
import java.util.List;

public final class LevelIdList implements Serializable {
    public final List<LevelId> levelIds;

    private LevelIdList(List<LevelId> levelIds) {
        this.levelIds = levelIds;
    }

    public static LevelIdList fromProto(com.google.android.libraries.navigation.internal.aey.e_2 levelIdsProto) {
        dt_2 builder = eb_2.g();
        if (levelIdsProto != null) {
            for (int i = 0; i < levelIdsProto.b.size(); i++) {
                LevelId levelId = LevelId.fromProto(levelIdsProto.b.get(i));
                if (levelId != null) {
                    builder.a(levelId);
                }
            }
        }
        return new LevelIdList((eb_2) builder.a());
    }
}
