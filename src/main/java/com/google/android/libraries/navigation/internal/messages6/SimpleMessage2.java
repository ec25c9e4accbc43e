/*
 * Defines SimpleMessage2, a field-less ProtoMessage subclass. The base class calls handleOperation
 * with an integer code and gets back a fixed byte, message info, a new instance or
 * SimpleMessageBuilder, the shared default instance, or a parser made once. The static block
 * creates and registers that default, which the builder and parser are built from.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class SimpleMessage2 extends ProtoMessage<SimpleMessage2, SimpleMessage2.SimpleMessageBuilder> implements MessageLiteOrBuilder {
    public static final SimpleMessage2 DEFAULT_INSTANCE;
    private static volatile Parser2<SimpleMessage2> parser;

    /**
     * Private; the static block and code 4 are the only places here that create instances.
     */
    private SimpleMessage2() {
    }

    // Answers the operation that ProtoMessage selects by the code i.
    @Override
    protected final Object handleOperation(int i, Object arg) {
        // Case k handles code k + 1, so code 3 reaches case 2 and code 7 reaches case 6. Codes
        // below 1 or above 7 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return buildMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SimpleMessage2();
            case 4:
                return new SimpleMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<SimpleMessage2> parser2 = parser;
                if (parser2 == null) {
                    // Synchronizing on the class, with a second read of the volatile field inside,
                    // makes concurrent first callers end up sharing one parser.
                    synchronized (SimpleMessage2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        SimpleMessage2 simpleMessage2 = new SimpleMessage2();
        DEFAULT_INSTANCE = simpleMessage2;
        registerDefaultInstance(SimpleMessage2.class, simpleMessage2);
    }

    public static final class SimpleMessageBuilder extends GeneratedBuilder<SimpleMessage2, SimpleMessageBuilder> implements MessageLiteOrBuilder {
        SimpleMessageBuilder() {
            super(SimpleMessage2.DEFAULT_INSTANCE);
        }
    }

}
