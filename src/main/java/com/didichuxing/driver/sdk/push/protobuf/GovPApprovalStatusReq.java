/*
 * Carries an approval status push as an immutable Wire protobuf message: approval id, status, push
 * type, message text and sub-order ids. All five fields are required, so Builder.build throws
 * unless each one is set, and then the private constructor copies them into final fields. Equality
 * and the cached hash cover all five fields in tag order.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GovPApprovalStatusReq extends Message {

    /**
     * Zero or empty defaults for each field; the constructors here never substitute them, so a
     * null stays null.
     */
    public static final String DEFAULT_AID = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_MSG = "";
    public static final String DEFAULT_SUBIDS = "";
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
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 2,
            label = Label.REQUIRED,
            type = Datatype.INT32
    )
    public final Integer status;
    /**
     * 推送类型
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 3,
            label = Label.REQUIRED,
            type = Datatype.INT32
    )
    public final Integer type;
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
     * 子单ID
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 5,
            label = Label.REQUIRED,
            type = Datatype.STRING
    )
    public final String subids;

    /**
     * Assigns the values as given with no required-field check, so this path can produce a message
     * with null fields that build() would reject.
     */
    public GovPApprovalStatusReq(String aid, Integer status, Integer type, String msg, String subids) {
        this.aid = aid;
        this.status = status;
        this.type = type;
        this.msg = msg;
        this.subids = subids;
    }

    /**
     * Used only by build(), after checkRequiredFields has passed.
     */
    private GovPApprovalStatusReq(Builder builder) {
        this(builder.aid, builder.status, builder.type, builder.msg, builder.subids);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GovPApprovalStatusReq)) {
            return false;
        }
        GovPApprovalStatusReq o = (GovPApprovalStatusReq) other;
        // Null-safe comparison of each field through the base class helper. subids is compared as
        // one string, so the same ids in another order or with other spacing count as different.
        return equals(aid, o.aid)
                && equals(status, o.status)
                && equals(type, o.type)
                && equals(msg, o.msg)
                && equals(subids, o.subids);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash has not been computed yet, so a message whose fields sum to 0
        // is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // For example, aid "a" (hash 97), status 1 and type 0 give 97*37+1 = 3590, then
            // 3590*37+0 = 132830; msg and subids follow the same way.
            result = aid != null ? aid.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (subids != null ? subids.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * 审批状态推送
     */
    public final static class Builder extends Message.Builder<GovPApprovalStatusReq> {

        /**
         * 审批单ID
         * 必填，否则会抛出异常
         */
        public String aid;
        /**
         * 必填，否则会抛出异常
         */
        public Integer status;
        /**
         * 推送类型
         * 必填，否则会抛出异常
         */
        public Integer type;
        /**
         * 必填，否则会抛出异常
         */
        public String msg;
        /**
         * 子单ID
         * 必填，否则会抛出异常
         */
        public String subids;

        public Builder() {
        }

        /**
         * Copies all five fields from an existing message for editing; with null it returns before
         * copying and leaves every field null.
         */
        public Builder(GovPApprovalStatusReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.aid = message.aid;
            this.status = message.status;
            this.type = message.type;
            this.msg = message.msg;
            this.subids = message.subids;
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
         * 必填，否则会抛出异常
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * 推送类型
         * 必填，否则会抛出异常
         */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        /**
         * 必填，否则会抛出异常
         */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 子单ID
         * 必填，否则会抛出异常
         */
        public Builder subids(String subids) {
            this.subids = subids;
            return this;
        }

        @Override
        public GovPApprovalStatusReq build() {
            // Throws while any of the five fields is null; since all are required, each setter
            // must be called, or the builder seeded from a message, before build().
            checkRequiredFields();
            return new GovPApprovalStatusReq(this);
        }
    }
}
