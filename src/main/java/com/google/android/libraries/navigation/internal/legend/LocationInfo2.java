/*
 * Defines an extendable message describing one location entry, with flags, priority, size,
 * timestamp, visibility and a label; Annotation2 and WaypointList keep lists of it. Dispatch
 * answers the framework's numbered requests and stores an initialization result in
 * memoizedIsInitialized. The static block registers defaultInstance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.ExtendableBuilder;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.ExtendableMessage;

public final class LocationInfo2 extends ExtendableMessage<LocationInfo2, LocationInfo2.Builder> {
    public static final LocationInfo2 defaultInstance = new LocationInfo2();
    private static volatile Parser2<LocationInfo2> parser;
    public int flags;
    /**
     * Unlike the other ints, priority and timestamp default to -1 instead of zero.
     */
    public int priority = -1;
    public int height;
    public int width;
    public long timestamp = -1;
    public boolean visible;
    /**
     * 2 is neither of the values that i == 2 stores, so it marks that no result has been recorded
     * yet.
     */
    private byte memoizedIsInitialized = 2;
    public String label = "";

    public static final class Builder extends ExtendableBuilder<LocationInfo2, Builder> {
        Builder() {
            super(LocationInfo2.defaultInstance);
        }
    }

    private LocationInfo2() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Any non-null argument records 1 and null records 0; i == 1 returns the value.
                this.memoizedIsInitialized = (byte) ((obj == null ? 0 : 1));
                return null;
            case 2:
                // Holds no class or verifier entries, since none of the fields is a message or a
                // list of messages.
                Object[] objArr = {"", "", "", "", "", "", ""};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new LocationInfo2();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created at most once, by double-checked locking on the volatile
                // field.
                Parser2<LocationInfo2> parser2 = parser;
                if (parser2 == null) {
                    synchronized (LocationInfo2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<LocationInfo2>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(LocationInfo2.class, defaultInstance);
    }
}
