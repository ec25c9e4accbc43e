/*
 * Describes one event point being registered, as an immutable Wire protobuf message with eleven
 * optional fields: source and event type, timestamp, location, link id, image and thumbnail URLs,
 * road name, jam length, city and country. Callers fill a Builder through chained setters and call
 * build(), which runs no required-field check because no field is marked REQUIRED. Any field may
 * therefore be null. The private constructor routes the builder's values through the public one,
 * and equals and hashCode both walk all eleven fields in declaration order.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 事件点注册请求 */
public final class EventRegisterReq extends Message {

    /**
     * The constructors do not use these constants, so an unset field stays null rather than taking
     * one of these values.
     */
    public static final Integer DEFAULT_SOURCETYPE = 0;
    public static final Integer DEFAULT_EVENTTYPE = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final Long DEFAULT_LINKID = 0L;
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_ROADNAME = "";
    public static final String DEFAULT_JAMLENGTH = "";
    public static final Integer DEFAULT_CITYID = 0;
    public static final String DEFAULT_COUNTRYID = "";

    /** 事件来源类型 */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer sourceType;

    /** 事件类型 */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer eventType;

    /** 时间戳 */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long timestamp;

    /** 事件点经纬度 */
    @ProtoField(tag = 4)
    public final DoublePoint eventPoint;

    /** link id */
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long linkId;

    /** 图片url */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String url;

    /** 缩略图url */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String thumbUrl;

    /** 点所处道路名 */
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String roadName;

    /** 拥堵长度 */
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String jamLength;

    /** 所处城市id */
    @ProtoField(tag = 10, type = Datatype.INT32)
    public final Integer cityId;

    /** 所处国家id */
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String countryId;

    /**
     * Stores each argument as given, with no null check or validation, and keeps eventPoint as the
     * same reference.
     */
    public EventRegisterReq(Integer sourceType, Integer eventType, Long timestamp, DoublePoint eventPoint, Long linkId, String url, String thumbUrl, String roadName, String jamLength, Integer cityId, String countryId) {
        this.sourceType = sourceType;
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.eventPoint = eventPoint;
        this.linkId = linkId;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.roadName = roadName;
        this.jamLength = jamLength;
        this.cityId = cityId;
        this.countryId = countryId;
    }

    /**
     * Forwards the builder's eleven values by position, so this argument order must match the
     * public constructor's parameter order. setBuilder then passes the builder to the base message
     * so that state it keeps beyond these fields carries over.
     */
    private EventRegisterReq(Builder builder) {
        this(builder.sourceType, builder.eventType, builder.timestamp, builder.eventPoint, builder.linkId, builder.url, builder.thumbUrl, builder.roadName, builder.jamLength, builder.cityId, builder.countryId);
        setBuilder(builder);
    }

    /**
     * Two requests are equal only when all eleven fields match pairwise, and the inherited equals
     * helper treats two nulls as a match.
     */
    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EventRegisterReq)) return false;
        EventRegisterReq o = (EventRegisterReq) other;
        return equals(sourceType, o.sourceType)
                && equals(eventType, o.eventType)
                && equals(timestamp, o.timestamp)
                && equals(eventPoint, o.eventPoint)
                && equals(linkId, o.linkId)
                && equals(url, o.url)
                && equals(thumbUrl, o.thumbUrl)
                && equals(roadName, o.roadName)
                && equals(jamLength, o.jamLength)
                && equals(cityId, o.cityId)
                && equals(countryId, o.countryId);
    }

    /**
     * Folds the fields in declaration order with multiplier 37, counting null as 0. For example,
     * sourceType 1, eventType 2 and the rest null give 1, then 1*37+2 = 39, then 1443 after
     * timestamp, and each further null field multiplies by 37 again, wrapping on int overflow. A
     * computed 0 is not kept as cached and is recomputed each call.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = sourceType != null ? sourceType.hashCode() : 0;
            result = result * 37 + (eventType != null ? eventType.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (eventPoint != null ? eventPoint.hashCode() : 0);
            result = result * 37 + (linkId != null ? linkId.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
            result = result * 37 + (roadName != null ? roadName.hashCode() : 0);
            result = result * 37 + (jamLength != null ? jamLength.hashCode() : 0);
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (countryId != null ? countryId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The mutable counterpart used to assemble a request. Its public fields can also be assigned
     * directly instead of through the setters.
     */
    public static final class Builder extends Message.Builder<EventRegisterReq> {

        public Integer sourceType;
        public Integer eventType;
        /**
         * timestamp is tagged UINT64 on the wire but held in a signed Long, so wire values above
         * Long.MAX_VALUE read back negative. linkId is a signed INT64 and has no such shift.
         */
        public Long timestamp;
        public DoublePoint eventPoint;
        public Long linkId;
        public String url;
        public String thumbUrl;
        public String roadName;
        public String jamLength;
        public Integer cityId;
        public String countryId;

        public Builder() {
        }

        /**
         * Starts from an existing request so it can be changed into a new one. A null message
         * gives an empty builder, and eventPoint is shared by reference.
         */
        public Builder(EventRegisterReq message) {
            super(message);
            if (message == null) return;
            this.sourceType = message.sourceType;
            this.eventType = message.eventType;
            this.timestamp = message.timestamp;
            this.eventPoint = message.eventPoint;
            this.linkId = message.linkId;
            this.url = message.url;
            this.thumbUrl = message.thumbUrl;
            this.roadName = message.roadName;
            this.jamLength = message.jamLength;
            this.cityId = message.cityId;
            this.countryId = message.countryId;
        }

        /**
         * Each setter overwrites one field and returns this for chaining, and passing null leaves
         * that field unset.
         */
        public Builder sourceType(Integer sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder eventPoint(DoublePoint eventPoint) {
            this.eventPoint = eventPoint;
            return this;
        }

        public Builder linkId(Long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder thumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public Builder roadName(String roadName) {
            this.roadName = roadName;
            return this;
        }

        public Builder jamLength(String jamLength) {
            this.jamLength = jamLength;
            return this;
        }

        public Builder cityId(Integer cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder countryId(String countryId) {
            this.countryId = countryId;
            return this;
        }

        /**
         * No field is REQUIRED, so this skips checkRequiredFields and even an entirely empty
         * builder builds.
         */
        @Override public EventRegisterReq build() {
            return new EventRegisterReq(this);
        }
    }
}
