/*
 * Provides a ProtoMessage subtype with no fields, whose registered default instance underlies both
 * its builder and its parser. dynamicMethod is the single entry point: the caller passes a code
 * from 1 to 7 and gets back the matching object.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyHandle extends ProtoMessage<EmptyHandle, EmptyHandle.EmptyHandleBuilder> implements MessageLiteOrBuilder {
    public static final EmptyHandle DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyHandle> PARSER;
    
    /**
     * Private with an empty body, so instances are created inside this class only.
     */
    private EmptyHandle() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // Shifts the code down by one. Code 3 lands on case 2 and returns the message info, code 7
        // lands on case 6 and returns the parser, and code 9 throws.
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
                // Zero-length array, in line with the empty field list.
                return newMessageInfo(EmptyHandle.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyHandle();
            }
            case 4: {
                return new EmptyHandleBuilder();
            }
            case 5: {
                return EmptyHandle.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Reads PARSER into a local variable so the volatile field is read once on the
                // fast path. The recheck inside the lock covers a thread that set it meanwhile.
                if ((parser2 = EmptyHandle.PARSER) == null) {
                    synchronized (EmptyHandle.class) {
                        if ((parser2 = EmptyHandle.PARSER) == null) {
                            EmptyHandle.PARSER = (parser2 = new DefaultInstanceParser(EmptyHandle.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Class initialization sets DEFAULT_INSTANCE here, ahead of every read of it elsewhere in
        // the class.
        registerDefaultInstance(EmptyHandle.class, DEFAULT_INSTANCE = new EmptyHandle());
    }
    
    public static final class EmptyHandleBuilder extends GeneratedBuilder<EmptyHandle, EmptyHandleBuilder> implements MessageLiteOrBuilder
    {
        EmptyHandleBuilder() {
            super(EmptyHandle.DEFAULT_INSTANCE);
        }
    }
}
