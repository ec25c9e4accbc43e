/*
 * Lite protobuf message with four int bounds, minX_, minY_, maxX_ and maxY_, each starting at 0;
 * dynamicMethod answers the protobuf runtime's requests for message info, new instances, builders,
 * the default instance and the parser, and the static block creates and registers the shared
 * default instance before any Builder can be made from it.
 */
package com.google.android.libraries.navigation.internal.locationhint;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * A protocol buffer message for the Bounds value.
 */
public final class Bounds extends GeneratedMessageLite<Bounds, Bounds.Builder>
        implements MessageLiteOrBuilder {
    public int minX_;
    public int minY_;
    public int maxX_;
    public int maxY_;
    public static final Bounds DEFAULT_INSTANCE;
    private static volatile Parser<Bounds> PARSER;
    /**
     * Starts at 2 and becomes 0 or 1 only when dynamicMethod case 1 runs, depending on whether its
     * argument is null.
     */
    private byte memoizedIsInitialized = 2;

    private Bounds() {}

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // The request code is shifted down by one, so i of 1 reaches case 0; any code outside 1 to
        // 7 throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Bounds();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read skips the lock once the parser
                // exists, and the re-read inside the class lock keeps two racing threads from each
                // publishing their own parser.
                Parser<Bounds> dummy = PARSER;
                if (dummy == null) {
                    synchronized (Bounds.class) {
                        dummy = PARSER;
                        if (dummy == null) {
                            dummy = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = dummy;
                        }
                    }
                }
                return dummy;
        }
        throw new UnsupportedOperationException();
    }

    static {
        Bounds bounds = new Bounds();
        DEFAULT_INSTANCE = bounds;
        GeneratedMessageLite.registerDefaultInstance(Bounds.class, bounds);
    }

    /** A builder for {@link Bounds}s. */
    public static final class Builder
            extends GeneratedMessageLite.Builder<Bounds, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(Bounds.DEFAULT_INSTANCE);
        }
    }
}
