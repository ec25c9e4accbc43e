/*
 * Stand-in for Alibaba's Patrons (com.alibaba:patrons, not served by the registry reachable here),
 * which shrinks the region the VM reserves for the Java heap from native code. That native work is
 * not rebuilt: init answers that nothing was installed.
 * Called members only.
 */
package com.alibaba.android.patronus;

import android.content.Context;

public final class Patrons {

    /** init's answer: the heap shrink is not installed here. */
    public static final int NOT_INSTALLED = -1;

    private Patrons() {
    }

    public static int init(Context context, PatronsConfig config) {
        return NOT_INSTALLED;
    }

    public static final class PatronsConfig {
        /** Seconds between two checks. */
        public int periodOfCheck;
        /** Share of the reserved region in use above which it is shrunk. */
        public float periodOfShrink;
        /** Size in MB below which the region is not shrunk. */
        public int lowerLimit;
        /** MB taken off at each shrink. */
        public int shrinkStep;
    }
}
