/*
 * Defines a protobuf-lite style message holding a repeated list of WaypointList messages and a
 * single ItemRef in leg. ProtoMessage drives it through dynamicMethod, which maps one-based
 * indexes to the initialization flag, schema info, instance and builder creation, the shared
 * default instance and a parser built on first use. The default instance is registered as the
 * class initializes.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoArrayList;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteResponse extends ProtoMessage<RouteResponse, RouteResponse.RouteResponseBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * Every instance starts with the same shared ProtoArrayList.EMPTY_LIST. The cast through raw
     * ProtoList changes only its static type.
     */
    public ProtoList<WaypointList> waypoints = (ProtoList<WaypointList>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    /**
     * Left null by Java until set, including on defaultInstance.
     */
    public ItemRef leg;

    private byte memoizedIsInitialized = 2;

    public static final RouteResponse defaultInstance = new RouteResponse();
    private static volatile Parser2<RouteResponse> PARSER;

    static {
        // Static initialization runs top to bottom, so defaultInstance exists before it is
        // registered here.
        ProtoMessage.registerDefaultInstance(RouteResponse.class, defaultInstance);
    }

    private RouteResponse() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                // WaypointList.class is the only class entry and matches the element type of the
                // repeated waypoints list. The singular leg field has no class entry.
                Object[] objects = new Object[]{
                    "",
                    "",
                    "",
                    WaypointList.class
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new RouteResponse();
            case 4: return new RouteResponseBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<RouteResponse> defaultParser = PARSER;
                if (defaultParser == null) {
                    // The null check is repeated after taking the lock so that a parser another
                    // thread just stored is reused rather than replaced.
                    synchronized (RouteResponse.class) {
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

    public static final class RouteResponseBuilder
            extends ProtoMessage.GeneratedBuilder<RouteResponse, RouteResponseBuilder>
            implements MessageLiteOrBuilder {
        RouteResponseBuilder() {
            super(defaultInstance);
        }
    }
}
