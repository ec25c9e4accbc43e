/*
 * Holds four Boleto homepage trigger strings as compile-time constants, reachable statically or
 * through the single INSTANCE object.
 */
package com.didi.payment.utilities;

import org.jetbrains.annotations.NotNull;

public final class BoletoTriggerConstants {
    @NotNull
    public static final BoletoTriggerConstants INSTANCE = new BoletoTriggerConstants();

    @NotNull
    public static final String BOLETO_HOME = "boleto_homepage_sw";

    @NotNull
    public static final String BOLETO_SCAN = "boleto_homepage_scan_ck";

    @NotNull
    public static final String BOLETO_MANUAL_INPUT = "boleto_homepage_input_ck";

    @NotNull
    public static final String BOLETO_DDA_ACTIVATE = "boleto_homepage_activeDDA_ck";

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private BoletoTriggerConstants() {
    }
}
