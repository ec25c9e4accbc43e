/*
 * Converts lane guidance into an as_2 holding an aj_2, in two stages. The step-based a walks each
 * segment's maneuvers. It turns their numeric turn and recommendation codes into ai_2 turns and
 * one au_2.a_2 status, and packs each non-empty segment into a cu.ag_2 group. It then hands those
 * groups to the list-based a. That method has views.d_2 lay each group out as rows of f maneuvers,
 * converts the first row through the arrow, side and lane helpers, and feeds it to an sv.j_2
 * converter. No state is kept between calls, so each call starts from fresh lists and a fresh
 * converter.
 */
package com.google.android.libraries.navigation.internal.su;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.guidance2.au_2;
import com.google.android.libraries.navigation.internal.routing4.ai_2;
import com.google.android.libraries.navigation.internal.sv.ag_2;
import com.google.android.libraries.navigation.internal.sv.ah_2;
import com.google.android.libraries.navigation.internal.sv.aj_2;
import com.google.android.libraries.navigation.internal.sv.al_2;
import com.google.android.libraries.navigation.internal.sv.am_2;
import com.google.android.libraries.navigation.internal.sv.an;

import java.util.ArrayList;
import java.util.List;

public final class e_2 implements com.google.android.libraries.navigation.internal.ss.c_2 {
    /**
     * Maps a turn code by ordinal to one of the shared ai_2 instances held on h. Ordinal 2 breaks
     * out of the switch and reaches the SLIGHT_LEFT return after it. Ordinals 0, 1 and anything
     * above 11 fall to STRAIGHT; for example, ordinal 12 yields h.STRAIGHT.l.
     */
    private static ai_2 a(com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.c_2 turn) {
        switch (turn.ordinal()) {
            case 2:
                break;
            case 3:
                return h.SLIGHT_RIGHT.l;
            case 4:
                return h.NORMAL_LEFT.l;
            case 5:
                return h.NORMAL_RIGHT.l;
            case 6:
                return h.SHARP_LEFT.l;
            case 7:
                return h.SHARP_RIGHT.l;
            case 8:
                return h.U_TURN_LEFT.l;
            case 9:
                return h.U_TURN_RIGHT.l;
            case 10:
                return h.MERGE_LEFT.l;
            case 11:
                return h.MERGE_RIGHT.l;
            default:
                return h.STRAIGHT.l;
        }
        return h.SLIGHT_LEFT.l;
    }

    /**
     * Builds one ah_2 from a row of f maneuvers, in array order. Each maneuver becomes an al_2
     * built from m.a and m.b, passed through the overloads of a that their types select, plus m.c
     * boxed as a Boolean. An empty array still builds an ah_2, with nothing added.
     */
    private static ah_2 a(com.google.android.libraries.geo.navcore.ui.header.views.f[] maneuvers) {
        ag_2 laneBuilder = ah_2.c();
        for (com.google.android.libraries.geo.navcore.ui.header.views.f m : maneuvers) {
            laneBuilder.a(al_2.d().a(a(m.a)).a(a(m.b)).a(Boolean.valueOf(m.c)).a());
        }
        return laneBuilder.a();
    }

    /**
     * Ordinals 0 to 10 map one-to-one, in order, onto the an values STRAIGHT through STUB; any
     * other ordinal yields an.UNKNOWN.
     */
    private static an a(com.google.android.libraries.navigation.internal.vr.a_2.a_3 arrowType) {
        switch (arrowType.ordinal()) {
            case 0:
                return an.STRAIGHT;
            case 1:
                return an.STRAIGHT_TALL;
            case 2:
                return an.SLIGHT;
            case 3:
                return an.SLIGHT_TALL;
            case 4:
                return an.NORMAL;
            case 5:
                return an.NORMAL_SHORT;
            case 6:
                return an.SHARP;
            case 7:
                return an.SHARP_SHORT;
            case 8:
                return an.UTURN;
            case 9:
                return an.UTURN_SHORT;
            case 10:
                return an.STUB;
            default:
                return an.UNKNOWN;
        }
    }

