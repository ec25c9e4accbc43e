/*
 * Defines the RouteLaneInfo message type. The static initializer creates one default instance and
 * registers it with GeneratedMessageLite. The runtime then calls the method a with codes 1 to 7 to
 * read or set the memoized state, get message info, create an instance or builder, fetch the
 * default instance, or obtain a parser that is created lazily once.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class RouteLaneInfo extends GeneratedMessageLite<RouteLaneInfo, RouteLaneInfo.RouteLaneInfoBuilder> implements MessageLiteOrBuilder {
    /**
     * Created and registered in the static block; operation 6 and every builder refer to this same
     * object.
     */
    public static final RouteLaneInfo DEFAULT_INSTANCE;
    /**
     * Null until operation 7 first runs; the assignment happens under the class lock.
     */
    private static volatile Parser<RouteLaneInfo> parser;
    public int value;
    public ParkingSessionDetails detail;

    private byte memoizedInitialized;

    private RouteLaneInfo() {
        // 2 marks the state as not yet memoized; operation 2 later stores 0 or 1.
        this.memoizedInitialized = (byte) 2;
    }

    static {
        RouteLaneInfo defaultInstance = new RouteLaneInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RouteLaneInfo.class, defaultInstance);
    }

    // Runtime operations 1..7: read and set the memoized init state, message info, new instance, new builder, default instance, parser.
    @Override
    protected final Object a(int method, Object arg) {
        Object object;
        // Subtracting one maps codes 1..7 onto cases 0..6, so a code of 0 lands on default and
        // throws.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            case 1:
                object = arg;
                // Only the nullness of arg matters here: any non-null object stores 1, null stores
                // 0.
                this.memoizedInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new RouteLaneInfo();
            case 4:
                return new RouteLaneInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                object = parser;
                if (object == null) {
                    // Locks on the class object so every instance's call shares one lock for
                    // creating the parser.
                    synchronized (RouteLaneInfo.class) {
                        Object obj = parser;
                        object = obj;
                        if (obj == null) {
                            Parser<RouteLaneInfo> defaultInstanceParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    /**
     * Every RouteLaneInfoBuilder is constructed over DEFAULT_INSTANCE.
     */
    public static final class RouteLaneInfoBuilder extends GeneratedMessageLite.Builder<com.google.android.libraries.navigation.internal.messages2.RouteLaneInfo, RouteLaneInfoBuilder> implements MessageLiteOrBuilder {
        RouteLaneInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
