/*
 * Defines WaypointList, a lite message whose only field is a repeated list of EmbeddedMessage, and
 * its builder. dynamicMethod answers 1 for the initialization query without storing anything. Its
 * other cases supply schema info naming EmbeddedMessage, new instances, builders, the default
 * instance registered at class load, and a parser built once and shared.
 */
package com.google.android.libraries.navigation.internal.waypoint;

import com.google.android.libraries.navigation.internal.style.EmbeddedMessage;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class WaypointList extends GeneratedMessageLite<WaypointList, WaypointList.WaypointListBuilder> implements
MessageLiteOrBuilder {
    private static volatile Parser<WaypointList> PARSER;

    public static final WaypointList DEFAULT_INSTANCE = new WaypointList();

    /**
     * All instances start with the same EMPTY_LIST, cast through the raw type so that one shared
     * empty list serves this element type.
     */
    public ProtobufList<EmbeddedMessage> waypoints = (ProtobufList<EmbeddedMessage>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(WaypointList.class, DEFAULT_INSTANCE);
    }

    private WaypointList() {
    }

    // Generated-message operations, selected by ordinal.
    @Override
    protected final Object dynamicMethod(int op, Object arg1) {
        switch (op - 1) {
            case 0:
                // No memoized field is kept, so this answer is the same for every WaypointList.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // EmbeddedMessage.class is passed so the runtime knows the element type of the
                    // waypoints list.
                    Object[] objects = {"", EmbeddedMessage.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new WaypointList();
            case 4:
                return new WaypointListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser<WaypointList> parser = PARSER;
                    // Fast path: once a parser is published, callers return it without taking the
                    // class lock.
                    if (parser == null) {
                        synchronized (WaypointList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class WaypointListBuilder extends GeneratedMessageLite.Builder<WaypointList,
    WaypointListBuilder> implements MessageLiteOrBuilder {
        WaypointListBuilder() {
            super(WaypointList.DEFAULT_INSTANCE);
        }
    }
}
