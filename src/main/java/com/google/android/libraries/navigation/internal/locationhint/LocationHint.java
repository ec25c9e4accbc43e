/*
 * Lite protobuf message holding an int count_ and a nested Bounds in details_; its dynamicMethod
 * mirrors the one in Bounds, dispatching on the request code minus one, and the static block
 * builds and registers the default instance that every Builder starts from.
 */
package com.google.android.libraries.navigation.internal.locationhint;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * A protocol buffer message for the LocationHint value.
 */
public final class LocationHint extends GeneratedMessageLite<LocationHint, LocationHint.Builder>
        implements MessageLiteOrBuilder {
    public int count_;
    /**
     * Never assigned in this class, so it stays null on new and default instances; code reading it
     * must handle null.
     */
    public Bounds details_;
    public static final LocationHint DEFAULT_INSTANCE;
    private static volatile Parser<LocationHint> PARSER;
    private byte memoizedIsInitialized = 2;

    private LocationHint() {}

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 1 for a non-null argument and 0 for null, replacing the starting value of
                // 2 that case 0 reports until this runs.
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LocationHint();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built once from DEFAULT_INSTANCE; the second read under the
                // LocationHint class lock keeps a thread that lost the race from replacing the
                // parser already published.
                Parser<LocationHint> dummy = PARSER;
                if (dummy == null) {
                    synchronized (LocationHint.class) {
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
        LocationHint locationHint = new LocationHint();
        DEFAULT_INSTANCE = locationHint;
        GeneratedMessageLite.registerDefaultInstance(LocationHint.class, locationHint);
    }

    /** A builder for {@link LocationHint}s. */
    public static final class Builder
            extends GeneratedMessageLite.Builder<LocationHint, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(LocationHint.DEFAULT_INSTANCE);
        }
    }
}
