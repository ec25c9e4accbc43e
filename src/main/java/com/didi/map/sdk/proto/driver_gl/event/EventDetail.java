/*
 * Holds one protobuf message describing an event, with twelve fields tagged for the protobuf
 * Message base class. Values come in through the public constructor or through Builder, whose
 * build checks required fields and then calls the private constructor. That private constructor
 * delegates to the public one and then registers the builder with the base class. Repeated fields
 * are stored as immutable copies, so an instance does not change after construction. equals and
 * hashCode both cover all twelve fields, and the hash is cached in the inherited hashCode field
 * after its first computation.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EventDetail extends Message {
    /**
     * These defaults match protobuf zero values, but the constructor never applies them: an unset
     * field stays null on the instance, so callers must fall back to these constants themselves.
     */
    public static final String DEFAULT_ROADNAME = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_EVENTID = 0L;
    public static final Integer DEFAULT_EVENTTYPE = 0;
    public static final Integer DEFAULT_SUBTYPE = 0;
    public static final List<ButtonInfo> DEFAULT_BTNS = Collections.emptyList();
    public static final Long DEFAULT_UPDATETIME = 0L;
    public static final List<Integer> DEFAULT_FEEDCODE = Collections.emptyList();
    public static final Integer DEFAULT_USEABLECNT = 0;
    public static final Integer DEFAULT_USELESSCNT = 0;

    /**
     * Tag numbers, not field names, identify values in the encoded form, so renumbering a tag
     * breaks reading of data encoded earlier. eventId is the only REQUIRED field. A UINT64 is held
     * in a signed Long, so values above Long.MAX_VALUE read as negative.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT64)
    public final Long eventId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String title;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String subTitle;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer eventType;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer subType;
    @ProtoField(label = Message.Label.REPEATED, messageType = ButtonInfo.class, tag = 6)
    public final List<ButtonInfo> btns;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String roadName;
    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long updateTime;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String source;
    @ProtoField(label = Message.Label.REPEATED, tag = 10, type = Message.Datatype.INT32)
    public final List<Integer> feedCode;
    /**
     * A UINT32 is held in a signed Integer, so values above Integer.MAX_VALUE read as negative.
     */
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer useableCnt;
    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer uselessCnt;

    /**
     * Values are stored as given, with no null checks, so this constructor can create an instance
     * without eventId; only Builder.build checks required fields.
     */
    public EventDetail(Long eventId, String title, String subTitle, Integer eventType, Integer subType, List<ButtonInfo> btns, String roadName, Long updateTime, String source, List<Integer> feedCode, Integer useableCnt, Integer uselessCnt) {
        this.eventId = eventId;
        this.title = title;
        this.subTitle = subTitle;
        this.eventType = eventType;
        this.subType = subType;
        // Copying into an immutable list means later edits to the caller's list do not reach this
        // message.
        this.btns = immutableCopyOf(btns);
        this.roadName = roadName;
        this.updateTime = updateTime;
        this.source = source;
        this.feedCode = immutableCopyOf(feedCode);
        this.useableCnt = useableCnt;
        this.uselessCnt = uselessCnt;
    }

    /**
     * Java requires the this(...) call first, so setBuilder can only run once every field is
     * already assigned.
     */
    private EventDetail(Builder builder) {
        this(builder.eventId, builder.title, builder.subTitle, builder.eventType, builder.subType, builder.btns, builder.roadName, builder.updateTime, builder.source, builder.feedCode, builder.useableCnt, builder.uselessCnt);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        // The identity check skips all twelve field comparisons when both references are the same
        // object.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventDetail)) {
            return false;
        }
        EventDetail eventDetail = (EventDetail) obj;
        // Each comparison uses the base class's two-argument equals, and the && chain stops at the
        // first field that differs.
        if (equals(this.eventId, eventDetail.eventId) && equals(this.title, eventDetail.title) && equals(this.subTitle, eventDetail.subTitle) && equals(this.eventType, eventDetail.eventType) && equals(this.subType, eventDetail.subType) && equals(this.btns, eventDetail.btns) && equals(this.roadName, eventDetail.roadName) && equals(this.updateTime, eventDetail.updateTime) && equals(this.source, eventDetail.source) && equals(this.feedCode, eventDetail.feedCode) && equals(this.useableCnt, eventDetail.useableCnt) && equals(this.uselessCnt, eventDetail.uselessCnt)) {
            return result;
        }
        result = false;
        return result;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose real hash is 0 is recomputed on every
        // call. Because all fields are final, the cached value never goes stale.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Long longValue = this.eventId;
        int lastHash = 0;
        // Each step adds one field's hash and multiplies by 37, and a null scalar adds 0. For
        // example, with only eventId = 5 set, Long.hashCode gives 5, so the running value starts
        // at 185.
        int hashCode = (longValue != null ? longValue.hashCode() : 0) * 37;
        String text = this.title;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 37;
        text = this.subTitle;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 37;
        Integer number = this.eventType;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 37;
        number = this.subType;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 37;
        List values = this.btns;
        // A null list adds 1, the same as an empty list's hashCode, so a null list and an empty
        // list hash alike.
        hashCode = (hashCode + (values != null ? values.hashCode() : 1)) * 37;
        text = this.roadName;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 37;
        longValue = this.updateTime;
        hashCode = (hashCode + (longValue != null ? longValue.hashCode() : 0)) * 37;
        text = this.source;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 37;
        values = this.feedCode;
        hashCode = (hashCode + (values != null ? values.hashCode() : 1)) * 37;
        number = this.useableCnt;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 37;
        // The last field is added without the trailing multiply by 37.
        Integer uselessCntValue = this.uselessCnt;
        if (uselessCntValue != null) {
            lastHash = uselessCntValue.hashCode();
        }
        hashCode += lastHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends Message.Builder<EventDetail> {
        public Long eventId;
        public String title;
        public String subTitle;
        public Integer eventType;
        public Integer subType;
        public List<ButtonInfo> btns;
        public String roadName;
        public Long updateTime;
        public String source;
        public List<Integer> feedCode;
        public Integer useableCnt;
        public Integer uselessCnt;

        public Builder() {
        }

        /**
         * A null source message leaves every field null, giving the same state as the no-argument
         * constructor.
         */
        public Builder(EventDetail detail) {
            super(detail);
            if (detail == null) {
                return;
            }
            this.eventId = detail.eventId;
            this.title = detail.title;
            this.subTitle = detail.subTitle;
            this.eventType = detail.eventType;
            this.subType = detail.subType;
            // The lists are copied so that editing the builder's list does not alter the source
            // message.
            this.btns = copyOf(detail.btns);
            this.roadName = detail.roadName;
            this.updateTime = detail.updateTime;
            this.source = detail.source;
            this.feedCode = copyOf(detail.feedCode);
            this.useableCnt = detail.useableCnt;
            this.uselessCnt = detail.uselessCnt;
        }

        @Override
        public EventDetail build() {
            // The required-field check runs before construction, so a missing eventId fails here
            // instead of producing a message that lacks it.
            checkRequiredFields();
            return new EventDetail(this);
        }

        /**
         * checkForNulls inspects the list's elements before it is stored. The message makes its
         * own immutable copy on build.
         */
        public Builder btns(List<ButtonInfo> list) {
            this.btns = checkForNulls(list);
            return this;
        }

        /**
         * Scalar setters store the value as given, including null, which clears the field. They
         * return this so calls can be chained.
         */
        public Builder eventId(Long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * Like btns, this list passes through checkForNulls, and the builder keeps whatever that
         * call returns.
         */
        public Builder feedCode(List<Integer> list) {
            this.feedCode = checkForNulls(list);
            return this;
        }

        public Builder roadName(String roadName) {
            this.roadName = roadName;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder subTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder subType(Integer subType) {
            this.subType = subType;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder updateTime(Long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public Builder useableCnt(Integer useableCnt) {
            this.useableCnt = useableCnt;
            return this;
        }

        public Builder uselessCnt(Integer uselessCnt) {
            this.uselessCnt = uselessCnt;
            return this;
        }
    }
}
