/*
 * Defines an extendable protobuf-lite style message holding an int routeType_ and an Object
 * payload_. Its schema info lists twelve class entries from this package, ending with
 * NavigationStepList. The base class and builder are the Extendable variants of ProtoMessage, and
 * dynamicMethod uses the same seven-way dispatch as the other messages here. Unlike them, it
 * creates and registers its default instance in a static block at the end of the class.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteOptions extends ProtoMessage.ExtendableMessage<RouteOptions, RouteOptions.RouteOptionsBuilder> {

    public int bitField0_;

    public int routeType_;

    /**
     * Typed Object, so this single field can hold an instance of any of the message classes listed
     * in case 2.
     */
    public Object payload_;

    private byte memoizedIsInitialized = 2;

    /**
     * Final with no initializer, so the static block at the end of the class must assign it
     * exactly once.
     */
    public static final RouteOptions defaultInstance;
    private static volatile Parser2<RouteOptions> PARSER;

    private RouteOptions() { }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                // RouteStop.class appears twice, so two entries share that type. A class literal
                // does not initialize its class, so naming NavigationStepList here does not
                // trigger an initialization loop, even though its StepDetail in turn refers to
                // RouteOptions.
                Object[] objects = new Object[]{
                    "",
                    "",
                    "",
                    WaypointList.class,
                    RouteLeg.class,
                    RouteResponse.class,
                    RouteSummary.class,
                    RouteHint.class,
                    RouteStop.class,
                    ItemCollection.class,
                    Header.class,
                    RouteSection.class,
                    RouteStop.class,
                    Holder.class,
                    NavigationStepList.class
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new RouteOptions();
            case 4: return new RouteOptionsBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<RouteOptions> defaultParser = PARSER;
                if (defaultParser == null) {
                    // Double-checked creation under the class lock, so concurrent first requests
                    // share one parser.
                    synchronized (RouteOptions.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class RouteOptionsBuilder
            extends ProtoMessage.ExtendableBuilder<RouteOptions, RouteOptionsBuilder> {
        /**
         * The builder is an ExtendableBuilder to match the extendable message base, and it is
         * seeded with the default instance.
         */
        RouteOptionsBuilder() {
            super(defaultInstance);
        }
    }

    static {
        // The field is assigned before registration, so the static field and the registered object
        // are the same instance.
        RouteOptions routeOptions = new RouteOptions();
        defaultInstance = routeOptions;
        ProtoMessage.registerDefaultInstance(RouteOptions.class, routeOptions);
    }
}
