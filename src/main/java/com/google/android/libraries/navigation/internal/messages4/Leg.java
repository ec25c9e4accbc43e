/*
 * Leg message type built on ProtoMessage, carrying a LegSegment and a LegData. The static block
 * creates and registers one shared DEFAULT_INSTANCE before any LegBuilder can be made.
 * dynamicMethod is the single entry point through which the base class gets instances, builders,
 * message info and the parser.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.legs.LegData;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Leg extends ProtoMessage<Leg, Leg.LegBuilder> implements MessageLiteOrBuilder {
    public static final Leg DEFAULT_INSTANCE;
    private static volatile Parser2<Leg> PARSER;
    public int bitField0;
    public LegSegment segment;
    public LegData legData;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Leg();
        ProtoMessage.registerDefaultInstance(Leg.class, Leg.DEFAULT_INSTANCE);
    }
    
    private Leg() {
        super();
        // Starts at 2, outside the 0 or 1 that case 1 of dynamicMethod stores, so the flag reads
        // as not yet set until that case runs.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Codes are shifted down by one, so n = 1 reads the flag, n = 6 returns DEFAULT_INSTANCE
        // and n = 7 returns the parser; any other code throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Leg.DEFAULT_INSTANCE;
            }
            case 4: {
                return new LegBuilder();
            }
            case 3: {
                return new Leg();
            }
            case 2: {
                Object[] object = { "", "", "" };
                return ProtoMessage.newMessageInfo(Leg.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Leg.PARSER;
                if (o2 == null) {
                    // Double-checked lock on the volatile PARSER: two racing threads build at most
                    // one parser, and readers see it fully constructed.
                    synchronized (Leg.class) {
                        o2 = Leg.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(Leg.DEFAULT_INSTANCE);
                            Leg.PARSER = (Parser2<Leg>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    public static final class LegBuilder extends GeneratedBuilder<Leg, LegBuilder> implements MessageLiteOrBuilder
    {
        LegBuilder() {
            super(Leg.DEFAULT_INSTANCE);
        }
    }
}
