/*
 * Abstract base for named algorithms whose static block runs PRNGFixes.apply() once, when the
 * class or any subclass is first initialised.
 */
package com.adyen.threeds2.internal.jose.jwa;

import com.adyen.threeds2.internal.jose.util.PRNGFixes;

public abstract class JsonWebAlgorithm {

    // Counters that only drive the parity check in the static initializer.
    private static int stateSeed = 1;

    private static int stateValue = 0;

    static {
        PRNGFixes.apply();
        int seed = stateSeed;
        int low = seed & 0x6f;
        // The expression equals seed + 0x6f; with seed 1 it gives 112, so stateValue becomes 112
        // and no exception is thrown.
        int sum = ((seed ^ 0x6f | low) << 1) - ((seed | 0x6f) & ~low);
        stateValue = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    public abstract String getName();
}
