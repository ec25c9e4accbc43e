/*
 * Defines the RouteTollInfo message, with its runtime behaviour reached through one switch in a.
 * When the class loads, the static block builds and registers one default instance. Builders and
 * the parser come from that instance, and the parser is created at most once under a class-level
 * lock and then reused.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class RouteTollInfo extends GeneratedMessageLite<RouteTollInfo, RouteTollInfo.RouteTollInfoBuilder> implements MessageLiteOrBuilder {
    /**
     * The object registered in the static block, returned for code 6 and passed to each builder.
     */
    public static final RouteTollInfo DEFAULT_INSTANCE;
    private static volatile Parser<RouteTollInfo> parser;
    public int value;
    public ParkingSessionDetails detail;

    /**
     * Holds 2 until operation 2 runs; afterwards it is 1 if that call's argument was non-null,
     * else 0.
     */
    private byte memoizedInitialized;

    private RouteTollInfo() {
        this.memoizedInitialized = (byte) 2;
    }

    static {
        RouteTollInfo defaultInstance = new RouteTollInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RouteTollInfo.class, defaultInstance);
    }

    // Runtime operations 1..7: read and set the memoized init state, message info, new instance, new builder, default instance, parser.
    @Override
    protected final Object a(int method, Object arg) {
        Object object;
        // Shifting by one means code 1 reads the byte, code 2 writes it, and code 8 or higher
        // throws.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 1:
                object = arg;
                // A null argument stores 0 and any other object stores 1; the value of the object
                // itself is ignored.
                this.memoizedInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new RouteTollInfo();
            case 4:
                return new RouteTollInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once outside the lock; when it is non-null the synchronized block is
                // skipped.
                object = parser;
                if (object == null) {
                    synchronized (RouteTollInfo.class) {
                        Object obj = parser;
                        object = obj;
                        // Re-checked under the lock, so a parser stored by another thread is kept
                        // and not replaced.
                        if (obj == null) {
                            Parser<RouteTollInfo> defaultInstanceParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceParser;
                            object = defaultInstanceParser;
                        }
                    }
                }
                return object;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RouteTollInfoBuilder extends GeneratedMessageLite.Builder<com.google.android.libraries.navigation.internal.messages2.RouteTollInfo, RouteTollInfoBuilder> implements MessageLiteOrBuilder {
        RouteTollInfoBuilder() {
            // Starts each builder from DEFAULT_INSTANCE.
            super(DEFAULT_INSTANCE);
        }
    }
}
