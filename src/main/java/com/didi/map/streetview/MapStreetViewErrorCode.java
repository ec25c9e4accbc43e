/*
 * Lists the kinds of failure a street-view operation can report, and getEntries exposes them in
 * declaration order.
 */
package com.didi.map.streetview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MapStreetViewErrorCode {
    DEPARTURE_POINT_NULL,
    ROUTES_NULL,
    STREET_VIEW_SIZE_INVALID,
    STREET_VIEW_POINT_NULL,
    LOAD_STREET_VIEW_FAILED,
    STREET_VIEW_DATE_INVALID,
    NO_STREET_VIEW,
    ANGLE_LIMIT_ERROR;

    /**
     * Returns the {@link EnumEntries} of this enum class, in declaration order.
     */
    @NotNull
    public static EnumEntries<MapStreetViewErrorCode> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES;

    static {
        // Built once when the class loads, so every getEntries call returns this same list.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
