/*
 * Turns a TurnGuidance into one or more candidate lane layouts, each an array of Turn icons.
 * computeLanes places each counted step in one of seven slots, with right-side turns running from
 * sharp (0) to straight (3) and left-side ones mirrored up to 6. It ORs those slots into a 7-bit
 * mask and takes the precomputed layouts for that mask from TURN_MASKS. buildLane expands each
 * layout slot by slot, reading the slot's 3-bit field and picking the icon from LANE_TABLE, with
 * the first counted step's lane placed first. An empty mask yields a single stub lane instead, and
 * the tables are filled once in the static initializer and only read afterwards.
 */
package com.google.android.libraries.navigation.internal.td;

import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.guidance2.RouteStatusInfo;
import com.google.android.libraries.navigation.internal.guidance2.TurnInfo;
import com.google.android.libraries.navigation.internal.routing4.TurnGuidance;
import com.google.android.libraries.navigation.internal.routing4.TurnStep;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.sv.Side;
import com.google.android.libraries.navigation.internal.sv.Turn;
import com.google.android.libraries.navigation.internal.sv.TurnType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;

public final class LaneGuidanceBuilder {
    // Candidate lane layouts per turn mask; each layout packs a 3-bit LANE_TABLE column for each of the 7 turn slots.
    private static final int[][] TURN_MASKS;
    /**
     * Gives each turn direction its right-side slot; computeLanes mirrors left-side turns to 6
     * minus this value, so slots 0 to 2 hold right-hand turns, 3 holds straight and 4 to 6 hold
     * left-hand turns.
     */
    private static final EnumMap<TurnInfo.TurnDirection, Integer> TURN_PRIORITIES;
    /**
     * Row is the slot and column is the 3-bit field read from a layout; mirrored slots (0 and 6, 1
     * and 5, 2 and 4) share the same icons and buildLane sets the side. computeLanes builds lanes
     * only for nonzero fields, so the null column 0 is never read there.
     */
    private static final TurnType[][] LANE_TABLE = {new TurnType[]{null, TurnType.SHARP_SHORT, TurnType.SHARP, null}, new TurnType[]{null, TurnType.NORMAL_SHORT, TurnType.NORMAL, null}, new TurnType[]{null, null, TurnType.SLIGHT, TurnType.SLIGHT_TALL}, new TurnType[]{null, null, TurnType.STRAIGHT, TurnType.STRAIGHT_TALL}, new TurnType[]{null, null, TurnType.SLIGHT, TurnType.SLIGHT_TALL}, new TurnType[]{null, TurnType.NORMAL_SHORT, TurnType.NORMAL, null}, new TurnType[]{null, TurnType.SHARP_SHORT, TurnType.SHARP, null}};

