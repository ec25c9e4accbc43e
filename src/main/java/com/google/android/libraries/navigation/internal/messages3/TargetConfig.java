/*
 * Defines a ProtoMessage subtype with an int ordinal and a target field typed as ExtrasOptions
 * from another package. The static block registers a default instance, and dynamicMethod serves
 * that instance, fresh instances, builders, message info or a lazily cached parser according to a
 * code from 1 to 7.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.directions.ExtrasOptions;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TargetConfig extends ProtoMessage<TargetConfig, TargetConfig.TargetConfigBuilder> implements MessageLiteOrBuilder {
    public static final TargetConfig DEFAULT_INSTANCE;
    private static volatile Parser2<TargetConfig> PARSER;
    /**
     * Starts at 0 in every instance, since the constructor sets nothing.
     */
    public int ordinal;
    /**
     * Not assigned anywhere in this class, so it is null in DEFAULT_INSTANCE and in new instances
     * until other code sets it. Callers must check for null before dereferencing it.
     */
    public ExtrasOptions target;
    
    private TargetConfig() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // The shift maps i = 1 to 7 onto cases 0 to 6. For example, i = 5 builds a
        // TargetConfigBuilder, and any other value throws UnsupportedOperationException.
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
                // Two entries, one for each instance field, ordinal and target.
                return newMessageInfo(TargetConfig.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                return new TargetConfig();
            }
            case 4: {
                return new TargetConfigBuilder();
            }
            case 5: {
                return TargetConfig.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // The outer check returns the cached parser without locking. The locked inner
                // check keeps racing first callers from creating two.
                if ((parser2 = TargetConfig.PARSER) == null) {
                    synchronized (TargetConfig.class) {
                        if ((parser2 = TargetConfig.PARSER) == null) {
                            TargetConfig.PARSER = (parser2 = new DefaultInstanceParser(TargetConfig.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Sets and registers DEFAULT_INSTANCE at class initialization, before the builder
        // constructor passes it to its superclass.
        registerDefaultInstance(TargetConfig.class, DEFAULT_INSTANCE = new TargetConfig());
    }
    
    public static final class TargetConfigBuilder extends GeneratedBuilder<TargetConfig, TargetConfigBuilder> implements MessageLiteOrBuilder
    {
        TargetConfigBuilder() {
            super(TargetConfig.DEFAULT_INSTANCE);
        }
    }
}
