/*
 * Defines the RouteTrafficInfo message, whose runtime hooks are gathered in the dispatch method a
 * and chosen by codes 1 to 7. A shared default instance is made and registered once when the class
 * loads. The builder and the lazily created parser both take that instance, and the parser is
 * cached in a volatile field after first creation.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class RouteTrafficInfo extends GeneratedMessageLite<RouteTrafficInfo, RouteTrafficInfo.RouteTrafficInfoBuilder> implements MessageLiteOrBuilder {
    public static final RouteTrafficInfo DEFAULT_INSTANCE;
    /**
     * Lazily created parser; writes happen only inside the class lock in operation 7.
     */
    private static volatile Parser<RouteTrafficInfo> parser;
    public int value;
    public ParkingSessionDetails detail;

    private byte memoizedInitialized;

    /**
     * Private; within this file new objects come from the static block and from operation 4.
     */
    private RouteTrafficInfo() {
        this.memoizedInitialized = (byte) 2;
    }

    static {
        RouteTrafficInfo defaultInstance = new RouteTrafficInfo();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is already set here, so the field and the registered object match.
        GeneratedMessageLite.registerDefaultInstance(RouteTrafficInfo.class, defaultInstance);
    }

    // Runtime operations 1..7: read and set the memoized init state, message info, new instance, new builder, default instance, parser.
    @Override
    protected final Object a(int method, Object arg) {
        Object object;
        // Example: code 1 gives case 0 and returns the boxed memoized byte, which is 2 for an
        // instance that operation 2 has not yet touched.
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
                return new RouteTrafficInfo();
            case 4:
                return new RouteTrafficInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                object = parser;
                if (object == null) {
                    // The class lock is shared by every caller, so parser creation cannot run
                    // twice at once.
                    synchronized (RouteTrafficInfo.class) {
                        Object obj = parser;
                        object = obj;
                        if (obj == null) {
                            Parser<RouteTrafficInfo> defaultInstanceParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceParser;
                            object = defaultInstanceParser;
                        }
                    }
                }
                // Returns either the parser that already existed or the one just created.
                return object;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RouteTrafficInfoBuilder extends GeneratedMessageLite.Builder<com.google.android.libraries.navigation.internal.messages2.RouteTrafficInfo, RouteTrafficInfoBuilder> implements MessageLiteOrBuilder {
        RouteTrafficInfoBuilder() {
            // Builder over the shared default instance.
            super(DEFAULT_INSTANCE);
        }
    }
}