    static {
        // Indexed by the 7-bit slot mask, so all 128 entries are needed. For example, mask 3
        // (slots 0 and 1) has the single layout 17, octal 021, which gives slot 0 field 1
        // (SHARP_SHORT) and slot 1 field 2 (NORMAL).
        int[][] iArr = new int[128][];
        TURN_MASKS = iArr;
        // Mask 0 means no step was counted; computeLanes returns a stub before reading this
        // layout, and only uses the entry's length of one to size its result.
        iArr[0] = new int[]{0};
        iArr[1] = new int[]{2, 1};
        iArr[2] = new int[]{16, 8};
        iArr[3] = new int[]{17};
        iArr[4] = new int[]{192, 128};
        iArr[5] = new int[]{194, 129};
        iArr[6] = new int[]{208, 136};
        iArr[7] = new int[]{209};
        iArr[8] = new int[]{1536, 1024};
        iArr[9] = new int[]{1538};
        iArr[10] = new int[]{1552};
        iArr[11] = new int[]{1553};
        iArr[12] = new int[]{1664};
        iArr[13] = new int[]{1665};
        iArr[14] = new int[]{1672};
        // A layout can leave one of the mask's slots at zero. Here 1672 is octal 3210, so slot 0
        // is empty and only slots 1 to 3 get lanes (NORMAL_SHORT, SLIGHT, STRAIGHT_TALL), and
        // computeLanes drops it on an active route whose first step is in slot 0.
        iArr[15] = new int[]{1672, 1665, 1553, 209};
        iArr[16] = new int[]{12288, 8192};
        iArr[17] = new int[]{12290, 8194};
        iArr[18] = new int[]{12304, 8208};
        iArr[19] = new int[]{12305, 8209};
        iArr[20] = new int[]{12480, 12416, 8384, 8320};
        iArr[21] = new int[]{12482, 12417, 8386, 8321};
        iArr[22] = new int[]{12496, 12424, 8400, 8328};
        iArr[23] = new int[]{12497, 8401};
        iArr[24] = new int[]{9728};
        iArr[25] = new int[]{9730};
        iArr[26] = new int[]{9744};
        iArr[27] = new int[]{9745};
        iArr[28] = new int[]{9856};
        iArr[29] = new int[]{9857};
        iArr[30] = new int[]{9864};
        iArr[31] = new int[]{9864, 9857, 9745, 12497, 8401};
        iArr[32] = new int[]{65536, 32768};
        iArr[33] = new int[]{65538};
        iArr[34] = new int[]{65552};
        iArr[35] = new int[]{65553};
        iArr[36] = new int[]{65728, 65664};
        iArr[37] = new int[]{65730, 65665};
        iArr[38] = new int[]{65744, 65672};
        iArr[39] = new int[]{65745};
        iArr[40] = new int[]{67072};
        iArr[41] = new int[]{67074};
        iArr[42] = new int[]{67088};
        iArr[43] = new int[]{67089};
        iArr[44] = new int[]{67200};
        iArr[45] = new int[]{67201};
        iArr[46] = new int[]{67208};
        iArr[47] = new int[]{67208, 67201, 67089, 65745};
        iArr[48] = new int[]{77824, 40960};
        iArr[49] = new int[]{77826, 40962};
        iArr[50] = new int[]{77840, 40976};
        iArr[51] = new int[]{77841, 40977};
        iArr[52] = new int[]{78016, 77952, 41152, 41088};
        iArr[53] = new int[]{78018, 77953, 41154, 41089};
        iArr[54] = new int[]{78032, 77960, 41168, 41096};
        iArr[55] = new int[]{78033, 41169};
        iArr[56] = new int[]{42496};
        iArr[57] = new int[]{42498};
        iArr[58] = new int[]{42512};
        iArr[59] = new int[]{42513};
        iArr[60] = new int[]{42624};
        iArr[61] = new int[]{42625};
        iArr[62] = new int[]{42632};
        iArr[63] = new int[]{42632, 42625, 42513, 78033, 41169};
        iArr[64] = new int[]{524288, 262144};
        iArr[65] = new int[]{524290};
        iArr[66] = new int[]{524304};
        iArr[67] = new int[]{524305};
        iArr[68] = new int[]{524480, 524416};
        iArr[69] = new int[]{524482, 524417};
        iArr[70] = new int[]{524496, 524424};
        iArr[71] = new int[]{524497};
        iArr[72] = new int[]{525824};
        iArr[73] = new int[]{525826};
        iArr[74] = new int[]{525840};
        iArr[75] = new int[]{525841};
        iArr[76] = new int[]{525952};
        iArr[77] = new int[]{525953};
        iArr[78] = new int[]{525960};
        iArr[79] = new int[]{525960, 525953, 525841, 524497};
        iArr[80] = new int[]{536576, 270336};
        iArr[81] = new int[]{536578, 270338};
        iArr[82] = new int[]{536592, 270352};
        iArr[83] = new int[]{536593, 270353};
        iArr[84] = new int[]{536768, 536704, 270528, 270464};
        iArr[85] = new int[]{536770, 536705, 270530, 270465};
        iArr[86] = new int[]{536784, 536712, 270544, 270472};
        iArr[87] = new int[]{536785, 270545};
        iArr[88] = new int[]{271872};
        iArr[89] = new int[]{271874};
        iArr[90] = new int[]{271888};
        iArr[91] = new int[]{271889};
        iArr[92] = new int[]{272000};
        iArr[93] = new int[]{272001};
        iArr[94] = new int[]{272008};
        iArr[95] = new int[]{272008, 272001, 271889, 536785, 270545};
        iArr[96] = new int[]{327680};
        iArr[97] = new int[]{327682};
        iArr[98] = new int[]{327696};
        iArr[99] = new int[]{327697};
        iArr[100] = new int[]{327872, 327808};
        iArr[101] = new int[]{327874, 327809};
        iArr[102] = new int[]{327888, 327816};
        iArr[103] = new int[]{327889};
        iArr[104] = new int[]{329216};
        iArr[105] = new int[]{329218};
        iArr[106] = new int[]{329232};
        iArr[107] = new int[]{329233};
        iArr[108] = new int[]{329344};
        iArr[109] = new int[]{329345};
        iArr[110] = new int[]{329352};
        iArr[111] = new int[]{329352, 329345, 329233, 327889};
        iArr[112] = new int[]{339968};
        iArr[113] = new int[]{339970};
        iArr[114] = new int[]{339984};
        iArr[115] = new int[]{339985};
        iArr[116] = new int[]{340160, 340096};
        iArr[117] = new int[]{340162, 340097};
        iArr[118] = new int[]{340176, 340104};
        iArr[119] = new int[]{340177};
        iArr[120] = new int[]{339968, 329216, 271872, 42496};
        iArr[121] = new int[]{339970, 329218, 271874, 42498};
        iArr[122] = new int[]{339984, 329232, 271888, 42512};
        iArr[123] = new int[]{339985, 329233, 271889, 42513};
        iArr[124] = new int[]{340160, 340096, 329344, 272000, 42624};
        iArr[125] = new int[]{340162, 340097, 329345, 272001, 42625};
        iArr[126] = new int[]{340176, 340104, 329352, 272008, 42632};
        iArr[127] = new int[]{340176, 340104, 340162, 340097, 339985, 329352, 329345, 329233, 327889, 272008, 272001, 271889, 536785, 270545, 42632, 42625, 42513, 78033, 41169};
        // SHARP and U_TURN share slot 0 (6 when mirrored), so a kept U-turn occupies a sharp lane
        // whose icon buildLane then swaps. MERGE's -1 is never used as a shift, because
        // computeLanes skips merges before the lookup.
        TURN_PRIORITIES = new EnumMap<>(new CategoryMapBuilder().put(TurnInfo.TurnDirection.STRAIGHT, 3).put(TurnInfo.TurnDirection.SLIGHT, 2).put(TurnInfo.TurnDirection.NORMAL, 1).put(TurnInfo.TurnDirection.SHARP, 0).put(TurnInfo.TurnDirection.U_TURN, 0).put(TurnInfo.TurnDirection.MERGE, -1).build());
    }

