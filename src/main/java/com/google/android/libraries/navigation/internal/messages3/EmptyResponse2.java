/*
 * Provides an empty ProtoMessage subtype whose nested builder is named EmptyResponseBuilder. A
 * static block creates and registers its default instance, and dynamicMethod maps codes 1 to 7
 * onto that instance, fresh instances, builders, message info or a parser created on first
 * request.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyResponse2 extends ProtoMessage<EmptyResponse2, EmptyResponse2.EmptyResponseBuilder> implements MessageLiteOrBuilder {
    public static final EmptyResponse2 DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyResponse2> PARSER;
    
    /**
     * Private with no work to do, since the class holds no fields.
     */
    private EmptyResponse2() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // Subtracting one means case 6, the parser, answers code 7, and case 0 answers code 1.
        // Codes outside 1 to 7 throw UnsupportedOperationException.
        switch (i - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // A zero-length array, since the message declares no fields.
                return newMessageInfo(EmptyResponse2.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyResponse2();
            }
            case 4: {
                return new EmptyResponseBuilder();
            }
            case 5: {
                return EmptyResponse2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Double-checked creation: the outer check avoids locking on later calls, and the
                // inner one stops a second parser when two threads arrive together.
                if ((parser2 = EmptyResponse2.PARSER) == null) {
                    synchronized (EmptyResponse2.class) {
                        if ((parser2 = EmptyResponse2.PARSER) == null) {
                            EmptyResponse2.PARSER = (parser2 = new DefaultInstanceParser(EmptyResponse2.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Sets DEFAULT_INSTANCE during class initialization, so cases 2, 5 and 6 and the builder
        // see a non-null value.
        registerDefaultInstance(EmptyResponse2.class, DEFAULT_INSTANCE = new EmptyResponse2());
    }
    
    public static final class EmptyResponseBuilder extends GeneratedBuilder<EmptyResponse2, EmptyResponseBuilder> implements MessageLiteOrBuilder
    {
        EmptyResponseBuilder() {
            super(EmptyResponse2.DEFAULT_INSTANCE);
        }
    }
}
