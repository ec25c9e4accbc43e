/*
 * Immutable Wire protobuf response carrying a REQUIRED ret code and msg, an optional nested
 * EventDetail message and an optional debugInfo string. Its Builder gathers the values, build()
 * checks the required pair, and the private constructor then copies them and calls setBuilder.
 * equals and a cached, 37-based hashCode cover all four fields, and the nested message contributes
 * through EventDetail's own equals and hashCode.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EventDetailRes extends Message {
    public static final String DEFAULT_DEBUGINFO = "";
    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_RET = 0;

    /**
     * ret and msg are REQUIRED, so build() refuses a builder where either is still null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer ret;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;
    /**
     * No type is given for tag 3, so Wire treats it as an embedded message of the field's declared
     * EventDetail class.
     */
    @ProtoField(tag = 3)
    public final EventDetail event;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String debugInfo;

    /**
     * Stores the arguments as given, with no required-field check; any of them may be null.
     */
    public EventDetailRes(Integer ret, String msg, EventDetail event, String debugInfo) {
        this.ret = ret;
        this.msg = msg;
        this.event = event;
        this.debugInfo = debugInfo;
    }

    private EventDetailRes(Builder builder) {
        this(builder.ret, builder.msg, builder.event, builder.debugInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EventDetailRes)) {
            return false;
        }
        EventDetailRes res = (EventDetailRes) other;
        // Compares fields in order through the inherited two-argument helper; the nested event is
        // compared with EventDetail's equals.
        if (equals(this.ret, res.ret) && equals(this.msg, res.msg) && equals(this.event, res.event) && equals(this.debugInfo, res.debugInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same caching as the request: 0 in the inherited field triggers recomputation, so a
        // true hash of 0 is never retained.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        Integer retValue = this.ret;
        // Example: ret = 1 with the other fields null gives 37, then 1369, then 50653, and adding
        // 0 for debugInfo returns 50653.
        int result2 = (retValue != null ? retValue.hashCode() : 0) * 37;
        String stringField = this.msg;
        result2 = (result2 + (stringField != null ? stringField.hashCode() : 0)) * 37;
        EventDetail eventDetail = this.event;
        result2 = (result2 + (eventDetail != null ? eventDetail.hashCode() : 0)) * 37;
        stringField = this.debugInfo;
        result = result2 + (stringField != null ? stringField.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<EventDetailRes> {
        public Integer ret;
        public String msg;
        public EventDetail event;
        public String debugInfo;

        public Builder() {
        }

        /**
         * super(message) runs first, and a null message leaves all four fields null.
         */
        public Builder(EventDetailRes message) {
            super(message);
            if (message == null) {
                return;
            }
            this.ret = message.ret;
            this.msg = message.msg;
            this.event = message.event;
            this.debugInfo = message.debugInfo;
        }

        @Override
        public EventDetailRes build() {
            // Fails while ret or msg is null; event and debugInfo may stay unset.
            checkRequiredFields();
            return new EventDetailRes(this);
        }

        public Builder debugInfo(String debugInfo) {
            this.debugInfo = debugInfo;
            return this;
        }

        public Builder event(EventDetail event) {
            this.event = event;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }
    }
}
