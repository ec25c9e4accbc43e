/*
 * Defines RouteRequest, which extends ProtoMessage.ExtendableMessage and has scalar, string,
 * message and three repeated fields, plus a Builder for appending stages, segments and waypoints
 * and for merging options. Each Builder method first checks that its instance is mutable, calling
 * copyOnWrite if not, and then works on the instance through package-private helpers. The ensure
 * methods replace a list that is not modifiable with a mutable copy, and mergeOptions combines
 * option messages and records presence in a bit mask. The default instance is registered at class
 * load, and the parser is built once on demand.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.actions.IntPair;
import com.google.android.libraries.navigation.internal.actions.NavSettings;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.settings2.Models;
import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

public final class RouteRequest extends ProtoMessage.ExtendableMessage<RouteRequest, RouteRequest.Builder> {
    private static volatile Parser2<RouteRequest> PARSER;
    public static final RouteRequest DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public ClientEvent trafficInfo;
    public NavSettings vehicleInfo;

    public IntPair locationInfo;

    public ItemList2 options;
    public ParkingSessionDetails origin;

    public ProtoList<BatteryStatus> waypoints;

    public ProtoList<ItemList> segments;

    public long timestamp;

    public String label;

    public TelemetryProto.ClientEvent settings;

    public TileRequest routeInfo;

    public ProtoList<Models.Metrics> stages;

    public boolean enabled;
    /**
     * Bit flags; mergeOptions sets the 8192 bit, and no other code in this class touches this
     * field.
     */
    public int presenceBits;

    private RouteRequest() {
        // The three repeated fields share EmptyList.INSTANCE until an ensure method copies them,
        // and label starts as the empty string rather than null.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.memoizedIsInitialized = (byte) 2;
        this.stages = emptyList;
        this.label = "";
        this.waypoints = emptyList;
        this.segments = emptyList;
    }

    static {
        RouteRequest routeRequest = new RouteRequest();
        DEFAULT_INSTANCE = routeRequest;
        ProtoMessage.registerDefaultInstance(RouteRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // Besides empty strings, the field table names Models.Metrics, BatteryStatus and
                // ItemList, the element types of stages, waypoints and segments.
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Models.Metrics.class, "", "", "", "", "", "", "", "", "", BatteryStatus.class, "", "", ItemList.class, ""});
            case 3:
                return new RouteRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<RouteRequest> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (RouteRequest.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    final void ensureStagesIsMutable() {
        ProtoList<Models.Metrics> protoList = this.stages;
        if (!protoList.isModifiable()) {
            this.stages = ProtoMessage.mutableCopy(protoList);
        }
    }

    final void ensureWaypointsIsMutable() {
        ProtoList<BatteryStatus> protoList = this.waypoints;
        if (!protoList.isModifiable()) {
            this.waypoints = ProtoMessage.mutableCopy(protoList);
        }
    }

    final void ensureSegmentsIsMutable() {
        ProtoList<ItemList> protoList = this.segments;
        if (!protoList.isModifiable()) {
            this.segments = ProtoMessage.mutableCopy(protoList);
        }
    }

    final void mergeOptions(ItemList2 itemList2) {
        itemList2.getClass();
        ItemList2 itemList22 = this.options;
        // A first merge, or one onto the default instance, stores the argument itself with no
        // builder round trip.
        if (itemList22 == null || itemList22 == ItemList2.DEFAULT_INSTANCE) {
            this.options = itemList2;
        } else {
            // Otherwise a builder is seeded with the current options, the argument is merged into
            // it, and the built result replaces options. The existing values come first and the
            // argument is merged over them.
            this.options = (ItemList2) ((ItemList2.ItemListBuilder) ((ItemList2.ItemListBuilder) ItemList2.DEFAULT_INSTANCE.createBuilder(itemList22)).mergeFrom(itemList2)).build();
        }
        // Set on both paths; for example, presenceBits 0 becomes 8192, and a second merge leaves
        // it at 8192 because OR with a set bit changes nothing.
        this.presenceBits |= 8192;
    }

    public static final class Builder extends ProtoMessage.ExtendableBuilder<RouteRequest, Builder> {
        Builder() {
            super(RouteRequest.DEFAULT_INSTANCE);
        }

        public final Builder addAllSegments(Iterable<? extends ItemList> iterable) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            RouteRequest routeRequest = (RouteRequest) this.instance;
            // The list is made modifiable before ProtoLists.addAll writes into it; skipping this
            // could hand addAll a list that is not modifiable.
            routeRequest.ensureSegmentsIsMutable();
            ProtoLists.addAll(iterable, routeRequest.segments);
            return this;
        }

        public final Builder addAllWaypoints(Iterable<? extends BatteryStatus> iterable) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            RouteRequest routeRequest = (RouteRequest) this.instance;
            routeRequest.ensureWaypointsIsMutable();
            ProtoLists.addAll(iterable, routeRequest.waypoints);
            return this;
        }

        public final Builder addStages(Models.Metrics metrics) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            RouteRequest routeRequest = (RouteRequest) this.instance;
            // A null stage throws NullPointerException here, before the list is copied or changed.
            metrics.getClass();
            routeRequest.ensureStagesIsMutable();
            routeRequest.stages.add(metrics);
            return this;
        }

        /**
         * Only the mutability check happens here; the null check, the merge and the presence bit
         * are handled by the instance method mergeOptions.
         */
        public final Builder mergeOptions(ItemList2 itemList2) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            ((RouteRequest) this.instance).mergeOptions(itemList2);
            return this;
        }
    }
}
