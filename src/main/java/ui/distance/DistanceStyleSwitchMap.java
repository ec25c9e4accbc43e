/*
 * An array sized to all DistanceStyle constants maps each ordinal to a small case number used for
 * switching. AUTO through YARD get 1 to 5, and any other constant stays 0.
 */
package ui.distance;

import com.global.didi.elvish.DistanceStyle;

public final class DistanceStyleSwitchMap {

    public static final int[] $SwitchMap$com$global$didi$elvish$DistanceStyle = new int[DistanceStyle.values().length];

    static {
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.AUTO.ordinal()] = 1;
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.M.ordinal()] = 2;
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.KM.ordinal()] = 3;
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.Mi.ordinal()] = 4;
        $SwitchMap$com$global$didi$elvish$DistanceStyle[DistanceStyle.YARD.ordinal()] = 5;
    }
}
