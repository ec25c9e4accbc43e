/*
 * Defines a protobuf-lite style message whose only data is a single ItemRef in hint. ProtoMessage
 * reaches its behaviour through dynamicMethod. Indexes 1 to 7 cover the memoized initialization
 * flag, schema info, a new instance or builder, the registered default instance and a parser
 * created once on first request.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteHint extends ProtoMessage<RouteHint, RouteHint.RouteHintBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * A reference field, so it is null on defaultInstance and on every new instance until set.
     */
    public ItemRef hint;

    /**
     * Starts at 2, which case 1 never writes, so it marks that no initialization result has been
     * stored yet.
     */
    private byte memoizedIsInitialized = 2;

    public static final RouteHint defaultInstance = new RouteHint();
    private static volatile Parser2<RouteHint> PARSER;

    static {
        // The field initializer above runs first in source order, so a fully constructed default
        // is what gets registered.
        ProtoMessage.registerDefaultInstance(RouteHint.class, defaultInstance);
    }

    private RouteHint() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Subtracting 1 maps the one-based index onto cases 0 to 6. Anything else throws
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "",
                    ""
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new RouteHint();
            case 4: return new RouteHintBuilder();
            case 5: return defaultInstance;
            case 6: {
                // Reads the volatile field once, then rechecks under the class lock, so concurrent
                // first calls still create only one parser.
                Parser2<RouteHint> defaultParser = PARSER;
                if (defaultParser == null) {
                    synchronized (RouteHint.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class RouteHintBuilder
            extends ProtoMessage.GeneratedBuilder<RouteHint, RouteHintBuilder>
            implements MessageLiteOrBuilder {
        RouteHintBuilder() {
            super(defaultInstance);
        }
    }
}
