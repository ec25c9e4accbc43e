/*
 * Uses the same scheme without AUTO: M, KM, Mi and YARD map to 1 to 4, so AUTO and any other
 * constant stay 0.
 */
package ui.distance;

import com.global.didi.elvish.DistanceStyle;

public final class DistanceStyleSwitchMapLite {

    public static final int[] $SwitchMap$com$global$didi$elvish$DistanceStyle = new int[DistanceStyle.values().length];

    static {
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.M.ordinal()] = 1;
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.KM.ordinal()] = 2;
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.Mi.ordinal()] = 3;
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.YARD.ordinal()] = 4;
    }
}
