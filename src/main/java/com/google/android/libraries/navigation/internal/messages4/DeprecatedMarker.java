/*
 * Defines a deprecated message type with no fields of its own; DeprecatedPair uses it for its two
 * halves. A single dispatch method serves generic requests by code: init-state memo, empty message
 * info, new instances, builders, the shared default instance and a parser created on first
 * request. The static block must finish before a builder can be made, since each builder starts
 * from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

@Deprecated
public final class DeprecatedMarker extends GeneratedMessageLite<DeprecatedMarker, DeprecatedMarker.DeprecatedMarkerBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<DeprecatedMarker> PARSER;
    public static final DeprecatedMarker DEFAULT_INSTANCE;
    /**
     * Case 2 stores only 0 or 1, so the starting value 2 marks an instance whose state has not
     * been recorded.
     */
    private byte memoizedIsInitialized = 2;

    public static final class DeprecatedMarkerBuilder extends GeneratedMessageLite.Builder<DeprecatedMarker, DeprecatedMarkerBuilder> implements MessageLiteOrBuilder {
        DeprecatedMarkerBuilder() {
            super(DeprecatedMarker.DEFAULT_INSTANCE);
        }
    }

    private DeprecatedMarker() {
    }

    // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke) {
            case 1:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // Any non-null argument records 1, whatever its value; null records 0.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DeprecatedMarker();
            case 5:
                return new DeprecatedMarkerBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Copying the volatile field into a local lets the common path, where the parser
                // already exists, read it only once.
                Parser<DeprecatedMarker> parser = PARSER;
                if (parser == null) {
                    synchronized (DeprecatedMarker.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        DeprecatedMarker defaultInstance = new DeprecatedMarker();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DeprecatedMarker.class, defaultInstance);
    }
}
