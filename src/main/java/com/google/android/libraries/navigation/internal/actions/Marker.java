/*
 * Defines a field-less message type that, unlike a constant flag, stores its own initialized byte.
 * dynamicMethod reads that byte for selector 1 and writes it for selector 2, and otherwise
 * supplies message info, instances, builders, the registered default and a lazily built shared
 * parser.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Marker extends GeneratedMessageLite<Marker, Marker.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Marker> parser;
    public static final Marker defaultInstance = new Marker();
    /**
     * Starts at 2, a value that is neither 0 nor 1, and stays there until the write case runs.
     */
    private byte initialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(Marker.class, defaultInstance);
    }

    private Marker() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 1:
                // The flag records only whether obj is null: a non-null obj stores 1, null stores
                // 0, and a later read returns that byte.
                byte b = 0;
                if (obj != null) {
                    b = 1;
                }
                this.initialized = b;
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new Marker();
            case 4:
                return new Marker.Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<Marker> result = parser;
                if (result != null) {
                    return result;
                }
                // Only the first caller to take the lock builds the parser; later callers find it
                // in the recheck.
                synchronized (Marker.class) {
                    result = parser;
                    if (result == null) {
                        result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        parser = result;
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Marker, Marker.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }
}
