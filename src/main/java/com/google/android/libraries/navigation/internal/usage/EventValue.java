/*
 * Defines an extendable protobuf-lite message holding two Geo.Point2 values and an int sequence;
 * UsageLog.UsageEntry keeps a repeated list of them. Because it extends ExtendableMessage and its
 * builder extends ExtendableBuilder, instances can also carry extension fields besides these
 * three. Its dynamicMethod follows the same shifted operation-code dispatch as the other messages,
 * with a memo byte starting at 2 and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.navstate.Geo;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * The extendable base is what lets extension values be set on and read from these messages.
 */
public final class EventValue extends GeneratedMessageLite.ExtendableMessage<EventValue, EventValue.EventValueBuilder> {
    public Geo.Point2 primaryType;
    public Geo.Point2 secondaryType;
    public int sequence;

    public static final class EventValueBuilder extends GeneratedMessageLite.ExtendableBuilder<EventValue, EventValueBuilder> {
        EventValueBuilder() {
            super(EventValue.defaultInstance);
        }
    }

    private static volatile Parser<EventValue> parser;
    public static final EventValue defaultInstance = new EventValue();
    /**
     * Holds 2 until case 1 writes 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(EventValue.class, defaultInstance);
    }

    private EventValue() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Codes are one above the case labels; for example 4 creates a new empty EventValue.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new EventValue();
            case 4:
                return new EventValueBuilder();

            case 5:
                return defaultInstance;
            case 6:
                // The unlocked check skips the lock once the parser exists, while the locked check
                // stops a second parser being built.
                if (parser == null) {
                    synchronized (EventValue.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }
}
