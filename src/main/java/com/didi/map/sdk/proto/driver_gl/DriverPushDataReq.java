/*
 * Holds an immutable Wire protocol-buffer message carrying a timestamp, a ticket string, a route
 * id and two DoublePoint locations, all required, plus optional order and travel ids, a NaviStatus
 * message, eta and distance integers and an enumOSType value. Fields are set on the nested
 * Builder, and build() runs Wire's required-field check before the private constructor copies them
 * in; the public eleven-argument constructor skips that check. equals and hashCode both walk all
 * eleven fields in declaration order, and hashCode caches its result.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DriverPushDataReq extends Message {

    public static final String DEFAULT_ORDERID = "";
    public static final String DEFAULT_TICKET = "";
    public static final String DEFAULT_TRAVELID = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final Long DEFAULT_ROUTEID = 0L;
    /**
     * eta and distance default to -1 rather than 0. As with the other constants, none is assigned
     * to a field here, so a field left unset is null in the built message.
     */
    public static final Integer DEFAULT_ETA = -1;
    public static final Integer DEFAULT_DISTANCE = -1;
    /**
     * DEFAULT_OS refers to enumOSType.NA, so initializing this class also initializes enumOSType.
     */
    public static final enumOSType DEFAULT_OS = enumOSType.NA;

    /**
     * Declared UINT64 but held in a signed Long, so values above Long.MAX_VALUE read as negative
     * numbers in Java.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT64)
    public final Long timestamp;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String ticket;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long routeId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String orderId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String travelId;

    @ProtoField(tag = 6)
    public final NaviStatus status;

    /**
     * Both location fields are REQUIRED messages; together with timestamp, ticket and routeId they
     * make the five fields that build() insists on.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 7)
    public final DoublePoint lastMatchLocation;

    @ProtoField(label = Message.Label.REQUIRED, tag = 8)
    public final DoublePoint latestLocation;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer eta;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer distance;

    /**
     * The field is named OS in upper case, and the builder setter of the same name takes a
     * parameter called type.
     */
    @ProtoField(tag = 11, type = Message.Datatype.ENUM)
    public final enumOSType OS;

    public static final class Builder extends Message.Builder<DriverPushDataReq> {

        public Long timestamp;

        public String ticket;

        public Long routeId;

        public String orderId;

        public String travelId;

        public NaviStatus status;

        public DoublePoint lastMatchLocation;

        public DoublePoint latestLocation;

        public Integer eta;

        public Integer distance;

        public enumOSType OS;

        public Builder() {
        }

        /**
         * Copies every field from an existing message by reference, including the nested
         * DoublePoint and NaviStatus messages; a null message leaves all fields null.
         */
        public Builder(DriverPushDataReq message) {
            super(message);
            if (message != null) {
                this.timestamp = message.timestamp;
                this.ticket = message.ticket;
                this.routeId = message.routeId;
                this.orderId = message.orderId;
                this.travelId = message.travelId;
                this.status = message.status;
                this.lastMatchLocation = message.lastMatchLocation;
                this.latestLocation = message.latestLocation;
                this.eta = message.eta;
                this.distance = message.distance;
                this.OS = message.OS;
            }
        }

        /**
         * Each setter stores its argument unchecked, null included, and returns this for chaining;
         * a missing required value shows up only at build().
         */
        public DriverPushDataReq.Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public DriverPushDataReq.Builder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        public DriverPushDataReq.Builder routeId(Long routeId) {
            this.routeId = routeId;
            return this;
        }

        public DriverPushDataReq.Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public DriverPushDataReq.Builder travelId(String travelId) {
            this.travelId = travelId;
            return this;
        }

        public DriverPushDataReq.Builder status(NaviStatus status) {
            this.status = status;
            return this;
        }

        public DriverPushDataReq.Builder lastMatchLocation(DoublePoint lastMatchLocation) {
            this.lastMatchLocation = lastMatchLocation;
            return this;
        }

        public DriverPushDataReq.Builder latestLocation(DoublePoint latestLocation) {
            this.latestLocation = latestLocation;
            return this;
        }

        public DriverPushDataReq.Builder eta(Integer eta) {
            this.eta = eta;
            return this;
        }

        public DriverPushDataReq.Builder distance(Integer distance) {
            this.distance = distance;
            return this;
        }

        public DriverPushDataReq.Builder OS(enumOSType type) {
            this.OS = type;
            return this;
        }

        @Override
        public DriverPushDataReq build() {
            // Throws when timestamp, ticket, routeId, lastMatchLocation or latestLocation is null,
            // so a message returned by build() has all five set.
            this.checkRequiredFields();
            return new DriverPushDataReq(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DriverPushDataReq)) {
            return false;
        } else {
            DriverPushDataReq req = (DriverPushDataReq) other;
            // Compares the eleven fields one by one with the base-class null-aware helper and
            // stops at the first difference; nested messages are compared through their own
            // equals.
            return this.equals(this.timestamp, req.timestamp) &&
                    this.equals(this.ticket, req.ticket) &&
                    this.equals(this.routeId, req.routeId) &&
                    this.equals(this.orderId, req.orderId) &&
                    this.equals(this.travelId, req.travelId) &&
                    this.equals(this.status, req.status) &&
                    this.equals(this.lastMatchLocation, req.lastMatchLocation)
                    && this.equals(this.latestLocation, req.latestLocation) &&
                    this.equals(this.eta, req.eta) &&
                    this.equals(this.distance, req.distance) &&
                    this.equals(this.OS, req.OS);
        }
    }

    @Override
    public int hashCode() {
        // Computes only when the cached value is 0. Each step adds a field's hash, or 0 for null,
        // and multiplies by 37. For example, with only timestamp set to 1L the first step gives
        // 37, each of the nine later steps multiplies by 37 again, and OS adds its hash with no
        // multiply; the int product wraps silently on overflow.
        int result = this.hashCode;
        if (result == 0) {
            int seed = 0;
            int hash = seed * 37;
            Long timestamp = this.timestamp;
            hash = (hash + (timestamp != null ? timestamp.hashCode() : 0)) * 37;
            String ticket = this.ticket;
            hash = (hash + (ticket != null ? ticket.hashCode() : 0)) * 37;
            Long routeId = this.routeId;
            hash = (hash + (routeId != null ? routeId.hashCode() : 0)) * 37;
            String orderId = this.orderId;
            hash = (hash + (orderId != null ? orderId.hashCode() : 0)) * 37;
            String travelId = this.travelId;
            hash = (hash + (travelId != null ? travelId.hashCode() : 0)) * 37;
            NaviStatus status = this.status;
            hash = (hash + (status != null ? status.hashCode() : 0)) * 37;
            DoublePoint lastMatchLocation = this.lastMatchLocation;
            hash = (hash + (lastMatchLocation != null ? lastMatchLocation.hashCode() : 0)) * 37;
            DoublePoint latestLocation = this.latestLocation;
            hash = (hash + (latestLocation != null ? latestLocation.hashCode() : 0)) * 37;
            Integer eta = this.eta;
            hash = (hash + (eta != null ? eta.hashCode() : 0)) * 37;
            Integer distance = this.distance;
            hash = (hash + (distance != null ? distance.hashCode() : 0)) * 37;
            enumOSType type = this.OS;
            result = hash + (type != null ? type.hashCode() : 0);
            // Storing the result in the base class's field lets later calls return it at once; the
            // fields are final, so the cached value stays valid.
            this.hashCode = result;
        }
        return result;
    }

    private DriverPushDataReq(DriverPushDataReq.Builder builder) {
        this(builder.timestamp, builder.ticket, builder.routeId, builder.orderId,
                builder.travelId, builder.status, builder.lastMatchLocation,
                builder.latestLocation, builder.eta, builder.distance, builder.OS);
        this.setBuilder(builder);
    }

    /**
     * Assigns all eleven fields as given, with no required-field check, so a message built this
     * way can lack required values that build() would reject.
     */
    public DriverPushDataReq(Long timestamp, String ticket, Long routeId, String orderId,
                             String travelId, NaviStatus status, DoublePoint lastMatchLocation,
                             DoublePoint latestLocation, Integer eta, Integer distance,
                             enumOSType type) {
        this.timestamp = timestamp;
        this.ticket = ticket;
        this.routeId = routeId;
        this.orderId = orderId;
        this.travelId = travelId;
        this.status = status;
        this.lastMatchLocation = lastMatchLocation;
        this.latestLocation = latestLocation;
        this.eta = eta;
        this.distance = distance;
        this.OS = type;
    }
}
