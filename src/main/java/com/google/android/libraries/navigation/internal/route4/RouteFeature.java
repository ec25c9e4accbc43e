/*
 * Defines a lite protocol-buffer message that holds a MapMessage reference named options and an
 * int flags value, together with its builder. dynamicMethod answers seven numbered requests: it
 * reads or records an initialization byte and returns message info, a new instance, a builder, the
 * shared default instance, or a parser that is created once and cached. The static block must
 * create and register the default instance before any builder or parser is requested, because both
 * start from it.
 */
package com.google.android.libraries.navigation.internal.route4;

import com.google.android.libraries.navigation.internal.messages4.MapMessage;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RouteFeature extends GeneratedMessageLite<RouteFeature, RouteFeature.RouteFeatureBuilder> implements MessageLiteOrBuilder {
    public MapMessage options;
    public int flags;

    public static final RouteFeature DEFAULT_INSTANCE;
    private static volatile Parser<RouteFeature> PARSER;
    /**
     * Starts at 2, a value that case 1 never stores, so it stays distinct from both recorded
     * outcomes until the first store.
     */
    private byte memoizedIsInitialized = 2;

    private RouteFeature() {}

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Shifts the 1-based selector to 0-based cases: i = 1 reaches case 0 and i = 7 reaches
        // case 6, while i = 0 or i = 8 falls to default and throws.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 1 when obj is non-null and 0 when it is null, without looking at the
                // argument's contents.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RouteFeature();
            case 4:
                return new RouteFeatureBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read serves the common case without a lock,
                // and the recheck under the class lock means at most one parser is ever stored,
                // even when threads race on first use.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RouteFeature.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder for RouteFeature.
     */
    public static final class RouteFeatureBuilder extends GeneratedMessageLite.Builder<RouteFeature, RouteFeatureBuilder> implements MessageLiteOrBuilder {
        RouteFeatureBuilder() {
            // Each builder starts from the shared default instance, and reading
            // RouteFeature.DEFAULT_INSTANCE triggers class initialization, so the field is set by
            // then.
            super(RouteFeature.DEFAULT_INSTANCE);
        }
    }

    static {
        // Creates the instance before registering it, so lookups by class find the same fully
        // built object that DEFAULT_INSTANCE holds.
        RouteFeature defaultInstance = new RouteFeature();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RouteFeature.class, defaultInstance);
    }
}
