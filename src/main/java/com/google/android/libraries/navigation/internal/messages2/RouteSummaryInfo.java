/*
 * Defines the RouteSummaryInfo message, which extends ExtendableMessage rather than
 * GeneratedMessageLite directly, with ExtendableBuilder as its builder. A default instance is
 * created and registered at class load. The dispatch method a handles codes 1 to 7 for memoized
 * state, message info, new instances and builders, the shared default and a lazily cached parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class RouteSummaryInfo extends GeneratedMessageLite.ExtendableMessage<RouteSummaryInfo, RouteSummaryInfo.RouteSummaryInfoBuilder> {
    public static final RouteSummaryInfo DEFAULT_INSTANCE;
    /**
     * Null until the first code-7 call; volatile so the unlocked read sees a parser that another
     * thread finished building.
     */
    private static volatile Parser<RouteSummaryInfo> parser;
    public int value;
    public ParkingSessionDetails detail;

    /**
     * The constructor sets 2; operation 2 sets 1 or 0 depending on whether arg is non-null.
     */
    private byte memoizedInitialized;

    private RouteSummaryInfo() {
        this.memoizedInitialized = (byte) 2;
    }

    static {
        RouteSummaryInfo defaultInstance = new RouteSummaryInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RouteSummaryInfo.class, defaultInstance);
    }

    // Runtime operations 1..7: read and set the memoized init state, message info, new instance, new builder, default instance, parser.
    @Override
    protected final Object a(int method, Object arg) {
        Object object;
        // Maps code n to case n-1; for example code 7 gives case 6, the parser.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 1:
                object = arg;
                this.memoizedInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                // Each call returns a new RouteSummaryInfo; the shared default is returned by case
                // 5 instead.
                return new RouteSummaryInfo();
            case 4:
                return new RouteSummaryInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                object = parser;
                if (object == null) {
                    synchronized (RouteSummaryInfo.class) {
                        Object obj = parser;
                        object = obj;
                        // The second null test under the lock means threads that arrive together
                        // still share a single parser.
                        if (obj == null) {
                            Parser<RouteSummaryInfo> defaultInstanceParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceParser;
                            object = defaultInstanceParser;
                        }
                    }
                }
                return object;
            default:
                // Any code outside 1 to 7 throws.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Extendable builder, started from the shared default instance.
     */
    public static final class RouteSummaryInfoBuilder extends GeneratedMessageLite.ExtendableBuilder<com.google.android.libraries.navigation.internal.messages2.RouteSummaryInfo, RouteSummaryInfoBuilder> {
        RouteSummaryInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
