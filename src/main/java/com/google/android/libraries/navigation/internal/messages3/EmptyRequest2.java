/*
 * Defines a field-less message class on ProtoMessage whose builder type is named
 * EmptyRequestBuilder rather than after the class. Loading the class creates and registers its
 * default instance, and dynamicMethod then serves that instance, new objects, builders or a lazily
 * cached parser by code.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyRequest2 extends ProtoMessage<EmptyRequest2, EmptyRequest2.EmptyRequestBuilder> implements MessageLiteOrBuilder {
    public static final EmptyRequest2 DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyRequest2> PARSER;
    
    /**
     * Private and empty, so objects come from the static block or dynamicMethod case 3.
     */
    private EmptyRequest2() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // Codes 1 to 7 map to cases 0 to 6. For example, i = 5 yields case 4, a new
        // EmptyRequestBuilder, and i = 0 falls to default and throws.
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
                // Uses an empty array, matching the lack of instance fields.
                return newMessageInfo(EmptyRequest2.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyRequest2();
            }
            case 4: {
                return new EmptyRequestBuilder();
            }
            case 5: {
                return EmptyRequest2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Only the first caller, or callers racing with it, take the lock. The inner
                // recheck lets just one thread construct the parser.
                if ((parser2 = EmptyRequest2.PARSER) == null) {
                    synchronized (EmptyRequest2.class) {
                        if ((parser2 = EmptyRequest2.PARSER) == null) {
                            EmptyRequest2.PARSER = (parser2 = new DefaultInstanceParser(EmptyRequest2.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Runs once at class initialization, setting the final DEFAULT_INSTANCE before any code
        // reads it.
        registerDefaultInstance(EmptyRequest2.class, DEFAULT_INSTANCE = new EmptyRequest2());
    }
    
    public static final class EmptyRequestBuilder extends GeneratedBuilder<EmptyRequest2, EmptyRequestBuilder> implements MessageLiteOrBuilder
    {
        EmptyRequestBuilder() {
            super(EmptyRequest2.DEFAULT_INSTANCE);
        }
    }
}
