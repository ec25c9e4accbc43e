/*
 * Declares an empty message class on ProtoMessage. Its static block creates and registers a single
 * default instance, and dynamicMethod answers integer codes with that instance, new objects, new
 * builders or a lazily cached parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyEvent extends ProtoMessage<EmptyEvent, EmptyEvent.EmptyEventBuilder> implements MessageLiteOrBuilder {
    public static final EmptyEvent DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyEvent> PARSER;
    
    /**
     * No fields to set. Keeping the constructor private leaves creation to the static block and
     * dynamicMethod.
     */
    private EmptyEvent() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // Valid codes run from 1 to 7. For instance, i = 6 becomes case 5 and returns the shared
        // default, and anything outside that range throws.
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
                // Passes an empty array because the class has no instance fields.
                return newMessageInfo(EmptyEvent.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyEvent();
            }
            case 4: {
                return new EmptyEventBuilder();
            }
            case 5: {
                return EmptyEvent.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // The unsynchronized read handles the common case after the first call. The
                // synchronized recheck ensures racing callers end up with the same
                // DefaultInstanceParser.
                if ((parser2 = EmptyEvent.PARSER) == null) {
                    synchronized (EmptyEvent.class) {
                        if ((parser2 = EmptyEvent.PARSER) == null) {
                            EmptyEvent.PARSER = (parser2 = new DefaultInstanceParser(EmptyEvent.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Must run before any builder exists, because EmptyEventBuilder passes DEFAULT_INSTANCE to
        // its superclass.
        registerDefaultInstance(EmptyEvent.class, DEFAULT_INSTANCE = new EmptyEvent());
    }
    
    public static final class EmptyEventBuilder extends GeneratedBuilder<EmptyEvent, EmptyEventBuilder> implements MessageLiteOrBuilder
    {
        EmptyEventBuilder() {
            super(EmptyEvent.DEFAULT_INSTANCE);
        }
    }
}
