package com.google.android.libraries.navigation.internal.labels;

/**
 * Int constants for the phases of a label pass.
 */
final class LabelPhase {
    /**
     * Phases are numbered from 1 in pass order, so 0 matches no phase.
     */
    public static final int STATE_NEW = 0x00000001;
    public static final int STATE_ACTIVE = 0x00000002;
    public static final int STATE_COMPLETE = 0x00000003;

    // All phases in order.
    private static final int[] STATES = buildStates();

    private static int[] buildStates() {
        return new int[]{STATE_NEW, STATE_ACTIVE, STATE_COMPLETE};
    }
}
