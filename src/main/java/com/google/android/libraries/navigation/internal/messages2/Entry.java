/*
 * Declares a protobuf lite message holding a ParkingSessionDetails, two ints and a value typed as
 * plain Object. The protobuf runtime gets what it needs through dynamicMethod: the registered
 * default, new empty instances, a builder and a lazily created parser. The builder and the parser
 * are both built from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Entry extends GeneratedMessageLite<Entry, Entry.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Entry> PARSER;
    public static final Entry DEFAULT_INSTANCE = new Entry();
    public ParkingSessionDetails extra;
    public int kind;
    public int number;
    /**
     * Typed as Object, so readers must cast it; nothing here limits what it may hold.
     */
    public Object value;

    private Entry() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Entry.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method codes from the runtime start at 1.
        switch (method - 1) {
            // After the shift, runtime code 1 reaches this case and code 7 reaches the parser
            // case. Code 0 becomes -1 and, like any code above 7, falls to the default and throws.
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
                return null;
            case 2:
                Object[] objectsCount = new Object[]{"", "", "",""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectsCount);
            case 3:
                return new Entry();
            case 4:
                return new Entry.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking on the volatile PARSER: once it is set, callers skip the
                // lock. The second read inside the lock stops two threads that both saw null from
                // each installing a parser.
                if (parser == null) {
                    synchronized (Entry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Entry, Entry.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private byte memoizedIsInitialized = 2;
}