    /**
     * Builds the Turn for slot i of layout i2: the slot's 3-bit field picks the LANE_TABLE icon, z
     * becomes the recommended flag, and z2 replaces the icon with UTURN for field 2 or UTURN_SHORT
     * otherwise. Slots above 3 are tagged SIDE_LEFT and the rest SIDE_RIGHT, so straight is marked
     * right. Example: i=1 and i2=17 give (17>>3)&7 = 2, so NORMAL on the right.
     */
    private static Turn buildLane(int i, int i2, boolean z, boolean z2) {
        int i3 = (i2 >> (i * 3)) & 7;
        TurnType turnType = LANE_TABLE[i][i3];
        if (z2) {
            turnType = i3 == 2 ? TurnType.UTURN : TurnType.UTURN_SHORT;
        }
        return Turn.builder().setTurnType(turnType).setSide(i > 3 ? Side.SIDE_LEFT : Side.SIDE_RIGHT).setRecommended(Boolean.valueOf(z)).build();
    }

    /**
     * Fallback result: one non-recommended right-side STUB lane, used when a mask or a layout
     * yields no lanes.
     */
    private static Turn[] buildStubLanes() {
        return new Turn[]{Turn.builder().setTurnType(TurnType.STUB).setSide(Side.SIDE_RIGHT).setRecommended(false).build()};
    }

