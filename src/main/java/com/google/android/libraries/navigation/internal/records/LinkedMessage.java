/*
 * Declares a message type linking a LocationMessage from another package with a SubMessage target,
 * plus an int named bitField0_, all reached through one integer-keyed dispatch method. Its default
 * instance is built in the static initializer and feeds the builder, the default-instance case and
 * the parser. The parser is created lazily under a class lock and shared afterwards.
 */
package com.google.android.libraries.navigation.internal.records;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.location.LocationMessage;

public final class LinkedMessage extends ap_2<LinkedMessage, LinkedMessage.LinkedMessageBuilder> implements cl_2 {
    public static final LinkedMessage DEFAULT_INSTANCE;
    private static volatile ct_2<LinkedMessage> PARSER;
    public int bitField0_;
    public LocationMessage location_;
    /**
     * SubMessage extends ap_2.c_2 rather than ap_2, unlike this class. Both reference fields start
     * null.
     */
    public SubMessage target_;
    private byte memoizedIsInitialized = 2;

    private LinkedMessage() {
    }

    // Dispatches the generated message operation selected by the index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Example: code 2 with a null argument stores 0, and a following code 1 then
                // returns 0 instead of the initial 2.
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Three entries, matching the three public instance fields.
                Object[] objects = {"", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LinkedMessage();
            case 4:
                return new LinkedMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<LinkedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkedMessage.class) {
                        // Re-read inside the lock, because another thread may have stored a parser
                        // between the first check and acquiring the lock.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LinkedMessage defaultInstance = new LinkedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(LinkedMessage.class, defaultInstance);
    }

    public static final class LinkedMessageBuilder extends ap_2.b_2<LinkedMessage, LinkedMessageBuilder> implements cl_2 {
        LinkedMessageBuilder() {
            super(LinkedMessage.DEFAULT_INSTANCE);
        }
    }
}
