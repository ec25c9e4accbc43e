/*
 * Turns an origin step (bg_2) into an ap_2 maneuver description by choosing one ar_2 value from
 * four of the step's fields. The public a reads the maneuver type, rotation, turn class and side
 * from the step. It replaces a null rotation with NONE, passes the four values to the private
 * decision tree, and wraps the result with the ap_2 builder. The tree switches first on the
 * maneuver type's ordinal and then, only where that type needs it, on the rotation, turn or side
 * ordinals. Unlisted combinations end in ar_2.UNKNOWN, except for the merge and destination
 * fallbacks.
 */
package com.google.android.libraries.navigation.internal.su;

import com.google.android.libraries.navigation.internal.guidance2.ax_2;
import com.google.android.libraries.navigation.internal.guidance2.bw_2;
import com.google.android.libraries.navigation.internal.routing4.bg_2;
import com.google.android.libraries.navigation.internal.sv.ap_2;
import com.google.android.libraries.navigation.internal.sv.ar_2;

public final class i_2 implements com.google.android.libraries.navigation.internal.ss.e_2 {
    /**
     * Resolves the maneuver by nested ordinal switches and never returns null, since every inner
     * switch has a default. rotationType is read only for types 15, 16 and 17, and turn only for
     * types 5, 8, 9 and 17. side is read in the left/right branches. turn and side are
     * dereferenced with ordinal() without a check, so they must be non-null whenever those
     * branches are reached.
     */
    private static ar_2 a(com.google.android.libraries.navigation.internal.acd.h maneuverType, ax_2.e_2 rotationType, bw_2.i_2 turn, bw_2.h side) {
        // Types 1, 2, 3, 12 and 13 map directly with no further input. Types 0, 4, 6, 14, 18 to 28
        // and anything above 29 reach the default and give UNKNOWN.
        switch (maneuverType.ordinal()) {
            case 1:
                return ar_2.DEPART;
            case 2:
                return ar_2.NAME_CHANGE;
            case 3:
                return ar_2.STRAIGHT;
            // Type 5 picks first by turn ordinal 1 to 6, then by side: side ordinal 0 gives the
            // left variant, 1 the right, and other side ordinals give UNKNOWN.
            case 5:
                switch (turn.ordinal()) {
                    case 1:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.TURN_SLIGHT_LEFT;
                            case 1:
                                return ar_2.TURN_SLIGHT_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 2:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.TURN_NORMAL_LEFT;
                            case 1:
                                return ar_2.TURN_NORMAL_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 3:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.TURN_SHARP_LEFT;
                            case 1:
                                return ar_2.TURN_SHARP_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // Turn ordinal 4 differs from its neighbours: side ordinal 2 gives STRAIGHT
                    // instead of UNKNOWN. So type 5, turn 4, side 2 returns ar_2.STRAIGHT, while
                    // side 3 returns UNKNOWN.
                    case 4:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.KEEP_LEFT;
                            case 1:
                                return ar_2.KEEP_RIGHT;
                            case 2:
                                return ar_2.STRAIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 5:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.U_TURN_LEFT;
                            case 1:
                                return ar_2.U_TURN_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // Turn ordinal 6 ignores side entirely and returns STRAIGHT.
                    case 6:
                        return ar_2.STRAIGHT;
                    // Turn ordinal 0 and any ordinal above 6 give UNKNOWN without looking at side.
                    default:
                        return ar_2.UNKNOWN;
                }
            // Type 7 consults only side: 0 gives U_TURN_LEFT and 1 gives U_TURN_RIGHT. turn is
            // never read here, yet the results match those of type 5 with turn ordinal 5.
            case 7:
                switch (side.ordinal()) {
                    case 0:
                        return ar_2.U_TURN_LEFT;
                    case 1:
                        return ar_2.U_TURN_RIGHT;
                    default:
                        return ar_2.UNKNOWN;
                }
            // Type 8 mirrors the type 5 layout with ON_RAMP results and the same turn and side
            // ordinals; for example, turn 3, side 1 gives ON_RAMP_SHARP_RIGHT.
            case 8:
                switch (turn.ordinal()) {
                    case 1:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.ON_RAMP_SLIGHT_LEFT;
                            case 1:
                                return ar_2.ON_RAMP_SLIGHT_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 2:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.ON_RAMP_NORMAL_LEFT;
                            case 1:
                                return ar_2.ON_RAMP_NORMAL_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 3:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.ON_RAMP_SHARP_LEFT;
                            case 1:
                                return ar_2.ON_RAMP_SHARP_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // Unlike type 5, this keep branch has no side-2 case, so side ordinal 2 yields
                    // UNKNOWN rather than STRAIGHT.
                    case 4:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.ON_RAMP_KEEP_LEFT;
                            case 1:
                                return ar_2.ON_RAMP_KEEP_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 5:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.ON_RAMP_U_TURN_LEFT;
                            case 1:
                                return ar_2.ON_RAMP_U_TURN_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // Turn ordinal 6 returns plain STRAIGHT, not an ON_RAMP value.
                    case 6:
                        return ar_2.STRAIGHT;
                    default:
                        return ar_2.UNKNOWN;
                }
            // Type 9 follows the same turn and side layout with OFF_RAMP results; for example,
            // turn 1, side 0 gives OFF_RAMP_SLIGHT_LEFT.
            case 9:
                switch (turn.ordinal()) {
                    case 1:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.OFF_RAMP_SLIGHT_LEFT;
                            case 1:
                                return ar_2.OFF_RAMP_SLIGHT_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 2:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.OFF_RAMP_NORMAL_LEFT;
                            case 1:
                                return ar_2.OFF_RAMP_NORMAL_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 3:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.OFF_RAMP_SHARP_LEFT;
                            case 1:
                                return ar_2.OFF_RAMP_SHARP_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // As with on-ramps, side ordinal 2 has no case here and falls to UNKNOWN.
                    case 4:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.OFF_RAMP_KEEP_LEFT;
                            case 1:
                                return ar_2.OFF_RAMP_KEEP_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    case 5:
                        switch (side.ordinal()) {
                            case 0:
                                return ar_2.OFF_RAMP_U_TURN_LEFT;
                            case 1:
                                return ar_2.OFF_RAMP_U_TURN_RIGHT;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // As in the other two turn-based types, ordinal 6 yields plain STRAIGHT.
                    case 6:
                        return ar_2.STRAIGHT;
                    default:
                        return ar_2.UNKNOWN;
                }
            // Type 10 depends on side alone; turn and rotation are not read.
            case 10:
                switch (side.ordinal()) {
                    case 0:
                        return ar_2.FORK_LEFT;
                    case 1:
                        return ar_2.FORK_RIGHT;
                    default:
                        return ar_2.UNKNOWN;
                }
            // Type 11 also depends on side alone.
            case 11:
                switch (side.ordinal()) {
                    case 0:
                        return ar_2.MERGE_LEFT;
                    case 1:
                        return ar_2.MERGE_RIGHT;
                    default:
                        // Unlike most side switches, an unlisted side ordinal here gives the
                        // generic MERGE rather than UNKNOWN, so any side value still yields a
                        // merge result.
                        return ar_2.MERGE;
                }
            case 12:
                return ar_2.FERRY_BOAT;
            case 13:
                return ar_2.FERRY_TRAIN;
            // Types 15 and 16 depend only on rotation: ordinal 1 gives the CW value and ordinal 2
            // the CCW value.
            case 15:
                switch (rotationType.ordinal()) {
                    case 1:
                        return ar_2.ROUNDABOUT_ENTER_CW;
                    case 2:
                        return ar_2.ROUNDABOUT_ENTER_CCW;
                    // Rotation ordinal 0 and anything above 2 give UNKNOWN. Because the caller
                    // replaces a null rotation with NONE, rotation is never null here when reached
                    // from a(bg_2).
                    default:
                        return ar_2.UNKNOWN;
                }
            case 16:
                switch (rotationType.ordinal()) {
                    case 1:
                        return ar_2.ROUNDABOUT_EXIT_CW;
                    case 2:
                        return ar_2.ROUNDABOUT_EXIT_CCW;
                    default:
                        return ar_2.UNKNOWN;
                }
            // Type 17 combines all three inputs: rotation chooses CW (1) or CCW (2), turn chooses
            // the exit angle, and side splits slight, normal and sharp exits. For example,
            // rotation 2, turn 3, side 1 gives ROUNDABOUT_ENTER_AND_EXIT_CCW_SHARP_RIGHT.
            case 17:
                switch (rotationType.ordinal()) {
                    case 1:
                        switch (turn.ordinal()) {
                            case 1:
                                switch (side.ordinal()) {
                                    case 0:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_SLIGHT_LEFT;
                                    case 1:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_SLIGHT_RIGHT;
                                    default:
                                        return ar_2.UNKNOWN;
                                }
                            case 2:
                                switch (side.ordinal()) {
                                    case 0:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_NORMAL_LEFT;
                                    case 1:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_NORMAL_RIGHT;
                                    default:
                                        return ar_2.UNKNOWN;
                                }
                            case 3:
                                switch (side.ordinal()) {
                                    case 0:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_SHARP_LEFT;
                                    case 1:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_SHARP_RIGHT;
                                    default:
                                        return ar_2.UNKNOWN;
                                }
                            // Turn ordinals 4 and 6 share the STRAIGHT result here without reading
                            // side, unlike type 5, where ordinal 4 still depends on side.
                            case 4:
                            case 6:
                                return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_STRAIGHT;
                            // Turn ordinal 5 gives the U-turn value whatever the side.
                            case 5:
                                return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CW_U_TURN;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // The CCW branch repeats the CW layout case for case, with CCW results.
                    case 2:
                        switch (turn.ordinal()) {
                            case 1:
                                switch (side.ordinal()) {
                                    case 0:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_SLIGHT_LEFT;
                                    case 1:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_SLIGHT_RIGHT;
                                    default:
                                        return ar_2.UNKNOWN;
                                }
                            case 2:
                                switch (side.ordinal()) {
                                    case 0:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_NORMAL_LEFT;
                                    case 1:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_NORMAL_RIGHT;
                                    default:
                                        return ar_2.UNKNOWN;
                                }
                            case 3:
                                switch (side.ordinal()) {
                                    case 0:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_SHARP_LEFT;
                                    case 1:
                                        return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_SHARP_RIGHT;
                                    default:
                                        return ar_2.UNKNOWN;
                                }
                            case 4:
                            case 6:
                                return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_STRAIGHT;
                            case 5:
                                return ar_2.ROUNDABOUT_ENTER_AND_EXIT_CCW_U_TURN;
                            default:
                                return ar_2.UNKNOWN;
                        }
                    // Any rotation ordinal other than 1 or 2 gives UNKNOWN before turn or side is
                    // read, so their values do not matter in that case.
                    default:
                        return ar_2.UNKNOWN;
                }
            // Type 29 picks by side and, like merge, falls back to the generic DESTINATION instead
            // of UNKNOWN for any other side ordinal.
            case 29:
                switch (side.ordinal()) {
                    case 0:
                        return ar_2.DESTINATION_LEFT;
                    case 1:
                        return ar_2.DESTINATION_RIGHT;
                    default:
                        return ar_2.DESTINATION;
                }
            default:
                return ar_2.UNKNOWN;
        }
    }

    /**
     * Takes the maneuver type from origin.d, the turn from origin.f and the side from origin.e,
     * and sets just the chosen ar_2 value on a fresh ap_2 builder.
     */
    @Override
    public final ap_2 a(bg_2 origin) {
        // A null rotation is replaced with NONE so that the roundabout branches can call ordinal()
        // on it; the other three fields are passed as they are.
        ax_2.e_2 rotation = origin.G != null ? origin.G : ax_2.e_2.NONE;
        return ap_2.b().a(a(origin.d, rotation, origin.f, origin.e)).a();
    }
}
