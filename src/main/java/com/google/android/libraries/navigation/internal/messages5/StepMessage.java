/*
 * Defines StepMessage, a message holding a SecondaryHolder.SecondaryPayload named instruction and
 * an int index. Requests reach the single dispatch method a by operation number. Op 1 returns the
 * cached initialization flag, op 2 sets it and op 3 gives the field description. Ops 4 and 5 make
 * a new message or builder, op 6 returns the default instance and op 7 returns the shared parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.SecondaryHolder;

public final class StepMessage
        extends ap_2<StepMessage, StepMessage.Builder>
        implements cl_2 {
    private static volatile ct_2<StepMessage> PARSER;

    public static final StepMessage DEFAULT_INSTANCE = new StepMessage();
    public SecondaryHolder.SecondaryPayload instruction;
    public int index;
    /**
     * Reads 2 before op 2 has run, and op 1 hands that raw byte back to the caller.
     */
    private byte memoizedIsInitialized = 2;

    private StepMessage() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int op, Object arg) {
        // There is no default label: an op of 0, a negative op or an op above 7 skips every case
        // and reaches the throw below the switch.
        switch (op - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // Two entries, the same count as the public fields above.
                Object[] objects = new Object[] {
                        "", ""
                };
                return ap_2.a(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new StepMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while PARSER is still null, and the check is repeated
                // inside it so that racing first calls share one parser.
                ct_2<StepMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StepMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder
            extends ap_2.b_2<StepMessage, Builder>
            implements cl_2 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Must follow the DEFAULT_INSTANCE initializer in source order, or ap_2.a would receive
        // null.
        ap_2.a(StepMessage.class, DEFAULT_INSTANCE);
    }
}