    /**
     * Returns one Turn array per kept layout, in TURN_MASKS order. The first step that survives
     * filtering is the primary: its lane comes first, and it alone can be recommended or drawn as
     * a U-turn. When the status is RECOMMENDED or ON_ROUTE, layouts without the primary slot are
     * dropped and the result is trimmed.
     */
    public static Turn[][] computeLanes(TurnGuidance turnGuidance) {
        boolean z;
        int i;
        // Marks an active route; it gates keeping a leading U-turn and filtering layouts by the
        // primary slot.
        boolean z2 = turnGuidance.routeStatus == RouteStatusInfo.RouteStatus.RECOMMENDED || turnGuidance.routeStatus == RouteStatusInfo.RouteStatus.ON_ROUTE;
        Iterator<TurnStep> it = turnGuidance.steps.iterator();
        // Stays true until a step is counted, so the first counted step becomes the primary, even
        // if skipped steps come before it in the list.
        boolean z3 = true;
        // A guidance made only of U-turns is shown as a U-turn.
        while (true) {
            // An empty step list also counts as all U-turns; its mask then stays 0 and a stub is
            // returned.
            if (!it.hasNext()) {
                z = true;
                break;
            } else if (it.next().direction != TurnInfo.TurnDirection.U_TURN) {
                z = false;
                break;
            }
        }
        int i3 = 0;
        int i4 = 0;
        for (TurnStep turnStep : turnGuidance.steps) {
            TurnInfo.TurnDirection turnDirection = turnStep.direction;
            // A merge has no slot, so it is logged and skipped and can never become the primary.
            if (turnDirection == TurnInfo.TurnDirection.MERGE) {
                Logger.report("Merge turns should never happen!");
                continue;
            }
            // When U-turns are mixed with other steps, a U-turn is kept only as the first counted
            // step on an active route. That U-turn sets z, so the primary lane gets a U-turn icon
            // and any later U-turns also pass this check.
            if (turnDirection == TurnInfo.TurnDirection.U_TURN && !z) {
                if (!z3 || !z2) {
                    continue;
                }
                z = true;
            }
            int intValue = TURN_PRIORITIES.get(turnDirection).intValue();
            // Mirrors left-side steps: a left SLIGHT (2) becomes slot 4 and a left SHARP or U_TURN
            // becomes slot 6, while STRAIGHT stays at 3.
            if (!turnStep.rightSide) {
                intValue = 6 - intValue;
            }
            // Steps that fall in the same slot set the same bit, so they share one lane.
            i3 |= 1 << intValue;
            if (z3) {
                i4 = intValue;
            }
            z3 = false;
        }
        // For mask 0 this is {0}, which gives turnArr exactly one entry for the stub.
        int[] iArr = TURN_MASKS[i3];
        Turn[][] turnArr = new Turn[iArr.length][];
        if (i3 == 0) {
            Logger.report("Guidance resulted in empty turnMask: %s", turnGuidance.toString());
            turnArr[0] = buildStubLanes();
            return turnArr;
        }
        // Counts the layouts kept so far and serves as the write index into turnArr.
        int i5 = 0;
        for (int i6 : iArr) {
            // On an active route, a layout is kept only if it has a lane in the primary slot i4;
            // otherwise every layout is kept. For mask 15 with the primary in slot 0, 1672 is
            // dropped and three layouts remain.
            if (!z2 || ((7 << (i4 * 3)) & i6) != 0) {
                int i7 = 0;
                // Counts the nonzero 3-bit fields, which is the number of lanes this layout shows.
                for (int i8 = 0; i8 < 7; i8++) {
                    if ((i6 & (7 << (i8 * 3))) != 0) {
                        i7++;
                    }
                }
                if (i7 == 0) {
                    Logger.report("Invalid turn at index %d, attempt=0%o, turnMask=0x%x", Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i3));
                    turnArr[i5] = buildStubLanes();
                } else {
                    turnArr[i5] = new Turn[i7];
                    // The primary lane goes first, recommended only when the status is RECOMMENDED
                    // and drawn as a U-turn when z is set. When the route is inactive and the
                    // layout lacks that slot, filling starts at index 0.
                    if (((7 << (i4 * 3)) & i6) != 0) {
                        turnArr[i5][0] = buildLane(i4, i6, turnGuidance.routeStatus == RouteStatusInfo.RouteStatus.RECOMMENDED, z);
                        i = 1;
                    } else {
                        i = 0;
                    }
                    // The other lanes follow in ascending slot order, from the right-hand sharp
                    // slot toward the left-hand one, and none is recommended or a U-turn.
                    for (int i9 = 0; i9 < 7; i9++) {
                        if (i9 != i4 && (i6 & (7 << (i9 * 3))) != 0) {
                            turnArr[i5][i] = buildLane(i9, i6, false, false);
                            i++;
                        }
                    }
                    // Both counters skip zero fields and the primary slot is counted once, so they
                    // normally agree. A mismatch is only logged, and the array keeps its size.
                    if (i7 != i) {
                        Logger.report("Turn size counter out-of-sync: %d vs %d", Integer.valueOf(i7), Integer.valueOf(i));
                    }
                }
                i5++;
            }
        }
        // Dropped layouts leave null entries at the end of turnArr, and copyOf trims the array to
        // the i5 kept layouts, which is empty if every layout was dropped.
        if (i5 != iArr.length) {
            return Arrays.copyOf(turnArr, i5);
        }
        return turnArr;
    }
}
