/*
 * Defines a field-less message type on ProtoMessage with one shared default instance.
 * dynamicMethod turns an integer code into that instance, a fresh object, a builder or a parser,
 * and the builder is seeded from the default instance.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyConfig extends ProtoMessage<EmptyConfig, EmptyConfig.EmptyConfigBuilder> implements MessageLiteOrBuilder {
    public static final EmptyConfig DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyConfig> PARSER;
    
    /**
     * Private, so the static initializer and dynamicMethod case 3 are where instances come from in
     * this class.
     */
    private EmptyConfig() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // i - 1 sends codes 1 to 7 to cases 0 to 6. For example, i = 5 reaches case 4 and returns
        // a new builder, while i = 0 or i = 8 throws UnsupportedOperationException.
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
                // Takes a zero-length object array, since the class declares no instance fields.
                return newMessageInfo(EmptyConfig.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyConfig();
            }
            case 4: {
                return new EmptyConfigBuilder();
            }
            case 5: {
                return EmptyConfig.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Lazily creates a single parser. Because PARSER is volatile, a thread that sees
                // it non-null also sees the finished parser, and the locked recheck stops a
                // duplicate from being created.
                if ((parser2 = EmptyConfig.PARSER) == null) {
                    synchronized (EmptyConfig.class) {
                        if ((parser2 = EmptyConfig.PARSER) == null) {
                            EmptyConfig.PARSER = (parser2 = new DefaultInstanceParser(EmptyConfig.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Assigns and registers the default instance in one step during class initialization.
        registerDefaultInstance(EmptyConfig.class, DEFAULT_INSTANCE = new EmptyConfig());
    }
    
    public static final class EmptyConfigBuilder extends GeneratedBuilder<EmptyConfig, EmptyConfigBuilder> implements MessageLiteOrBuilder
    {
        EmptyConfigBuilder() {
            super(EmptyConfig.DEFAULT_INSTANCE);
        }
    }
}
