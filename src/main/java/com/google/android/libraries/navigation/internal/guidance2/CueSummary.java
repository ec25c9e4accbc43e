/*
 * Defines a message holding a RouteOptions named destination and a DirectionsRequest named origin,
 * both null in a new instance. Unlike the simpler messages, it keeps a memoized byte that
 * dynamicMethod reports for code 1 and sets for code 2. Code 2 stores 1 when obj is non-null and 0
 * when it is null. The rest follows the shared pattern: a default instance built and registered in
 * the static block, a builder seeded from it, and a parser created once under the class lock.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CueSummary extends ProtoMessage<CueSummary, CueSummary.CueSummaryBuilder> implements MessageLiteOrBuilder {;
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        boolean z = true;
        switch (i - 1) {
            case 0:
                // Returns the stored byte, which stays 2 until a code-2 request stores 0 or 1.
                return (byte) this.memoizedIsInitialized;
            case 1:
                if (obj == null) {
                    z = false;
                }
                // For example, a non-null obj stores 1 and a null obj stores 0, replacing the
                // initial 2.
                this.memoizedIsInitialized = (byte) (z ? 1 : 0);
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CueSummary();
            case 4:
                return new CueSummaryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser = PARSER;
                if (parser == null) {
                    synchronized (CueSummary.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class CueSummaryBuilder extends ProtoMessage.GeneratedBuilder<CueSummary, CueSummaryBuilder> implements MessageLiteOrBuilder {
        CueSummaryBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final CueSummary DEFAULT_INSTANCE;
    private static volatile Parser2<CueSummary> PARSER;
    /**
     * Starts at 2, a value that neither code-2 outcome produces, so code 1 can show that nothing
     * has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
    public int bitField0;
    public RouteOptions destination;
    public DirectionsRequest origin;
    static {
        CueSummary defaultInstance = new CueSummary();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(CueSummary.class, defaultInstance);
    }
    private CueSummary() {
    }
}
