package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: the driver's grab succeeded; the order, the spoken result and the grab's flags. Field tags
 * are the program's own: no file gives the protocol's.
 */
public final class OspreyOrderStriveSuccReq extends Message {

    public static final Integer DEFAULT_PUSH_RELATION = 0;
    public static final Integer DEFAULT_STRIVED_POLL = 0;
    public static final Integer DEFAULT_R_WITHINORDER = 0;
    public static final Integer DEFAULT_EXPECT_GOPICK_TIME = 0;
    public static final Integer DEFAULT_IS_PROTECT = 0;
    public static final Integer DEFAULT_STRIVE_TYPE = 0;

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String phone;

    @ProtoField(tag = 3, type = INT32)
    public final Integer push_relation;

    @ProtoField(tag = 4, type = INT32)
    public final Integer strived_poll;

    @ProtoField(tag = 5, type = INT32)
    public final Integer r_withinorder;

    @ProtoField(tag = 6, type = STRING)
    public final String rst_tts;

    @ProtoField(tag = 7, type = INT32)
    public final Integer expect_gopick_time;

    @ProtoField(tag = 8, type = INT32)
    public final Integer is_protect;

    @ProtoField(tag = 9, type = STRING)
    public final String travel_id;

    @ProtoField(tag = 10, type = INT32)
    public final Integer strive_type;

    @ProtoField(tag = 11, type = STRING)
    public final String multi_oid;

    private OspreyOrderStriveSuccReq(Builder builder) {
        this(builder.oid, builder.phone, builder.push_relation, builder.strived_poll, builder.r_withinorder, builder.rst_tts, builder.expect_gopick_time, builder.is_protect, builder.travel_id, builder.strive_type, builder.multi_oid);
        setBuilder(builder);
    }

    public OspreyOrderStriveSuccReq(String oid, String phone, Integer push_relation, Integer strived_poll, Integer r_withinorder, String rst_tts, Integer expect_gopick_time, Integer is_protect, String travel_id, Integer strive_type, String multi_oid) {
        this.oid = oid;
        this.phone = phone;
        this.push_relation = push_relation;
        this.strived_poll = strived_poll;
        this.r_withinorder = r_withinorder;
        this.rst_tts = rst_tts;
        this.expect_gopick_time = expect_gopick_time;
        this.is_protect = is_protect;
        this.travel_id = travel_id;
        this.strive_type = strive_type;
        this.multi_oid = multi_oid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof OspreyOrderStriveSuccReq))
            return false;
        OspreyOrderStriveSuccReq o = (OspreyOrderStriveSuccReq) other;
        return equals(oid, o.oid) && equals(phone, o.phone) && equals(push_relation, o.push_relation) && equals(strived_poll, o.strived_poll) && equals(r_withinorder, o.r_withinorder) && equals(rst_tts, o.rst_tts) && equals(expect_gopick_time, o.expect_gopick_time) && equals(is_protect, o.is_protect) && equals(travel_id, o.travel_id) && equals(strive_type, o.strive_type) && equals(multi_oid, o.multi_oid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (push_relation != null ? push_relation.hashCode() : 0);
            result = result * 37 + (strived_poll != null ? strived_poll.hashCode() : 0);
            result = result * 37 + (r_withinorder != null ? r_withinorder.hashCode() : 0);
            result = result * 37 + (rst_tts != null ? rst_tts.hashCode() : 0);
            result = result * 37 + (expect_gopick_time != null ? expect_gopick_time.hashCode() : 0);
            result = result * 37 + (is_protect != null ? is_protect.hashCode() : 0);
            result = result * 37 + (travel_id != null ? travel_id.hashCode() : 0);
            result = result * 37 + (strive_type != null ? strive_type.hashCode() : 0);
            result = result * 37 + (multi_oid != null ? multi_oid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {

        public String oid;
        public String phone;
        public Integer push_relation;
        public Integer strived_poll;
        public Integer r_withinorder;
        public String rst_tts;
        public Integer expect_gopick_time;
        public Integer is_protect;
        public String travel_id;
        public Integer strive_type;
        public String multi_oid;

        public Builder() {
        }

        public Builder(OspreyOrderStriveSuccReq message) {
            super(message);
            if (message == null)
                return;
            this.oid = message.oid;
            this.phone = message.phone;
            this.push_relation = message.push_relation;
            this.strived_poll = message.strived_poll;
            this.r_withinorder = message.r_withinorder;
            this.rst_tts = message.rst_tts;
            this.expect_gopick_time = message.expect_gopick_time;
            this.is_protect = message.is_protect;
            this.travel_id = message.travel_id;
            this.strive_type = message.strive_type;
            this.multi_oid = message.multi_oid;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder push_relation(Integer push_relation) {
            this.push_relation = push_relation;
            return this;
        }

        public Builder strived_poll(Integer strived_poll) {
            this.strived_poll = strived_poll;
            return this;
        }

        public Builder r_withinorder(Integer r_withinorder) {
            this.r_withinorder = r_withinorder;
            return this;
        }

        public Builder rst_tts(String rst_tts) {
            this.rst_tts = rst_tts;
            return this;
        }

        public Builder expect_gopick_time(Integer expect_gopick_time) {
            this.expect_gopick_time = expect_gopick_time;
            return this;
        }

        public Builder is_protect(Integer is_protect) {
            this.is_protect = is_protect;
            return this;
        }

        public Builder travel_id(String travel_id) {
            this.travel_id = travel_id;
            return this;
        }

        public Builder strive_type(Integer strive_type) {
            this.strive_type = strive_type;
            return this;
        }

        public Builder multi_oid(String multi_oid) {
            this.multi_oid = multi_oid;
            return this;
        }

        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
