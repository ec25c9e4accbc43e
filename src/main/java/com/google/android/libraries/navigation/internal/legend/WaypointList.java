/*
 * Defines a message holding a repeated list of LocationInfo2 points, which RouteRequest uses as
 * its header. Its Builder can read a point by index, and it can replace one with a freshly built
 * LocationInfo2. Replacing first makes sure the builder's instance is mutable via copyOnWrite,
 * then calls makeImmutable so the list can be changed before the set. Dispatch answers the
 * framework's numbered requests, and the static block registers defaultInstance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class WaypointList extends ProtoMessage<WaypointList, WaypointList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<WaypointList> parser;
    /**
     * Declared after parser, but it is still assigned before the static block registers it,
     * because static initializers run in textual order.
     */
    public static final WaypointList defaultInstance = new WaypointList();
    /**
     * Starts as the shared EmptyProtoList.INSTANCE until makeImmutable swaps in a modifiable copy.
     */
    public ProtoList<LocationInfo2> points = (ProtoList<LocationInfo2>) (ProtoList) EmptyProtoList.INSTANCE;
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedBuilder<WaypointList, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(WaypointList.defaultInstance);
        }

        /**
         * Reads from the builder's current instance without copyOnWrite, since nothing is changed.
         */
        public final LocationInfo2 getPoint(int i) {
            return ((WaypointList) this.instance).points.get(i);
        }

        /**
         * Replaces the entry at index i with the result of builder.build(); a null result is
         * refused with a NullPointerException before the list changes.
         */
        public final Builder setPoint(int i, LocationInfo2.Builder builder) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            WaypointList waypointList = (WaypointList) this.instance;
            LocationInfo2 build = builder.build();
            if (build != null) {
                // The list is made modifiable first, because it may still be the shared empty
                // list.
                waypointList.makeImmutable();
                waypointList.points.set(i, build);
                return this;
            }
            throw null;
        }
    }

    private WaypointList() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Null records 0 and anything else records 1.
                this.memoizedIsInitialized = (byte) ((obj == null ? 0 : 1));
                return null;
            case 2:
                // LocationInfo2.class names the element type of points.
                Object[] objArr = {"", LocationInfo2.class};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new WaypointList();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // A single parser is created lazily from defaultInstance under double-checked
                // locking.
                Parser2<WaypointList> parser2 = parser;
                if (parser2 == null) {
                    synchronized (WaypointList.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<WaypointList>(defaultInstance);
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
        ProtoMessage.registerDefaultInstance(WaypointList.class, defaultInstance);
    }

    // Replaces the list with a modifiable copy when the current one cannot be changed.
    final void makeImmutable() {
        ProtoList<LocationInfo2> protoList = this.points;
        if (!protoList.isModifiable()) {
            this.points = ProtoMessage.mutableCopy(protoList);
        }
    }
}
