package com.google.android.libraries.navigation.internal.dd;

import com.google.android.libraries.navigation.internal.guidance2.NoOpMessage;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.Iterator;
import java.util.List;

public final class RouteHelper {
    /** Returns a copy of the input stop with its override cleared. */
    public static Stop clearOverride(Stop stop) {
        return stop.toBuilder().setOverride((NoOpMessage) null).build();
    }

    /**
     * Counts the stops whose isFlagged() is true; an empty list gives 0.
     */
    private static int countFlagged(List<Stop> list) {
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (((Stop) it.next()).isFlagged()) {
                i++;
            }
        }
        return i;
    }

    /** True when more than two of the stops are not flagged. */
    public static boolean hasEnoughUnflagged(List<Stop> list) {
        // For example, five stops with two flagged leave three unflagged, so this returns true;
        // exactly two unflagged returns false.
        return list.size() - countFlagged(list) > 2;
    }
}
