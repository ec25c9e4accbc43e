/*
 * Declares two message types with no fields, Options2 and its nested OptionsExtension, each with
 * its own registered DEFAULT_INSTANCE, builder and lazily created parser. Both answer the base
 * class through dynamicMethod using the same code table, and both pass an empty array to
 * newMessageInfo. They differ in the initialized flag: Options2 caches it in a field set by case
 * 1, while OptionsExtension keeps no such state and always reports 1.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Options2 extends ProtoMessage<Options2, Options2.OptionsBuilder> implements MessageLiteOrBuilder {
    public static final Options2 DEFAULT_INSTANCE;
    private static volatile Parser2<Options2> PARSER;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Options2();
        ProtoMessage.registerDefaultInstance(Options2.class, Options2.DEFAULT_INSTANCE);
    }
    
    private Options2() {
        super();
        // 2 marks the flag as not yet written; case 1 later replaces it with 0 when called with
        // null and 1 otherwise.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // n is one-based: n = 1 lands on case 0 and n = 7 on case 6; codes below 1 or above 7 fall
        // to default and throw UnsupportedOperationException.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Options2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new OptionsBuilder();
            }
            case 3: {
                return new Options2();
            }
            case 2: {
                Object[] object = new Object[0];
                return ProtoMessage.newMessageInfo(Options2.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Options2.PARSER;
                // Checked twice, once without the lock and again inside it, so concurrent first
                // calls create a single DefaultInstanceParser; PARSER is volatile so the published
                // reference is seen fully built.
                if (o2 == null) {
                    synchronized (Options2.class) {
                        o2 = Options2.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(Options2.DEFAULT_INSTANCE);
                            Options2.PARSER = (Parser2<Options2>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    /**
     * Seeded with the shared default instance; reading Options2.DEFAULT_INSTANCE here runs
     * Options2's static block first if it has not run yet.
     */
    public static final class OptionsBuilder extends GeneratedBuilder<Options2, OptionsBuilder> implements MessageLiteOrBuilder
    {
        OptionsBuilder() {
            super(Options2.DEFAULT_INSTANCE);
        }
    }
    
    /**
     * Nested message type with no fields and no memoized flag; its own DEFAULT_INSTANCE and PARSER
     * are separate from those of Options2.
     */
    public static final class OptionsExtension extends ProtoMessage<OptionsExtension, OptionsExtension.OptionsExtensionBuilder> implements MessageLiteOrBuilder
    {
        public static final OptionsExtension DEFAULT_INSTANCE;
        private static volatile Parser2<OptionsExtension> PARSER;
        
        static {
            DEFAULT_INSTANCE = new OptionsExtension();
            ProtoMessage.registerDefaultInstance(OptionsExtension.class, OptionsExtension.DEFAULT_INSTANCE);
        }
        
        private OptionsExtension() {
            super();
        }
        
        @Override
        protected final Object dynamicMethod(final int n, final Object o) {
            switch (n - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 5: {
                    return OptionsExtension.DEFAULT_INSTANCE;
                }
                case 4: {
                    return new OptionsExtensionBuilder();
                }
                case 3: {
                    return new OptionsExtension();
                }
                case 2: {
                    Object[] object = new Object[0];
                    return ProtoMessage.newMessageInfo(OptionsExtension.DEFAULT_INSTANCE, "", object);
                }
                case 1: {
                    // There is no flag to store here, so the argument is ignored.
                    return null;
                }
                case 0: {
                    // Always reports 1, whatever case 1 was given, since this type keeps no
                    // initialized state.
                    return (byte)1;
                }
                case 6: {
                    Object o2 = OptionsExtension.PARSER;
                    if (o2 == null) {
                        synchronized (OptionsExtension.class) {
                            o2 = OptionsExtension.PARSER;
                            if (o2 == null) {
                                o2 = new DefaultInstanceParser(OptionsExtension.DEFAULT_INSTANCE);
                                OptionsExtension.PARSER = (Parser2<OptionsExtension>)o2;
                            }
                        }
                    }
                    return o2;
                }
            }
        }
        
        public static final class OptionsExtensionBuilder extends GeneratedBuilder<OptionsExtension, OptionsExtensionBuilder> implements MessageLiteOrBuilder
        {
            OptionsExtensionBuilder() {
                super(OptionsExtension.DEFAULT_INSTANCE);
            }
        }
    }
}
