/*
 * Defines a message holding an int of flags and a repeated list of StatusBarComponent messages,
 * and exposes it to the ProtoMessage runtime through dynamicMethod. Operation codes select schema
 * info, construction, builders, the shared default instance or a parser that is created once and
 * then reused. The constructor gives each instance the shared empty list object instead of null.
 * The static block creates and registers DEFAULT_INSTANCE, and builders copy their start from it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.EmptyRepeatedField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.RepeatedField;

public final class RouteResult extends ProtoMessage<RouteResult, RouteResult.RouteResultBuilder> implements MessageLiteOrBuilder {
    public static final RouteResult DEFAULT_INSTANCE;
    private static volatile Parser2<RouteResult> PARSER;
    public int flags;
    public RepeatedField<StatusBarComponent> items;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Codes 1 to 7 map to cases 0 to 6; code 3, for example, becomes case 2 and builds the
        // schema info.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Besides the strings, this array names StatusBarComponent.class, which goes with
                // the list of StatusBarComponent elements.
                Object[] objects = {"", "", StatusBarComponent.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteResult();
            case 4:
                return new RouteResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<RouteResult> parser = PARSER;
                if (parser == null) {
                    // Re-reads PARSER inside the lock because another thread may have stored a
                    // parser between the first check and acquiring the lock.
                    synchronized (RouteResult.class) {
                        parser = PARSER;
                        if (parser == null) {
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

    public static final class RouteResultBuilder extends GeneratedBuilder<RouteResult, RouteResult.RouteResultBuilder> implements MessageLiteOrBuilder {
        RouteResultBuilder() {
            super(RouteResult.DEFAULT_INSTANCE);
        }
    }

    static {
        RouteResult defaultInstance = new RouteResult();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(RouteResult.class, defaultInstance);
    }

    private RouteResult() {
        // The items list starts on the shared EmptyRepeatedField.EMPTY object, so it is never null
        // after construction. The cast through the raw type is unchecked.
        this.items = (RepeatedField<StatusBarComponent>) (RepeatedField) EmptyRepeatedField.EMPTY;
    }
}
