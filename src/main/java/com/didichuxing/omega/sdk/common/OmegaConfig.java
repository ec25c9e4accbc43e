package com.didichuxing.omega.sdk.common;

/** The analytics SDK's switches. */
public final class OmegaConfig {

    /** Whether the SDK's own log lines go to logcat. */
    public static boolean LOG_PRINT = false;
    /** Whether its trace-level lines are printed and handed to the host's logger too. */
    public static boolean SWITCH_PRINT_TRACE_LOG = false;
    /** Set once the SDK is started. */
    public static boolean IS_INIT = false;

    private OmegaConfig() {
    }
}
