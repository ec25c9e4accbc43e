/*
 * Defines an extendable protobuf-lite message that carries a TileOptions2 in config and an enabled
 * flag, and can also hold extension fields registered against it. dynamicMethod answers the
 * runtime's requests for the schema, instances, the ExtendableBuilder, the parser and the cached
 * initialization byte. The static block creates and registers the shared default instance that
 * every Builder starts from.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TileQuery extends GeneratedMessageLite.ExtendableMessage<TileQuery, TileQuery.Builder> {
    public static final TileQuery DEFAULT_INSTANCE;
    private static volatile Parser<TileQuery> PARSER;
    public TileOptions2 config;
    public boolean enabled;
    public int bitField0;
    /**
     * Starts at 2, which means not yet decided. Case 1 overwrites it with 0 for a null argument or
     * 1 otherwise, and case 0 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;

    private TileQuery() {
    }

    // Protobuf runtime hook: the method number selects the requested operation.
    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                // The runtime records its initialization result here, so later checks can return
                // the cached byte without recomputing it.
                this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
                return null;
            }
            case 2: {
                final Object[] array = {"", "", ""};
                return newMessageInfo(TileQuery.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new TileQuery();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return TileQuery.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TileQuery> parser;
                // Lazily creates one parser per class. The volatile read and the second check
                // under the class lock keep concurrent first calls from creating two parsers.
                if ((parser = TileQuery.PARSER) == null) {
                    synchronized (TileQuery.class) {
                        if ((parser = TileQuery.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser<TileQuery>(TileQuery.DEFAULT_INSTANCE);
                            TileQuery.PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(TileQuery.class, DEFAULT_INSTANCE = new TileQuery());
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<TileQuery, TileQuery.Builder> {
        Builder() {
            super(TileQuery.DEFAULT_INSTANCE);
        }
    }
}
