/*
 * Defines a protobuf-lite style message holding one ItemRef in origin. Its dynamicMethod serves
 * seven one-based operations for ProtoMessage: the initialization flag get and set, schema info,
 * new instance, new builder, the shared default and a lazily built parser. The default instance is
 * registered when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteLeg extends ProtoMessage<RouteLeg, RouteLeg.RouteLegBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * Null on defaultInstance and on fresh instances, since nothing in this class assigns it.
     */
    public ItemRef origin;

    /**
     * The initial 2 differs from both values case 1 can store (0 for a null arg, 1 otherwise), so
     * it signals that nothing has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;

    public static final RouteLeg defaultInstance = new RouteLeg();
    private static volatile Parser2<RouteLeg> PARSER;

    static {
        // Runs after the defaultInstance initializer because static initialization follows source
        // order, so registration never sees null.
        ProtoMessage.registerDefaultInstance(RouteLeg.class, defaultInstance);
    }

    private RouteLeg() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Index 1 selects case 0 and index 7 selects case 6. Out-of-range indexes throw.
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
            case 3: return new RouteLeg();
            case 4: return new RouteLegBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<RouteLeg> defaultParser = PARSER;
                if (defaultParser == null) {
                    // The recheck inside the lock stops a second thread from replacing a parser
                    // that the first thread has just published.
                    synchronized (RouteLeg.class) {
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

    public static final class RouteLegBuilder
            extends ProtoMessage.GeneratedBuilder<RouteLeg, RouteLegBuilder>
            implements MessageLiteOrBuilder {
        RouteLegBuilder() {
            super(defaultInstance);
        }
    }
}
