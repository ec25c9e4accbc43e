/*
 * Defines a protobuf-lite style message whose single field is an ItemRef named summary. Like the
 * package's other messages, dynamicMethod maps one-based indexes to flag access, schema info,
 * instance and builder creation, the shared default and a lazily built, class-locked parser.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteSummary extends ProtoMessage<RouteSummary, RouteSummary.RouteSummaryBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * Java leaves this null on new instances and on defaultInstance.
     */
    public ItemRef summary;

    /**
     * Starting at 2, a value case 1 never stores, lets case 0 report that no result has been
     * recorded yet.
     */
    private byte memoizedIsInitialized = 2;

    public static final RouteSummary defaultInstance = new RouteSummary();
    private static volatile Parser2<RouteSummary> PARSER;

    static {
        // Runs after defaultInstance is assigned because static initialization follows source
        // order.
        ProtoMessage.registerDefaultInstance(RouteSummary.class, defaultInstance);
    }

    private RouteSummary() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Subtracting 1 maps index 1 to case 0 and index 7 to case 6. Everything else throws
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
            case 3: return new RouteSummary();
            case 4: return new RouteSummaryBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<RouteSummary> defaultParser = PARSER;
                if (defaultParser == null) {
                    // Double-checked locking on the volatile PARSER: only the first caller that
                    // finds it null under the lock creates the parser.
                    synchronized (RouteSummary.class) {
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

    public static final class RouteSummaryBuilder
            extends ProtoMessage.GeneratedBuilder<RouteSummary, RouteSummaryBuilder>
            implements MessageLiteOrBuilder {
        RouteSummaryBuilder() {
            super(defaultInstance);
        }
    }
}
