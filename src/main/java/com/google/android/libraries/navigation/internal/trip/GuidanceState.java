/*
 * Holds a guidance snapshot as a lite protobuf message: a speed, two flags and a version, all in
 * public fields. The static block registers the shared default instance. The index-dispatched a
 * method hands out new instances, builders, that default and one lazily built parser, so every
 * builder and the parser start from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class GuidanceState
        extends GeneratedMessageLite<GuidanceState, GuidanceState.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Must be assigned before the static block below runs, which Java's textual order guarantees;
     * moving the block above this line would register null.
     */
    public static final GuidanceState DEFAULT_INSTANCE = new GuidanceState();

    // fields
    public double speed;
    public boolean active;
    public boolean simulated;
    public int version;

    // internal
    private static volatile Parser<GuidanceState> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(GuidanceState.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, chosen by index.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Indices are shifted by one, so an argument of 7 reaches case 6 (the parser), while 0 or
        // anything above 7 falls to the default and throws.
        switch (methodToInvoke - 1) {
            case 0:
                // A fixed byte 1, whatever the field values.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Four entries, matching the four declared fields in count; the info built
                    // from them is tied to DEFAULT_INSTANCE.
                    Object[] objects = { "", "", "", "", };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new GuidanceState();
            case 4:
                return new GuidanceState.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Reads the volatile field once into a local, so once the parser exists each
                    // call costs a single volatile read and takes no lock.
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    // Concurrent first callers meet here; the lock plus the second read mean only
                    // one parser is ever stored, and every caller gets that same object.
                    synchronized (GuidanceState.class) {
                        // sanity: ensure we dont have 2 parsers
                        parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }

                        // create our parser impl.
                        parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                        PARSER = parser2;
                        return parser2;
                    }
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // private constructor
    private GuidanceState() {}

    // builder
 
    public static final class Builder
        extends GeneratedMessageLite.Builder<GuidanceState, Builder>
        implements MessageLiteOrBuilder {


        // construct
        Builder() {
            super(GuidanceState.DEFAULT_INSTANCE);
        }

    }

}
