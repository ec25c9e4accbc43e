/*
 * Carries the reply to an event-history request as an immutable Wire protobuf message: a required
 * return code and text, an optional history payload under tag 3 and optional debug text under tag
 * 4. Instances come from the public constructor or from Builder, whose build() first runs the base
 * required-field check. equals and hashCode both cover all four fields.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 事件历史返回 */
public final class EventHisRes extends Message {

    /**
     * The constructors do not apply these defaults, so a field left unset stays null.
     */
    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_RET = 0;
    public static final String DEFAULT_DEBUGINFO = "";

    /** 返回码 */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer ret;

    /** 返回码对应的信息 */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /** 返回的历史事件数据 */
    @ProtoField(tag = 3)
    public final EventHis history;

    /** 带返回的debugInfo */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String debugInfo;

    public EventHisRes(Integer ret, String msg, EventHis history, String debugInfo) {
        this.ret = ret;
        this.msg = msg;
        this.history = history;
        this.debugInfo = debugInfo;
    }

    /**
     * Takes the builder's four values, then passes the builder to the base message so that any
     * state the base builder keeps beyond these fields carries over.
     */
    private EventHisRes(Builder builder) {
        this(builder.ret, builder.msg, builder.history, builder.debugInfo);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EventHisRes)) return false;
        EventHisRes o = (EventHisRes) other;
        return equals(ret, o.ret)
                && equals(msg, o.msg)
                && equals(history, o.history)
                && equals(debugInfo, o.debugInfo);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
     * result that is itself 0, such as ret 0 with every other field null, is therefore recomputed
     * on each call.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ret != null ? ret.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (history != null ? history.hashCode() : 0);
            result = result * 37 + (debugInfo != null ? debugInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EventHisRes> {

        public Integer ret;
        public String msg;
        public EventHis history;
        public String debugInfo;

        public Builder() {
        }

        /**
         * A null message leaves every field null, and history holds the same reference as the
         * message rather than a copy.
         */
        public Builder(EventHisRes message) {
            super(message);
            if (message == null) return;
            this.ret = message.ret;
            this.msg = message.msg;
            this.history = message.history;
            this.debugInfo = message.debugInfo;
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder history(EventHis history) {
            this.history = history;
            return this;
        }

        public Builder debugInfo(String debugInfo) {
            this.debugInfo = debugInfo;
            return this;
        }

        /**
         * checkRequiredFields rejects a builder whose ret or msg is still null, so tags 1 and 2
         * are present on instances made here. The public constructor performs no such check.
         */
        @Override public EventHisRes build() {
            checkRequiredFields();
            return new EventHisRes(this);
        }
    }
}
