/*
 * Pairs each lane turn with a direction class and a side flag, which is true only for the *_RIGHT
 * constants.
 */
package com.google.android.libraries.navigation.internal.su;

import com.google.android.libraries.navigation.internal.guidance2.av_2;
import com.google.android.libraries.navigation.internal.routing4.ai_2;

enum h {
    STRAIGHT(av_2.a_2.STRAIGHT, false),
    SLIGHT_LEFT(av_2.a_2.SLIGHT, false),
    SLIGHT_RIGHT(av_2.a_2.SLIGHT, true),
    NORMAL_LEFT(av_2.a_2.NORMAL, false),
    NORMAL_RIGHT(av_2.a_2.NORMAL, true),
    SHARP_LEFT(av_2.a_2.SHARP, false),
    SHARP_RIGHT(av_2.a_2.SHARP, true),
    U_TURN_LEFT(av_2.a_2.U_TURN, false),
    U_TURN_RIGHT(av_2.a_2.U_TURN, true),
    MERGE_LEFT(av_2.a_2.MERGE, false),
    MERGE_RIGHT(av_2.a_2.MERGE, true);
    
    /**
     * Built once per constant when the enum is initialised; e_2 hands out this same instance on
     * each lookup.
     */
    public final ai_2 l;

    private h(av_2.a_2 direction, boolean rightSide) {
        this.l = new ai_2(direction, rightSide);
    }
}
