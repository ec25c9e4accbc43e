/*
 * Immutable Wire protobuf message pairing a required string aid with a required int32 cnt.
 * Builder.build() refuses to build while either is null, but the public two-argument constructor
 * makes no such check.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPCheatNeedPayReq extends Message {

    public static final String DEFAULT_AID = "";
    public static final Integer DEFAULT_CNT = 0;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String aid;

    @ProtoField(tag = 2, type = INT32, label = REQUIRED)
    public final Integer cnt;

    public static final class Builder extends Message.Builder<GovPCheatNeedPayReq> {

        public String aid;
        public Integer cnt;

        public Builder() {
        }

        /**
         * A null message gives an empty builder; otherwise both fields are copied so one can be
         * replaced before rebuilding.
         */
        public Builder(GovPCheatNeedPayReq message) {
            super(message);
            if (message == null) return;
            this.aid = message.aid;
            this.cnt = message.cnt;
        }

        @Override
        public GovPCheatNeedPayReq build() {
            // Fails before construction while aid or cnt is still null, so every message built
            // here has both.
            checkRequiredFields();
            return new GovPCheatNeedPayReq(this);
        }

        public Builder aid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder cnt(Integer cnt) {
            this.cnt = cnt;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GovPCheatNeedPayReq)) return false;
        GovPCheatNeedPayReq o2 = (GovPCheatNeedPayReq) o;
        return equals(aid, o2.aid)
                && equals(cnt, o2.cnt);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = aid != null ? aid.hashCode() : 0;
            // Example: aid null and cnt 3 give 0*37 + 3 = 3, and that value is then cached.
            result = result * 37 + (cnt != null ? cnt.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    private GovPCheatNeedPayReq(Builder builder) {
        this(builder.aid, builder.cnt);
        // Carries the builder's unknown fields over into the new message.
        setBuilder(builder);
    }

    public GovPCheatNeedPayReq(String aid, Integer cnt) {
        this.aid = aid;
        this.cnt = cnt;
    }
}
