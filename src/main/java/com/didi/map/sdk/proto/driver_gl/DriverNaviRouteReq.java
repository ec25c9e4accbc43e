/*
 * Holds one immutable driver navigation route request as a Wire protobuf message. It carries a
 * start and end point, order and trip details, and a raw request payload, plus optional context
 * such as trajectory history, status and multi-route data. Callers fill the nested Builder field
 * by field. Then build() checks that the REQUIRED fields are non-null and passes the builder
 * through the private constructor, which delegates to the public all-fields constructor. equals
 * compares all 29 fields pairwise, and hashCode folds the same 29 fields into the hashCode field
 * inherited from Message and caches the result there. A message can be turned back into a Builder
 * to derive a changed copy.
 */
package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Final value type: every field is public final and assigned once in the constructor, so a built
 * message is never changed afterwards.
 */
public final class DriverNaviRouteReq extends Message {

    /**
     * Default values for the scalar, list and bytes fields: empty strings, zero numbers, an empty
     * list, empty bytes and DRIVING for the travel mode. Nested message fields have no default.
     * The constructors here never apply these constants, so an unset field stays null in the
     * message.
     */
    public static final String DEFAULT_CALLER = "";
    public static final String DEFAULT_COUNTRYID = "";
    public static final String DEFAULT_DIDIVERSION = "";
    public static final String DEFAULT_LANG = "";
    public static final String DEFAULT_ORDERID = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PROTOTYPE = "";
    public static final String DEFAULT_SDKMAPTYPE = "";
    public static final String DEFAULT_TICKET = "";
    public static final String DEFAULT_TRACEID = "";
    public static final TravelMode DEFAULT_TRAVELMODE = TravelMode.DRIVING;
    public static final Integer DEFAULT_AVOIDHIGHWAY = 0;
    public static final Long DEFAULT_CURROUTEID = 0L;
    public static final Integer DEFAULT_ORDERSTAGE = 0;

    /**
     * Collections.emptyList() is immutable, so no code holding this shared default can alter it.
     */
    public static final List<OdPoint> DEFAULT_ODPOINTS = Collections.emptyList();

    public static final Long DEFAULT_ODPOINTSTIMESTAMP = 0L;
    public static final ByteString DEFAULT_ROUTEENGINEREQPACK = ByteString.EMPTY;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final Integer DEFAULT_EVENTTYPE = 0;
    public static final Integer DEFAULT_BIZGROUP = 0;
    public static final Long DEFAULT_DRIVERID = 0L;
    public static final Integer DEFAULT_CITYID = 0;
    public static final Integer DEFAULT_DSTCITYID = 0;
    public static final ByteString DEFAULT_EXTENDDATA = ByteString.EMPTY;