    /**
     * true gives SIDE_LEFT and false gives SIDE_RIGHT; there is no third outcome.
     */
    private static am_2 a(boolean left) {
        return left ? am_2.SIDE_LEFT : am_2.SIDE_RIGHT;
    }

    /**
     * Segments become groups in input order, and each group's turns keep the order of their
     * maneuvers.
     */
    @Override
    public final as_2<aj_2> a(com.google.android.libraries.navigation.internal.aem.a_2.a_3 guidanceStep) {
        List<com.google.android.libraries.navigation.internal.cu.ag_2> laneGroups = new ArrayList<>();
        for (com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4 segment : guidanceStep.c) {
            List<ai_2> turns = new ArrayList<>();
            // Starting at FORBIDDEN makes the check below run for the first maneuver. If every
            // maneuver maps to FORBIDDEN, the group keeps FORBIDDEN.
            au_2.a_2 status = au_2.a_2.FORBIDDEN;
            for (com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5 maneuver : segment.b) {
                // The group's status comes from the first maneuver that is not forbidden.
                if (status == au_2.a_2.FORBIDDEN) {
                    com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.a_6 recommendationStatusForNumber = com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.a_6.a(maneuver.c);
                    // A number that the lookup does not recognise comes back as null and is
                    // treated as RECOMMENDED before conversion.
                    if (recommendationStatusForNumber == null) {
                        recommendationStatusForNumber = com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.a_6.RECOMMENDED;
                    }
                    status = a(recommendationStatusForNumber);
                }
                com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.c_2 turnDirectionForNumber = com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.c_2.a(maneuver.d);
                // Unknown turn numbers become UNKNOWN, which is then mapped by its ordinal like
                // any other value.
                if (turnDirectionForNumber == null) {
                    turnDirectionForNumber = com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.c_2.UNKNOWN;
                }
                turns.add(a(turnDirectionForNumber));
            }
            // A segment with no maneuvers leaves the turn list empty, so it is dropped rather than
            // producing an empty group.
            if (!turns.isEmpty()) {
                laneGroups.add(new com.google.android.libraries.navigation.internal.cu.ag_2(status, turns));
            }
        }
        // The groups are passed on even when the list is empty; the list-based a then returns its
        // fallback value.
        return a(laneGroups);
    }

    @Override
    public final as_2<aj_2> a(List<com.google.android.libraries.navigation.internal.cu.ag_2> laneGroups) {
        // A fresh converter is made on each call, so lanes from separate calls never mix.
        com.google.android.libraries.navigation.internal.sv.ai_2 converter = new com.google.android.libraries.navigation.internal.sv.j_2();
        // Records whether any group produced at least one row; this decides between the wrapped
        // converter result and the fallback.
        boolean added = false;
        for (com.google.android.libraries.navigation.internal.cu.ag_2 laneGroup : laneGroups) {
            com.google.android.libraries.geo.navcore.ui.header.views.f[][] lanes = com.google.android.libraries.geo.navcore.ui.header.views.d_2.a(laneGroup);
            // Only the first lane of each group is added.
            if (lanes.length > 0) {
                converter.a(a(lanes[0]));
                added = true;
            }
        }
        // When no row was added, converter.a() is never called. The shared aak.a_2.a constant is
        // returned instead, cast through the raw as_2 type to fit the generic return.
        return added ? as_2.b(converter.a()) : (as_2<aj_2>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
    }

    /**
     * Ordinal 0 gives RECOMMENDED, 1 gives ON_ROUTE, 2 gives OFF_ROUTE, and any other ordinal
     * gives FORBIDDEN. For example, ordinal 3 becomes FORBIDDEN, so the step loop keeps looking at
     * later maneuvers.
     */
    private static au_2.a_2 a(com.google.android.libraries.navigation.internal.aem.a_2.a_3.a_4.a_5.a_6 recommendation) {
        int i = recommendation.ordinal();
        if (i == 0) {
            return au_2.a_2.RECOMMENDED;
        }
        if (i == 1) {
            return au_2.a_2.ON_ROUTE;
        }
        if (i != 2) {
            return au_2.a_2.FORBIDDEN;
        }
        return au_2.a_2.OFF_ROUTE;
    }
}
