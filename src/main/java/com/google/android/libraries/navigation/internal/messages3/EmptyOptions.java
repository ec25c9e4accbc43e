/*
 * Models a message with no fields on top of ProtoMessage. One default instance is built and
 * registered when the class loads, and dynamicMethod maps codes 1 through 7 to that instance, new
 * instances, a builder, message info or a lazily shared parser.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyOptions extends ProtoMessage<EmptyOptions, EmptyOptions.EmptyOptionsBuilder> implements MessageLiteOrBuilder {
    public static final EmptyOptions DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyOptions> PARSER;
    
    /**
     * Private, with nothing to initialize, so callers obtain objects through dynamicMethod or
     * DEFAULT_INSTANCE.
     */
    private EmptyOptions() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // With the offset, i = 4 reaches case 3 and returns a fresh EmptyOptions, while i = 0 or
        // any value above 7 goes to default and throws.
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
                // The field array is empty, since the class has no instance fields.
                return newMessageInfo(EmptyOptions.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyOptions();
            }
            case 4: {
                return new EmptyOptionsBuilder();
            }
            case 5: {
                return EmptyOptions.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Creates the parser at most once. Later calls return the cached reference without
                // taking the class lock.
                if ((parser2 = EmptyOptions.PARSER) == null) {
                    synchronized (EmptyOptions.class) {
                        if ((parser2 = EmptyOptions.PARSER) == null) {
                            EmptyOptions.PARSER = (parser2 = new DefaultInstanceParser(EmptyOptions.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Registers the default instance during class initialization, so the instance exists
        // before dynamicMethod cases 2, 5 and 6 and the builder constructor use it.
        registerDefaultInstance(EmptyOptions.class, DEFAULT_INSTANCE = new EmptyOptions());
    }
    
    public static final class EmptyOptionsBuilder extends GeneratedBuilder<EmptyOptions, EmptyOptionsBuilder> implements MessageLiteOrBuilder
    {
        EmptyOptionsBuilder() {
            super(EmptyOptions.DEFAULT_INSTANCE);
        }
    }
}
