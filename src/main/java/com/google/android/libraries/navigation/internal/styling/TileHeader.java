/*
 * Defines a protobuf-lite message with no fields of its own; TileRequest holds one in its options
 * field. dynamicMethod answers the runtime's calls for its schema, instances, builder, parser and
 * cached initialization state. The static block creates and registers the shared default instance
 * that Builder starts from.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TileHeader extends GeneratedMessageLite<TileHeader, TileHeader.Builder> implements MessageLiteOrBuilder
{
    private static volatile Parser<TileHeader> PARSER;
    /**
     * 2 is neither 0 nor 1, meaning initialization has not been decided yet; only case 1 below
     * replaces it, with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public static final TileHeader DEFAULT_INSTANCE;

    private TileHeader() {
    }

    // Protobuf runtime hook: the method number selects the requested operation.
    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                // A null argument records not initialized (0); any other argument records
                // initialized (1). Later calls to case 0 return that stored byte.
                this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
                return null;
            }
            case 2: {
                // The object array is empty because the schema has no field that needs a class or
                // enum helper.
                return newMessageInfo(TileHeader.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new TileHeader();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return TileHeader.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TileHeader> parser;
                // The parser is created lazily, once per class. The volatile field plus the second
                // check under the class lock keep concurrent first calls from creating two
                // parsers.
                if ((parser = TileHeader.PARSER) == null) {
                    synchronized (TileHeader.class) {
                        if ((parser = TileHeader.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser<TileHeader>(TileHeader.DEFAULT_INSTANCE);
                            TileHeader.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TileHeader.class, DEFAULT_INSTANCE = new TileHeader());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TileHeader, TileHeader.Builder> implements MessageLiteOrBuilder
    {
        Builder() {
            super(TileHeader.DEFAULT_INSTANCE);
        }
    }
}
