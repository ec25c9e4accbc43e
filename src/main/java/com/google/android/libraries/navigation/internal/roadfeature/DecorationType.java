/*
 * Lists the kinds of route decoration and maps a restriction envelope plus a feature type string
 * to one of them. parse checks the envelope's sequence code first, then trailering strings by
 * prefix, then a few exact strings, and falls back to UNKNOWN.
 */
package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;

/** Describes the feature types supported by this class. */
public enum DecorationType {
    UNKNOWN,
    SEPARATE_BIKE_LANE,
    MARKED_BIKE_LANE,
    COMBINED_BIKE_LANE,
    STAIRS,
    HEAVY_TRAFFIC,
    HEIGHT_RESTRICTION,
    WEIGHT_RESTRICTION,
    HAZMAT_RESTRICTION,
    TRUCKS_PROHIBITED_RESTRICTION,
    TRAILERING_HEIGHT_RESTRICTIONS,
    TRAILERING_IMPASSABLE_HEIGHT_RESTRICTIONS,
    TRAILERING_UNSUPPORTED_AREA,
    TRAILERING_HAZMAT_RESTRICTIONS,
    FLYOVER,
    HOV;

    /**
     * The restriction must be non-null because its code is read first. A matching code from 1 to 7
     * wins over any feature type string, and featureType must be non-null whenever no code
     * matches.
     */
    public static DecorationType parse(String featureType, Envelope restriction) {
        int restrictionType = restriction.sequence;
        if (restrictionType == 1) {
            return HEIGHT_RESTRICTION;
        } else if (restrictionType == 2) {
            return WEIGHT_RESTRICTION;
        }
        if (restrictionType == 7) {
            return HAZMAT_RESTRICTION;
        }
        if (restrictionType == 6) {
            return TRUCKS_PROHIBITED_RESTRICTION;
        } else if (restrictionType == 3) {
            return MARKED_BIKE_LANE;
        } else if (restrictionType == 4) {
            return COMBINED_BIKE_LANE;
        } else if (restrictionType == 5) {
            return STAIRS;
        }

        if (featureType.startsWith("trailering")) {
            // Keeps the text after the last "::"; for "trailering::x::unsupported-area" that is
            // "unsupported-area". With no "::" the cut starts at index 1.
            String trailerTypeString =
                featureType.substring(featureType.lastIndexOf("::") + 2);
            // Trailering restrictions are identified by strings encoding the type of the
            // restriction.
            if (trailerTypeString.startsWith("height-restrictions")) {
                return TRAILERING_HEIGHT_RESTRICTIONS;
            } else if (trailerTypeString.startsWith("impassable-height-restrictions")) {
                return TRAILERING_IMPASSABLE_HEIGHT_RESTRICTIONS;
            } else if (trailerTypeString.equals("unsupported-area")) {
                return TRAILERING_UNSUPPORTED_AREA;
            } else if (trailerTypeString.equals("hazmat-restrictions")) {
                return TRAILERING_HAZMAT_RESTRICTIONS;
            }
        }
        // Exact matches only; trailering strings that matched nothing above also land here and end
        // as UNKNOWN.
        switch (featureType) {
            case "driving::flyover::flyover":
              return FLYOVER;
            case "walking::v1-stairs::stairway":
              return STAIRS;
            case "routes-api::route-features::hov":
              return HOV;
            default:
              break;
        }
        return UNKNOWN;
    }
}
