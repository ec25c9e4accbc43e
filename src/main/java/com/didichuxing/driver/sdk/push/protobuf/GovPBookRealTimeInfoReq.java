/*
 * Carries real-time trip info for a booking order: the approval id, the current fee figures as a
 * nested GovPBookJourneyFeeInfo, and a repeated list of GovPCarRunningInfo location entries. The
 * public constructor passes the list through immutableCopyOf before storing it, and the Builder
 * takes its list through copyOf or checkForNulls. aid and fee_info are required; location is
 * optional.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GovPBookRealTimeInfoReq extends Message {

    public static final String DEFAULT_AID = "";
    /**
     * Empty-list default for location; the constructors here don't read it.
     */
    public static final List<GovPCarRunningInfo> DEFAULT_LOCATION = Collections.emptyList();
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
     * 行程费用
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 2,
            label = Label.REQUIRED
    )
    public final GovPBookJourneyFeeInfo fee_info;
    /**
     * 坐标位置集合
     */
    @ProtoField(
            tag = 3,
            label = Label.REPEATED,
            messageType = GovPCarRunningInfo.class
    )
    public final List<GovPCarRunningInfo> location;

    public GovPBookRealTimeInfoReq(String aid, GovPBookJourneyFeeInfo fee_info, List<GovPCarRunningInfo> location) {
        this.aid = aid;
        this.fee_info = fee_info;
        // Wraps location with immutableCopyOf, the Wire helper for repeated fields, instead of
        // keeping the caller's list directly.
        this.location = immutableCopyOf(location);
    }

    private GovPBookRealTimeInfoReq(Builder builder) {
        this(builder.aid, builder.fee_info, builder.location);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GovPBookRealTimeInfoReq)) {
            return false;
        }
        GovPBookRealTimeInfoReq o = (GovPBookRealTimeInfoReq) other;
        // location is compared as a List, so entries must match one by one in the same order; the
        // same points in a different order make the messages unequal.
        return equals(aid, o.aid)
                && equals(fee_info, o.fee_info)
                && equals(location, o.location);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = aid != null ? aid.hashCode() : 0;
            result = result * 37 + (fee_info != null ? fee_info.hashCode() : 0);
            // A null list adds 1 rather than 0, unlike the other fields, and an empty list also
            // adds 1, since List.hashCode of an empty list is 1. With aid hash h and fee_info
            // null, the result is (h*37+0)*37+1.
            result = result * 37 + (location != null ? location.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * 预约单实时行程信息
     */
    public final static class Builder extends Message.Builder<GovPBookRealTimeInfoReq> {

        /**
         * 审批单ID
         * 必填，否则会抛出异常
         */
        public String aid;
        /**
         * 行程费用
         * 必填，否则会抛出异常
         */
        public GovPBookJourneyFeeInfo fee_info;
        /**
         * 坐标位置集合
         */
        public List<GovPCarRunningInfo> location;

        public Builder() {
        }

        public Builder(GovPBookRealTimeInfoReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.aid = message.aid;
            this.fee_info = message.fee_info;
            // copyOf takes a copy of the message's list for the builder, so entries added through
            // the builder go to that list, not the message's.
            this.location = copyOf(message.location);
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
         * 行程费用
         * 必填，否则会抛出异常
         */
        public Builder fee_info(GovPBookJourneyFeeInfo fee_info) {
            this.fee_info = fee_info;
            return this;
        }

        /**
         * 坐标位置集合
         */
        public Builder location(List<GovPCarRunningInfo> location) {
            // checkForNulls screens the list for null elements before it is kept.
            this.location = checkForNulls(location);
            return this;
        }

        @Override
        public GovPBookRealTimeInfoReq build() {
            // Requires aid and fee_info; location may stay unset.
            checkRequiredFields();
            return new GovPBookRealTimeInfoReq(this);
        }
    }
}
