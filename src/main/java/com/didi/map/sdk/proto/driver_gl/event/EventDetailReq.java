/*
 * Immutable Wire protobuf request message carrying an event id plus caller identity, version,
 * region and language fields; tags 1 to 4 are REQUIRED and tags 5 to 10 are optional. Callers fill
 * the nested Builder through its chained setters and then call build(), which checks the required
 * fields before the private constructor copies the builder values and passes the builder to
 * setBuilder. equals compares all ten fields, and hashCode folds them in declaration order with
 * multiplier 37, caching the result in the inherited hashCode field.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EventDetailReq extends Message {
    /**
     * Default values for each field, keyed by proto name; the shown constructors and builder never
     * substitute them, so an unset field stays null.
     */
    public static final Integer DEFAULT_CITYID = 0;
    public static final Integer DEFAULT_EVENTTYPE = 0;
    public static final String DEFAULT_COUNTRYID = "";
    public static final String DEFAULT_DIDIVERSION = "";
    public static final String DEFAULT_LANG = "";
    public static final Long DEFAULT_EVENTID = 0L;
    public static final Integer DEFAULT_SOURCE = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_TOKEN = "";

    /**
     * Tags 1 to 4 are REQUIRED, so build() refuses a builder whose eventId, source, timestamp or
     * userId is still null; UINT64 values are held in a signed Long.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT64)
    public final Long eventId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer source;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT64)
    public final Long timestamp;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT64)
    public final Long userId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String didiVersion;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String token;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String countryId;
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer cityId;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String lang;
    @ProtoField(tag = 10, type = Datatype.INT32)
    public final Integer eventType;

    /**
     * Stores the arguments as given, with no required-field check, unlike Builder.build(); null is
     * accepted for any field.
     */
    public EventDetailReq(Long eventId, Integer source, Long timestamp, Long userId, String didiVersion, String token, String countryId, Integer cityId, String lang, Integer eventType) {
        this.eventId = eventId;
        this.source = source;
        this.timestamp = timestamp;
        this.userId = userId;
        this.didiVersion = didiVersion;
        this.token = token;
        this.countryId = countryId;
        this.cityId = cityId;
        this.lang = lang;
        this.eventType = eventType;
    }

    /**
     * Takes every field from the builder first, then hands the builder to the base Message so it
     * can take its non-field state from it.
     */
    private EventDetailReq(Builder builder) {
        this(builder.eventId, builder.source, builder.timestamp, builder.userId, builder.didiVersion, builder.token, builder.countryId, builder.cityId, builder.lang, builder.eventType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EventDetailReq)) {
            return false;
        }
        EventDetailReq req = (EventDetailReq) other;
        // Each field goes through the inherited two-argument equals helper, and the chain stops at
        // the first mismatch.
        if (equals(this.eventId, req.eventId) && equals(this.source, req.source) && equals(this.timestamp, req.timestamp) && equals(this.userId, req.userId) && equals(this.didiVersion, req.didiVersion) && equals(this.token, req.token) && equals(this.countryId, req.countryId) && equals(this.cityId, req.cityId) && equals(this.lang, req.lang) && equals(this.eventType, req.eventType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose real hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        Long longField = this.eventId;
        int i = 0;
        // A null field contributes 0, and each running total is multiplied by 37 before the next
        // field is added; int overflow wraps silently.
        int hash = (longField != null ? longField.hashCode() : 0) * 37;
        Integer intField = this.source;
        hash = (hash + (intField != null ? intField.hashCode() : 0)) * 37;
        longField = this.timestamp;
        hash = (hash + (longField != null ? longField.hashCode() : 0)) * 37;
        longField = this.userId;
        hash = (hash + (longField != null ? longField.hashCode() : 0)) * 37;
        String stringField = this.didiVersion;
        hash = (hash + (stringField != null ? stringField.hashCode() : 0)) * 37;
        stringField = this.token;
        hash = (hash + (stringField != null ? stringField.hashCode() : 0)) * 37;
        stringField = this.countryId;
        hash = (hash + (stringField != null ? stringField.hashCode() : 0)) * 37;
        intField = this.cityId;
        hash = (hash + (intField != null ? intField.hashCode() : 0)) * 37;
        stringField = this.lang;
        hash = (hash + (stringField != null ? stringField.hashCode() : 0)) * 37;
        intField = this.eventType;
        // eventType is added last without the trailing multiply; for example, with only eventType
        // = 5 set, every earlier step yields 0 and the result is 5.
        if (intField != null) {
            i = intField.hashCode();
        }
        result = hash + i;
        this.hashCode = result;
        return result;
    }

    /**
     * Fields start null and can be assigned directly or through the chained setters, each of which
     * returns this.
     */
    public static final class Builder extends Message.Builder<EventDetailReq> {
        public Long eventId;
        public Integer source;
        public Long timestamp;
        public Long userId;
        public String didiVersion;
        public String token;
        public String countryId;
        public Integer cityId;
        public String lang;
        public Integer eventType;

        public Builder() {
        }

        /**
         * Copies an existing message so it can be modified; super(message) runs first, and a null
         * message leaves every field null.
         */
        public Builder(EventDetailReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.eventId = message.eventId;
            this.source = message.source;
            this.timestamp = message.timestamp;
            this.userId = message.userId;
            this.didiVersion = message.didiVersion;
            this.token = message.token;
            this.countryId = message.countryId;
            this.cityId = message.cityId;
            this.lang = message.lang;
            this.eventType = message.eventType;
        }

        @Override
        public EventDetailReq build() {
            // checkRequiredFields runs before construction, so a message missing any of the four
            // REQUIRED fields is never created through the builder.
            checkRequiredFields();
            return new EventDetailReq(this);
        }

        /**
         * Setters accept null, which clears the field; clearing a required field makes the next
         * build() fail.
         */
        public Builder cityId(Integer cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder countryId(String countryId) {
            this.countryId = countryId;
            return this;
        }

        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder eventId(Long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder source(Integer source) {
            this.source = source;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
    }
}
