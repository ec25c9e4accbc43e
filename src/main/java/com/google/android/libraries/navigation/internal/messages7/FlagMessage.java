/*
 * Defines a field-less message type that, unlike its siblings, keeps a per-instance byte returned
 * for code 1 and written by code 2. The remaining codes of a(int, Object) return the empty schema
 * array, new instances and builders, the default instance, or a lazily created parser. The static
 * block passes the class and its default instance to the static a.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class FlagMessage extends ap_2<FlagMessage, FlagMessage.FlagMessageBuilder> implements cl_2 {
    public static final FlagMessage defaultInstance = new FlagMessage();
    private static volatile ct_2<FlagMessage> PARSER;
    /**
     * Starts at 2, a value case 1 never writes, so 2 marks an instance whose flag has not been set
     * yet.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // A null arg stores 0 and any other arg stores 1. For example, a(2, null) makes
                // a(1, null) return 0 afterwards.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = new Object[0];
                return a(defaultInstance, "", objects);
            case 3:
                return new FlagMessage();
            case 4:
                return new FlagMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The local copy and the re-read under the class lock keep racing first calls from
                // storing two parsers.
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FlagMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private FlagMessage() {
    }

    static {
        // Runs once on class load, after defaultInstance exists.
        a(FlagMessage.class, defaultInstance);
    }

    public static final class FlagMessageBuilder extends ap_2.b_2<FlagMessage, FlagMessage.FlagMessageBuilder> implements cl_2 {
        FlagMessageBuilder() {
            super(FlagMessage.defaultInstance);
        }
    }
}