    /**
     * Tag numbers, not field names or order, identify each value on the wire, so changing a tag
     * breaks compatibility with data already encoded. Nine fields are REQUIRED: startPoint,
     * endPoint, orderId, orderStage, routeEngineReqPack, timestamp, eventType, ticket and lang.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final DoublePoint startPoint;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final DoublePoint endPoint;

    /**
     * Optional and null when unset. DEFAULT_TRAVELMODE names DRIVING as its default value.
     */
    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final TravelMode travelMode;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
    public final String orderId;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer avoidHighway;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long curRouteId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.INT32)
    public final Integer orderStage;

    /**
     * Repeated field: each OdPoint is written as its own tag-8 entry, in list order.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = OdPoint.class, tag = 8)
    public final List<OdPoint> odPoints;

    /**
     * UINT64 values live in a signed Long, so anything above Long.MAX_VALUE reads as negative in
     * Java. Compare or print such values with Long.compareUnsigned and Long.toUnsignedString.
     */
    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long odPointsTimestamp;

    /**
     * Opaque byte payload carried as-is. This class neither parses nor validates it.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.BYTES)
    public final ByteString routeEngineReqPack;

    /**
     * REQUIRED and UINT64, so it has the same signed-Long caveat as odPointsTimestamp.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 11, type = Message.Datatype.UINT64)
    public final Long timestamp;

    @ProtoField(label = Message.Label.REQUIRED, tag = 12, type = Message.Datatype.INT32)
    public final Integer eventType;

    @ProtoField(label = Message.Label.REQUIRED, tag = 13, type = Message.Datatype.STRING)
    public final String ticket;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String productId;

    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public final Integer bizGroup;

    @ProtoField(tag = 16, type = Message.Datatype.UINT64)
    public final Long driverId;

    /**
     * Nested message fields, like the two points, are held by reference and enter equals and
     * hashCode through their own implementations.
     */
    @ProtoField(tag = 17)
    public final HisTraj trajs;

    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public final String sdkmaptype;

    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public final String didiVersion;

    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public final String protoType;

    @ProtoField(tag = 21, type = Message.Datatype.INT32)
    public final Integer cityId;

    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer dstCityId;

    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String countryId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 24, type = Message.Datatype.STRING)
    public final String lang;

    /**
     * Optional bytes. Like routeEngineReqPack, it is compared by content, because okio
     * ByteString.equals compares bytes.
     */
    @ProtoField(tag = 25, type = Message.Datatype.BYTES)
    public final ByteString extendData;

    @ProtoField(tag = 26)
    public final NaviStatus status;

    @ProtoField(tag = 27)
    public final MultiRouteReq multiRouteReq;

    @ProtoField(tag = 28, type = Message.Datatype.STRING)
    public final String caller;

    @ProtoField(tag = 29, type = Message.Datatype.STRING)
    public final String traceId;

    /**
     * Assigns every field straight from the arguments and does not check the REQUIRED ones, so a
     * message made here can lack them; only build() enforces them. odPoints is the only field
     * transformed: immutableCopyOf keeps later changes to the caller's list from reaching the
     * message.
     */
    public DriverNaviRouteReq(DoublePoint startPoint, DoublePoint endPoint, TravelMode travelMode, String orderId, Integer avoidHighway, Long curRouteId, Integer orderStage, List<OdPoint> odPoints, Long odPointsTimestamp, ByteString routeEngineReqPack, Long timestamp, Integer eventType, String ticket, String productId, Integer bizGroup, Long driverId, HisTraj trajs, String sdkmaptype, String didiVersion, String protoType, Integer cityId, Integer dstCityId, String countryId, String lang, ByteString extendData, NaviStatus status, MultiRouteReq multiRouteReq, String caller, String traceId) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.travelMode = travelMode;
        this.orderId = orderId;
        this.avoidHighway = avoidHighway;
        this.curRouteId = curRouteId;
        this.orderStage = orderStage;
        this.odPoints = immutableCopyOf(odPoints);
        this.odPointsTimestamp = odPointsTimestamp;
        this.routeEngineReqPack = routeEngineReqPack;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.ticket = ticket;
        this.productId = productId;
        this.bizGroup = bizGroup;
        this.driverId = driverId;
        this.trajs = trajs;
        this.sdkmaptype = sdkmaptype;
        this.didiVersion = didiVersion;
        this.protoType = protoType;
        this.cityId = cityId;
        this.dstCityId = dstCityId;
        this.countryId = countryId;
        this.lang = lang;
        this.extendData = extendData;
        this.status = status;
        this.multiRouteReq = multiRouteReq;
        this.caller = caller;
        this.traceId = traceId;
    }

    /**
     * Reached only from Builder.build() after checkRequiredFields. It unpacks the builder's public
     * fields in the main constructor's parameter order. setBuilder then hands the builder to the
     * Message base so that state kept there, such as unknown fields, carries into the message.
     */
    private DriverNaviRouteReq(Builder builder) {
        this(builder.startPoint, builder.endPoint, builder.travelMode, builder.orderId, builder.avoidHighway, builder.curRouteId, builder.orderStage, builder.odPoints, builder.odPointsTimestamp, builder.routeEngineReqPack, builder.timestamp, builder.eventType, builder.ticket, builder.productId, builder.bizGroup, builder.driverId, builder.trajs, builder.sdkmaptype, builder.didiVersion, builder.protoType, builder.cityId, builder.dstCityId, builder.countryId, builder.lang, builder.extendData, builder.status, builder.multiRouteReq, builder.caller, builder.traceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DriverNaviRouteReq)) {
            return false;
        }
        DriverNaviRouteReq driverNaviRouteReq = (DriverNaviRouteReq) obj;
        // Message.equals(a, b) is null-safe: two nulls match, and a null never matches a value.
        // The chain stops at the first differing field. Unknown fields held by the base class are
        // not compared.
        if (equals(this.startPoint, driverNaviRouteReq.startPoint) && equals(this.endPoint, driverNaviRouteReq.endPoint) && equals(this.travelMode, driverNaviRouteReq.travelMode) && equals(this.orderId, driverNaviRouteReq.orderId) && equals(this.avoidHighway, driverNaviRouteReq.avoidHighway) && equals(this.curRouteId, driverNaviRouteReq.curRouteId) && equals(this.orderStage, driverNaviRouteReq.orderStage) && equals(this.odPoints, driverNaviRouteReq.odPoints) && equals(this.odPointsTimestamp, driverNaviRouteReq.odPointsTimestamp) && equals(this.routeEngineReqPack, driverNaviRouteReq.routeEngineReqPack) && equals(this.timestamp, driverNaviRouteReq.timestamp) && equals(this.eventType, driverNaviRouteReq.eventType) && equals(this.ticket, driverNaviRouteReq.ticket) && equals(this.productId, driverNaviRouteReq.productId) && equals(this.bizGroup, driverNaviRouteReq.bizGroup) && equals(this.driverId, driverNaviRouteReq.driverId) && equals(this.trajs, driverNaviRouteReq.trajs) && equals(this.sdkmaptype, driverNaviRouteReq.sdkmaptype) && equals(this.didiVersion, driverNaviRouteReq.didiVersion) && equals(this.protoType, driverNaviRouteReq.protoType) && equals(this.cityId, driverNaviRouteReq.cityId) && equals(this.dstCityId, driverNaviRouteReq.dstCityId) && equals(this.countryId, driverNaviRouteReq.countryId) && equals(this.lang, driverNaviRouteReq.lang) && equals(this.extendData, driverNaviRouteReq.extendData) && equals(this.status, driverNaviRouteReq.status) && equals(this.multiRouteReq, driverNaviRouteReq.multiRouteReq) && equals(this.caller, driverNaviRouteReq.caller) && equals(this.traceId, driverNaviRouteReq.traceId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed. Because the fields never change, the cached value
        // stays valid. A message whose fields happen to hash to exactly 0 is simply recomputed on
        // every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        DoublePoint startPoint = this.startPoint;
        // i starts at 0 and stays 0 when traceId is null. traceId is the last field and is added
        // without a final multiply.
        int i = 0;
        // Each step adds the next field's hash, or 0 for null, to the running total and multiplies
        // by 37. Example: if startPoint hashes to 5 and endPoint to 7, then i2 = 5 * 37 = 185 and
        // i3 = (185 + 7) * 37 = 7104. Int overflow in later steps simply wraps.
        int i2 = (startPoint != null ? startPoint.hashCode() : 0) * 37;
        DoublePoint endPoint = this.endPoint;
        int i3 = (i2 + (endPoint != null ? endPoint.hashCode() : 0)) * 37;
        TravelMode travelMode = this.travelMode;
        int i4 = (i3 + (travelMode != null ? travelMode.hashCode() : 0)) * 37;
        String orderId = this.orderId;
        int i5 = (i4 + (orderId != null ? orderId.hashCode() : 0)) * 37;
        Integer avoidHighway = this.avoidHighway;
        int i6 = (i5 + (avoidHighway != null ? avoidHighway.hashCode() : 0)) * 37;
        Long curRouteId = this.curRouteId;
        int i7 = (i6 + (curRouteId != null ? curRouteId.hashCode() : 0)) * 37;
        Integer orderStage = this.orderStage;
        int i8 = (i7 + (orderStage != null ? orderStage.hashCode() : 0)) * 37;
        List<OdPoint> odPoints = this.odPoints;
        // A null odPoints contributes 1, not 0. An empty List also hashes to 1 under the List
        // contract, so null and empty give the same value here.
        int i9 = (i8 + (odPoints != null ? odPoints.hashCode() : 1)) * 37;
        Long odPointsTimestamp = this.odPointsTimestamp;
        int i10 = (i9 + (odPointsTimestamp != null ? odPointsTimestamp.hashCode() : 0)) * 37;
        ByteString routeEngineReqPack = this.routeEngineReqPack;
        int i11 = (i10 + (routeEngineReqPack != null ? routeEngineReqPack.hashCode() : 0)) * 37;
        Long timestamp = this.timestamp;
        int i12 = (i11 + (timestamp != null ? timestamp.hashCode() : 0)) * 37;
        Integer eventType = this.eventType;
        int i13 = (i12 + (eventType != null ? eventType.hashCode() : 0)) * 37;
        String ticket = this.ticket;
        int i14 = (i13 + (ticket != null ? ticket.hashCode() : 0)) * 37;
        String productId = this.productId;
        int i15 = (i14 + (productId != null ? productId.hashCode() : 0)) * 37;
        Integer bizGroup = this.bizGroup;
        int i16 = (i15 + (bizGroup != null ? bizGroup.hashCode() : 0)) * 37;
        Long driverId = this.driverId;
        int i17 = (i16 + (driverId != null ? driverId.hashCode() : 0)) * 37;
        HisTraj trajs = this.trajs;
        int i18 = (i17 + (trajs != null ? trajs.hashCode() : 0)) * 37;
        String sdkmaptype = this.sdkmaptype;
        int i19 = (i18 + (sdkmaptype != null ? sdkmaptype.hashCode() : 0)) * 37;
        String didiVersion = this.didiVersion;
        int i20 = (i19 + (didiVersion != null ? didiVersion.hashCode() : 0)) * 37;
        String protoType = this.protoType;
        int i21 = (i20 + (protoType != null ? protoType.hashCode() : 0)) * 37;
        Integer cityId = this.cityId;
        int i22 = (i21 + (cityId != null ? cityId.hashCode() : 0)) * 37;
        Integer dstCityId = this.dstCityId;
        int i23 = (i22 + (dstCityId != null ? dstCityId.hashCode() : 0)) * 37;
        String countryId = this.countryId;
        int i24 = (i23 + (countryId != null ? countryId.hashCode() : 0)) * 37;
        String lang = this.lang;
        int i25 = (i24 + (lang != null ? lang.hashCode() : 0)) * 37;
        ByteString extendData = this.extendData;
        int i26 = (i25 + (extendData != null ? extendData.hashCode() : 0)) * 37;
        NaviStatus status = this.status;
        int i27 = (i26 + (status != null ? status.hashCode() : 0)) * 37;
        MultiRouteReq multiRouteReq = this.multiRouteReq;
        int i28 = (i27 + (multiRouteReq != null ? multiRouteReq.hashCode() : 0)) * 37;
        String caller = this.caller;
        int i29 = (i28 + (caller != null ? caller.hashCode() : 0)) * 37;
        String traceId = this.traceId;
        if (traceId != null) {
            i = traceId.hashCode();
        }
        // Every field compared in equals feeds this hash, so equal messages hash alike. Adding a
        // field means updating the constructor, equals, hashCode and Builder together.
        int result = i29 + i;
        this.hashCode = result;
        return result;
    }

    /**
     * Mutable staging area: fields can be set directly or through the chaining setters, each of
     * which returns this. Nothing is checked until build(). The builder keeps its values
     * afterwards, so one builder can produce several messages.
     */
    public static final class Builder extends Message.Builder<DriverNaviRouteReq> {
        public Integer avoidHighway;
        public Integer bizGroup;
        public String caller;
        public Integer cityId;
        public String countryId;
        public Long curRouteId;
        public String didiVersion;
        public Long driverId;
        public Integer dstCityId;
        public DoublePoint endPoint;
        public Integer eventType;
        public ByteString extendData;
        public String lang;
        public MultiRouteReq multiRouteReq;
        public List<OdPoint> odPoints;
        public Long odPointsTimestamp;
        public String orderId;
        public Integer orderStage;
        public String productId;
        public String protoType;
        public ByteString routeEngineReqPack;
        public String sdkmaptype;
        public DoublePoint startPoint;
        public NaviStatus status;
        public String ticket;
        public Long timestamp;
        public String traceId;
        public HisTraj trajs;
        public TravelMode travelMode;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message to derive a modified copy; a null message
         * leaves every field null. super(...) lets the base class take what it keeps from the
         * message. Fields are shared by reference, except odPoints, which goes through
         * Message.copyOf instead of plain assignment.
         */
        public Builder(DriverNaviRouteReq driverNaviRouteReq) {
            super(driverNaviRouteReq);
            if (driverNaviRouteReq != null) {
                this.startPoint = driverNaviRouteReq.startPoint;
                this.endPoint = driverNaviRouteReq.endPoint;
                this.travelMode = driverNaviRouteReq.travelMode;
                this.orderId = driverNaviRouteReq.orderId;
                this.avoidHighway = driverNaviRouteReq.avoidHighway;
                this.curRouteId = driverNaviRouteReq.curRouteId;
                this.orderStage = driverNaviRouteReq.orderStage;
                this.odPoints = Message.copyOf(driverNaviRouteReq.odPoints);
                this.odPointsTimestamp = driverNaviRouteReq.odPointsTimestamp;
                this.routeEngineReqPack = driverNaviRouteReq.routeEngineReqPack;
                this.timestamp = driverNaviRouteReq.timestamp;
                this.eventType = driverNaviRouteReq.eventType;
                this.ticket = driverNaviRouteReq.ticket;
                this.productId = driverNaviRouteReq.productId;
                this.bizGroup = driverNaviRouteReq.bizGroup;
                this.driverId = driverNaviRouteReq.driverId;
                this.trajs = driverNaviRouteReq.trajs;
                this.sdkmaptype = driverNaviRouteReq.sdkmaptype;
                this.didiVersion = driverNaviRouteReq.didiVersion;
                this.protoType = driverNaviRouteReq.protoType;
                this.cityId = driverNaviRouteReq.cityId;
                this.dstCityId = driverNaviRouteReq.dstCityId;
                this.countryId = driverNaviRouteReq.countryId;
                this.lang = driverNaviRouteReq.lang;
                this.extendData = driverNaviRouteReq.extendData;
                this.status = driverNaviRouteReq.status;
                this.multiRouteReq = driverNaviRouteReq.multiRouteReq;
                this.caller = driverNaviRouteReq.caller;
                this.traceId = driverNaviRouteReq.traceId;
            }
        }

        /**
         * Setters do no validation. Passing null clears a field, and for a REQUIRED field that
         * makes build() throw.
         */
        public Builder startPoint(DoublePoint startPoint) {
            this.startPoint = startPoint;
            return this;
        }

        public Builder endPoint(DoublePoint endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder avoidHighway(Integer avoidHighway) {
            this.avoidHighway = avoidHighway;
            return this;
        }

        public Builder curRouteId(Long curRouteId) {
            this.curRouteId = curRouteId;
            return this;
        }

        public Builder orderStage(Integer orderStage) {
            this.orderStage = orderStage;
            return this;
        }

        /**
         * checkForNulls throws if the list contains a null element, before anything is stored. The
         * accepted list is kept by reference and is only copied when the message is constructed.
         */
        public Builder odPoints(List<OdPoint> list) {
            this.odPoints = checkForNulls(list);
            return this;
        }

        public Builder odPointsTimestamp(Long odPointsTimestamp) {
            this.odPointsTimestamp = odPointsTimestamp;
            return this;
        }

        public Builder routeEngineReqPack(ByteString routeEngineReqPack) {
            this.routeEngineReqPack = routeEngineReqPack;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder bizGroup(Integer bizGroup) {
            this.bizGroup = bizGroup;
            return this;
        }

        public Builder driverId(Long driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder trajs(HisTraj trajs) {
            this.trajs = trajs;
            return this;
        }

        public Builder sdkmaptype(String sdkmaptype) {
            this.sdkmaptype = sdkmaptype;
            return this;
        }

        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder protoType(String protoType) {
            this.protoType = protoType;
            return this;
        }

        public Builder cityId(Integer cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder dstCityId(Integer dstCityId) {
            this.dstCityId = dstCityId;
            return this;
        }

        public Builder countryId(String countryId) {
            this.countryId = countryId;
            return this;
        }

        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder extendData(ByteString extendData) {
            this.extendData = extendData;
            return this;
        }

        public Builder status(NaviStatus status) {
            this.status = status;
            return this;
        }

        public Builder multiRouteReq(MultiRouteReq multiRouteReq) {
            this.multiRouteReq = multiRouteReq;
            return this;
        }

        public Builder caller(String caller) {
            this.caller = caller;
            return this;
        }

        public Builder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        @Override
        public DriverNaviRouteReq build() {
            // checkRequiredFields throws IllegalStateException naming each REQUIRED field that is
            // still null, so a message returned by build() has all nine set. The optional fields
            // may still be null.
            checkRequiredFields();
            return new DriverNaviRouteReq(this);
        }
    }
}
