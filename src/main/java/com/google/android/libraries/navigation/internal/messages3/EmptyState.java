/*
 * Defines a ProtoMessage subtype without fields, centered on one registered default instance.
 * dynamicMethod uses a code to return that instance, a fresh copy, a builder, message info or a
 * lazily shared parser, and the builder starts from the default.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyState extends ProtoMessage<EmptyState, EmptyState.EmptyStateBuilder> implements MessageLiteOrBuilder {
    public static final EmptyState DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyState> PARSER;
    
    /**
     * Private, leaving creation to the static initializer and dynamicMethod.
     */
    private EmptyState() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // i - 1 selects the case. For example, i = 6 returns DEFAULT_INSTANCE, i = 4 returns a new
        // EmptyState, and any code outside 1 to 7 throws.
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
                // Passes an empty array, as there are no instance fields.
                return newMessageInfo(EmptyState.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new EmptyState();
            }
            case 4: {
                return new EmptyStateBuilder();
            }
            case 5: {
                return EmptyState.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Builds the parser on first use under the class lock. The volatile PARSER lets
                // later calls return it without locking.
                if ((parser2 = EmptyState.PARSER) == null) {
                    synchronized (EmptyState.class) {
                        if ((parser2 = EmptyState.PARSER) == null) {
                            EmptyState.PARSER = (parser2 = new DefaultInstanceParser(EmptyState.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Initializes and registers the shared default during class initialization, before
        // builders or dynamicMethod read it.
        registerDefaultInstance(EmptyState.class, DEFAULT_INSTANCE = new EmptyState());
    }
    
    public static final class EmptyStateBuilder extends GeneratedBuilder<EmptyState, EmptyStateBuilder> implements MessageLiteOrBuilder
    {
        EmptyStateBuilder() {
            super(EmptyState.DEFAULT_INSTANCE);
        }
    }
}
