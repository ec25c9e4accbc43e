/*
 * Defines an extendable protobuf-lite message that groups an ExportBatch source, a MapStyleConfig,
 * a RenderOptions, a label, a priority and a repeated int list of extras. The constructor starts
 * label empty and points extras at the shared immutable IntArrayList.EMPTY_LIST, which has to be
 * replaced by a mutable copy before any int is added. dynamicMethod serves the runtime's requests
 * for the schema, instances, builder, parser and the memoized initialization byte. The static
 * block registers the shared default instance that Builder starts from.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TileSpec extends GeneratedMessageLite.ExtendableMessage<TileSpec, TileSpec.Builder> {
    public static final TileSpec DEFAULT_INSTANCE;
    private static volatile Parser<TileSpec> PARSER;
    public ExportBatch source;
    public int priority;
    public MapStyleConfig meta;
    public String label;
    /**
     * 2 is neither 0 nor 1, meaning initialization has not been decided yet; case 1 below stores
     * the runtime's result.
     */
    private byte memoizedIsInitialized = 2;
    public int bitField0;
    public IntList extras;
    public RenderOptions bounds;

    private TileSpec() {
        this.label = "";
        this.extras = IntArrayList.EMPTY_LIST;
    }

    // Protobuf runtime hook: the method number selects the requested operation.
    @Override
    protected final Object dynamicMethod(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                // Stores 0 for a null argument and 1 otherwise; case 0 then returns this cached
                // byte instead of recomputing it.
                this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
                return null;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", "", ""};
                return newMessageInfo(TileSpec.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new TileSpec();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return TileSpec.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TileSpec> parser;
                // Lazily creates one parser per class. The volatile field and the second check
                // under the class lock keep concurrent first calls from creating two parsers.
                if ((parser = TileSpec.PARSER) == null) {
                    synchronized (TileSpec.class) {
                        if ((parser = TileSpec.PARSER) == null) {
                            parser = new DefaultInstanceBasedParser<TileSpec>(TileSpec.DEFAULT_INSTANCE);
                            TileSpec.PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(TileSpec.class, DEFAULT_INSTANCE = new TileSpec());
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<TileSpec, TileSpec.Builder> {
        Builder() {
            super(TileSpec.DEFAULT_INSTANCE);
        }
    }
}
