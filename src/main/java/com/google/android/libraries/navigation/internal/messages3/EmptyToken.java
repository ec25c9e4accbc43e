/*
 * Declares an empty ProtoMessage subtype whose single registered default instance seeds both its
 * builder and its parser. dynamicMethod is the dispatch point, returning the object that matches a
 * code from 1 to 7 and throwing for any other code.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyToken extends ProtoMessage<EmptyToken, EmptyToken.EmptyTokenBuilder> implements MessageLiteOrBuilder {
    public static final EmptyToken DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyToken> PARSER;
    
    /**
     * Private with no fields to set, so every instance originates inside this class.
     */
    private EmptyToken() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // The offset makes i = 3 return the message info and i = 7 return the parser. Codes such
        // as 0 or 8 hit default and throw.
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
                // An empty array fits the empty field list.
                return newMessageInfo(EmptyToken.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyToken();
            }
            case 4: {
                return new EmptyTokenBuilder();
            }
            case 5: {
                return EmptyToken.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Avoids the lock once PARSER is published. The second null check inside the lock
                // covers a thread that created the parser first.
                if ((parser2 = EmptyToken.PARSER) == null) {
                    synchronized (EmptyToken.class) {
                        if ((parser2 = EmptyToken.PARSER) == null) {
                            EmptyToken.PARSER = (parser2 = new DefaultInstanceParser(EmptyToken.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Runs once when the class initializes, fixing DEFAULT_INSTANCE before any use.
        registerDefaultInstance(EmptyToken.class, DEFAULT_INSTANCE = new EmptyToken());
    }
    
    public static final class EmptyTokenBuilder extends GeneratedBuilder<EmptyToken, EmptyTokenBuilder> implements MessageLiteOrBuilder
    {
        EmptyTokenBuilder() {
            super(EmptyToken.DEFAULT_INSTANCE);
        }
    }
}
