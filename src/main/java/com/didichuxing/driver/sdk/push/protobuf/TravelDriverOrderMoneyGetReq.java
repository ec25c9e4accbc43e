/*
 * Carries a driver's request for an order fee estimate as a Wire protobuf message: a phone number,
 * a token, the nested estimate request and a list of location points forming the track. The first
 * three fields are REQUIRED, so Builder.build refuses to create a message until all of them are
 * set, while the track list may be left unset. Messages are immutable once built. Equality
 * compares all four fields, and the hash is cached after its first use.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TravelDriverOrderMoneyGetReq extends Message {

    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final List<LocationInfo> DEFAULT_INFO = Collections.emptyList();
    /**
     * 手机号
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String phone;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String token;

    /**
     * 司机发出的订单金额预估请求
     */
    @ProtoField(tag = 3, label = Message.Label.REQUIRED)
    public final TravelRealtimeFeeReq travel_realtime_fee;

    /**
     * 轨迹
     */
    @ProtoField(tag = 4, messageType = LocationInfo.class, label = Message.Label.REPEATED)
    public final List<LocationInfo> info;
    public TravelDriverOrderMoneyGetReq(String phone, String token, TravelRealtimeFeeReq travel_realtime_fee, List<LocationInfo> info) {
        this.phone = phone;
        this.token = token;
        this.travel_realtime_fee = travel_realtime_fee;
        // Only the track list is copied into an immutable list. The strings and the nested request
        // are kept by reference.
        this.info = immutableCopyOf(info);
    }

    private TravelDriverOrderMoneyGetReq(TravelDriverOrderMoneyGetReq.Builder builder) {
        this(builder.phone, builder.token, builder.travel_realtime_fee, builder.info);
        // Attaches the builder only after the delegating constructor has assigned every field.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TravelDriverOrderMoneyGetReq)) return false;
        TravelDriverOrderMoneyGetReq o2 = (TravelDriverOrderMoneyGetReq) o;
        return equals(phone, o2.phone)
                && equals(token, o2.token)
                && equals(travel_realtime_fee, o2.travel_realtime_fee)
                && equals(info, o2.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Fields are folded in declaration order with a multiplier of 37. Example: phone "1" and
        // token "2" with the other fields null give 49, then 49*37+50=1863, then 1863*37+0=68931,
        // then 68931*37+1=2550448, because a null info list adds 1.
        if (result == 0) {
            result = phone != null ? phone.hashCode() : 0;
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (travel_realtime_fee != null ? travel_realtime_fee.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TravelDriverOrderMoneyGetReq> {

        public String phone;
        public String token;
        public TravelRealtimeFeeReq travel_realtime_fee;
        public List<LocationInfo> info;

        public Builder() {
            super();
        }

        public Builder(TravelDriverOrderMoneyGetReq message) {
            super(message);
            if (message == null) return;
            this.phone = message.phone;
            this.token = message.token;
            this.travel_realtime_fee = message.travel_realtime_fee;
            // Copies the track list so that changes made through the builder do not alter the
            // source message.
            this.info = copyOf(message.info);
        }

        /**
         * 手机号
         */
        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * 司机发出的订单金额预估请求
         */
        public Builder travel_realtime_fee(TravelRealtimeFeeReq travel_realtime_fee) {
            this.travel_realtime_fee = travel_realtime_fee;
            return this;
        }

        /**
         * 轨迹
         */
        public Builder info(List<LocationInfo> info) {
            // The list is checked for null elements as it is set, so a bad track list is caught at
            // this setter rather than at build.
            this.info = checkForNulls(info);
            return this;
        }

        @Override
        public TravelDriverOrderMoneyGetReq build() {
            // Throws while phone, token or travel_realtime_fee is still null. An unset info list
            // passes this check.
            checkRequiredFields();
            return new TravelDriverOrderMoneyGetReq(this);
        }
    }
}
