/*
 * Defines a message holding an int of flags and a repeated list of Route messages, and exposes it
 * to the ProtoMessage runtime through dynamicMethod. The runtime uses operation codes to obtain
 * schema info, fresh instances, builders, the shared default instance and a parser that is built
 * once and then cached. The constructor points the list at a shared empty object, so a new
 * instance never holds null there. DEFAULT_INSTANCE is created and registered in the static block
 * before any builder can use it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.EmptyRepeatedField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.RepeatedField;

public final class RouteList extends ProtoMessage<RouteList, RouteList.RouteListBuilder> implements MessageLiteOrBuilder {
    public static final RouteList DEFAULT_INSTANCE;
    private static volatile Parser2<RouteList> PARSER;
    public int flags;
    public RepeatedField<Route> items;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Codes run from 1 to 7; for example, code 4 becomes case 3 and returns a new empty
        // RouteList.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Unlike the all-string arrays of the scalar messages, this array carries
                // Route.class alongside the strings, tied to the list of Route elements.
                Object[] objects = {"", "", Route.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteList();
            case 4:
                return new RouteListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<RouteList> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser is built from DEFAULT_INSTANCE, so parsing starts from a
                            // message whose list is the shared empty one.
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RouteListBuilder extends GeneratedBuilder<RouteList, RouteList.RouteListBuilder> implements MessageLiteOrBuilder {
        RouteListBuilder() {
            super(RouteList.DEFAULT_INSTANCE);
        }
    }

    static {
        RouteList defaultInstance = new RouteList();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(RouteList.class, defaultInstance);
    }

    private RouteList() {
        // Every instance, including DEFAULT_INSTANCE, starts on the same EmptyRepeatedField.EMPTY
        // object rather than null. The cast through the raw RepeatedField type is unchecked, so
        // nothing verifies the element type at this point.
        this.items = (RepeatedField<Route>) (RepeatedField) EmptyRepeatedField.EMPTY;
    }
}
