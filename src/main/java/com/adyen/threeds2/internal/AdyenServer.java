/*
 * Holds one shared INSTANCE and a public certificate string constant. The static block creates the
 * instance and sets the private cancel counter from dispatchDisplayHint.
 */
package com.adyen.threeds2.internal;

import org.jetbrains.annotations.NotNull;

public final class AdyenServer {
    @NotNull
    public static final String ADYEN_SERVER_CERTIFICATE
            = "";
    private static int dispatchDisplayHint;
    @NotNull
    public static final AdyenServer INSTANCE;
    private static int cancel;

    private AdyenServer() {
    }

    static {
        cancel = 1;
        INSTANCE = new AdyenServer();
        int seed = dispatchDisplayHint;
        // The bit expression works out to seed + 89. Seed is still the default 0 here, so mixed is
        // 89 and cancel becomes 89 % 128 = 89.
        int mixed = (((seed ^ 89) | (seed & 89)) << 1) - ((~seed & 89) | (seed & -90));
        cancel = mixed % 128;
        if ((mixed % 2 == 0 ? 71 : 89) != 89) {
            try {
                int quotient = 14 / 0;
            } catch (Throwable d) {
                throw d;
            }
        }
    }

}
