/*
 * Carries the reply to an event-point registration as an immutable Wire protobuf message with a
 * required return code and text plus optional debug text. Builder collects the values, and build()
 * verifies that ret and msg are set before the private constructor copies them. equals and
 * hashCode cover all three fields.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 事件点注册返回 */
public final class EventRegisterRes extends Message {

    /**
     * The constructors do not apply these defaults, so an unset field stays null.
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

    /** 带返回的debugInfo */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String debugInfo;

    public EventRegisterRes(Integer ret, String msg, String debugInfo) {
        this.ret = ret;
        this.msg = msg;
        this.debugInfo = debugInfo;
    }

    private EventRegisterRes(Builder builder) {
        this(builder.ret, builder.msg, builder.debugInfo);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EventRegisterRes)) return false;
        EventRegisterRes o = (EventRegisterRes) other;
        return equals(ret, o.ret)
                && equals(msg, o.msg)
                && equals(debugInfo, o.debugInfo);
    }

    /**
     * For example, ret 1, empty msg and null debugInfo give 1, then 1*37+0 = 37, then 37*37+0 =
     * 1369, which is cached. ret 0 with the same other values hashes to 0 and is recomputed on
     * every call.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ret != null ? ret.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (debugInfo != null ? debugInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EventRegisterRes> {

        public Integer ret;
        public String msg;
        public String debugInfo;

        public Builder() {
        }

        /**
         * A null message yields an empty builder, which build() rejects unless ret and msg are set
         * afterwards.
         */
        public Builder(EventRegisterRes message) {
            super(message);
            if (message == null) return;
            this.ret = message.ret;
            this.msg = message.msg;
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

        public Builder debugInfo(String debugInfo) {
            this.debugInfo = debugInfo;
            return this;
        }

        /**
         * Fails when ret or msg is null, so only replies carrying both pass through the builder.
         * debugInfo may stay null.
         */
        @Override public EventRegisterRes build() {
            checkRequiredFields();
            return new EventRegisterRes(this);
        }
    }
}
