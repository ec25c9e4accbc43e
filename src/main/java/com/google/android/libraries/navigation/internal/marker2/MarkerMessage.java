/*
 * Declares a field-less message type whose dispatch method answers code 1 with a fixed 1 and
 * ignores code 2, so it keeps no per-instance state. Unlike most message types here, it has no
 * memo byte. The default instance is built in the static initializer and reused by the builder and
 * the parser. The parser is built lazily, once.
 */
package com.google.android.libraries.navigation.internal.marker2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class MarkerMessage extends ap_2<MarkerMessage, MarkerMessage.MarkerMessageBuilder> implements cl_2 {
    public static final MarkerMessage DEFAULT_INSTANCE;
    private static volatile ct_2<MarkerMessage> PARSER;

    private MarkerMessage() {
    }

    // Dispatches the generated message operation selected by the index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Constant answer: code 1 yields 1 whatever was passed earlier with code 2.
                return (byte) 1;
            case 1:
                // Drops arg0 and stores nothing, so a later code 1 still returns 1.
                return null;
            case 2:
                Object[] objects = new Object[0];
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MarkerMessage();
            case 4:
                return new MarkerMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying the volatile field into a local means that once the parser is set, the
                // common path costs one volatile read and takes no lock.
                ct_2<MarkerMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MarkerMessage.class) {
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
        MarkerMessage defaultInstance = new MarkerMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(MarkerMessage.class, defaultInstance);
    }

    public static final class MarkerMessageBuilder extends ap_2.b_2<MarkerMessage, MarkerMessageBuilder> implements cl_2 {
        MarkerMessageBuilder() {
            super(MarkerMessage.DEFAULT_INSTANCE);
        }
    }
}
