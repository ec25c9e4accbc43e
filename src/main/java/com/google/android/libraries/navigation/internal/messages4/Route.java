/*
 * Route message type built on ProtoMessage, grouping many nested messages (summary, geometry,
 * start, end and via waypoints, vehicle, terrain, settings and others) with int fields and two
 * flag words. It follows the pattern of the other message types here: one registered
 * DEFAULT_INSTANCE, a RouteBuilder seeded from it, and a dynamicMethod that answers the base class
 * by int code.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.routecore.RouteHandle;
import com.google.android.libraries.navigation.internal.routeextras.RouteExtension;
import com.google.android.libraries.navigation.internal.routeinfo.RouteInfo;
import com.google.android.libraries.navigation.internal.routemeta.RouteMetadataExtension;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Route extends ProtoMessage<Route, Route.RouteBuilder> implements MessageLiteOrBuilder {
    public static final Route DEFAULT_INSTANCE;
    private static volatile Parser2<Route> PARSER;
    public RouteAdvisory advisory;
    public RouteAttributes attributes;
    public RouteMetadataExtension metadataExtension;
    public int bitField0;
    public int bitField1;
    public int oneofCase;
    public int travelMode;
    public int routeType;
    public int status;
    public int priority;
    public Object oneofValue;
    public RouteHandle routeHandle;
    public RouteSummary summary;
    public RouteGeometry geometry;
    public Waypoint2 startWaypoint;
    public RouteOverview overview;
    public Vehicle vehicle;
    public RouteMetadata metadata;
    public Waypoint2 endWaypoint;
    public Waypoint2 viaWaypoint;
    public RouteBounds bounds;
    public RouteInfo routeInfo;
    public Terrain terrain;
    public RouteNotice notice;
    public Settings2 settings;
    public RouteToll toll;
    public RouteTraffic traffic;
    public RouteExtension extension;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Route();
        ProtoMessage.registerDefaultInstance(Route.class, Route.DEFAULT_INSTANCE);
    }
    
    private Route() {
        super();
        // 2 is the unwritten state; case 1 overwrites it with 0 for a null argument and 1 for any
        // other.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // For example n = 3 reaches case 2, which returns message info, and n = 6 reaches case 5,
        // which returns the shared default; n = 0 or n = 8 throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Route.DEFAULT_INSTANCE;
            }
            case 4: {
                return new RouteBuilder();
            }
            case 3: {
                return new Route();
            }
            case 2: {
                // The array is built afresh on every call and paired with DEFAULT_INSTANCE rather
                // than this, so newMessageInfo gets the same inputs whichever Route receives the
                // call.
                Object[] object = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
                return ProtoMessage.newMessageInfo(Route.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Route.PARSER;
                if (o2 == null) {
                    // Locks on Route.class and rereads PARSER, so only the first of several racing
                    // threads builds the parser.
                    synchronized (Route.class) {
                        o2 = Route.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(Route.DEFAULT_INSTANCE);
                            Route.PARSER = (Parser2<Route>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    /**
     * The builder starts from the shared default rather than from a fresh Route.
     */
    public static final class RouteBuilder extends GeneratedBuilder<Route, RouteBuilder> implements MessageLiteOrBuilder
    {
        RouteBuilder() {
            super(Route.DEFAULT_INSTANCE);
        }
    }
}
