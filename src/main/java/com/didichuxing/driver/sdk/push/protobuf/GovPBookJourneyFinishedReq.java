/*
 * Carries the completion of a booking trip: approval id, final status code, the trip's fee figures
 * as a nested GovPBookJourneyFeeInfo, and a message text, all required. Builder.build checks that
 * all four are present, and then the private constructor copies them into final fields. For
 * fee_info, equality and hashing defer to the nested message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GovPBookJourneyFinishedReq extends Message {

    /**
     * Defaults exist only for the scalar fields, and the constructors don't apply them; fee_info
     * has none.
     */
    public static final String DEFAULT_AID = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MSG = "";
    /**
     * 审批单ID
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 1,
            label = Label.REQUIRED,
            type = Datatype.STRING
    )
    public final String aid;
    /**
     * 订单状态码
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 2,
            label = Label.REQUIRED,
            type = Datatype.INT32
    )
    public final Integer status;
    /**
     * 行程费用
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 3,
            label = Label.REQUIRED
    )
    public final GovPBookJourneyFeeInfo fee_info;
    /**
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 4,
            label = Label.REQUIRED,
            type = Datatype.STRING
    )
    public final String msg;

    /**
     * There is no required check here, so fee_info may be null on this path; build() is the path
     * that refuses it.
     */
    public GovPBookJourneyFinishedReq(String aid, Integer status, GovPBookJourneyFeeInfo fee_info, String msg) {
        this.aid = aid;
        this.status = status;
        this.fee_info = fee_info;
        this.msg = msg;
    }

    private GovPBookJourneyFinishedReq(Builder builder) {
        this(builder.aid, builder.status, builder.fee_info, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GovPBookJourneyFinishedReq)) {
            return false;
        }
        GovPBookJourneyFinishedReq o = (GovPBookJourneyFinishedReq) other;
        // fee_info is compared with GovPBookJourneyFeeInfo.equals, so two messages match only when
        // every nested figure matches too.
        return equals(aid, o.aid)
                && equals(status, o.status)
                && equals(fee_info, o.fee_info)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // A cached 0 marks an uncomputed hash, so the value is recomputed whenever the fields
        // combine to 0.
        int result = hashCode;
        if (result == 0) {
            result = aid != null ? aid.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            // Calls the nested message's own hashCode, so computing this hash also fills that
            // message's cache.
            result = result * 37 + (fee_info != null ? fee_info.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * 预约单行程完成请求
     */
    public final static class Builder extends Message.Builder<GovPBookJourneyFinishedReq> {

        /**
         * 审批单ID
         * 必填，否则会抛出异常
         */
        public String aid;
        /**
         * 订单状态码
         * 必填，否则会抛出异常
         */
        public Integer status;
        /**
         * 行程费用
         * 必填，否则会抛出异常
         */
        public GovPBookJourneyFeeInfo fee_info;
        /**
         * 必填，否则会抛出异常
         */
        public String msg;

        public Builder() {
        }

        /**
         * Copies the four fields by reference, so the builder shares the same fee_info object; to
         * change one figure, build a new GovPBookJourneyFeeInfo and pass it to fee_info().
         */
        public Builder(GovPBookJourneyFinishedReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.aid = message.aid;
            this.status = message.status;
            this.fee_info = message.fee_info;
            this.msg = message.msg;
        }

        /**
         * 审批单ID
         * 必填，否则会抛出异常
         */
        public Builder aid(String aid) {
            this.aid = aid;
            return this;
        }

        /**
         * 订单状态码
         * 必填，否则会抛出异常
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * 行程费用
         * 必填，否则会抛出异常
         */
        public Builder fee_info(GovPBookJourneyFeeInfo fee_info) {
            this.fee_info = fee_info;
            return this;
        }

        /**
         * 必填，否则会抛出异常
         */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public GovPBookJourneyFinishedReq build() {
            // Throws unless aid, status, fee_info and msg are all set.
            checkRequiredFields();
            return new GovPBookJourneyFinishedReq(this);
        }
    }
}
