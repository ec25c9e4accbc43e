/*
 * Carries an order status change push as an immutable Wire protobuf message: an order id, a new
 * status code and an index, plus optional time, text and contact fields. Callers fill a Builder,
 * and its build() checks the three required fields before the private constructor copies the
 * builder's values into final fields. The public constructor takes all ten values directly.
 * Equality and hashing cover all ten fields, and the hash is cached in the base Message after
 * first use.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GovDriverOrderStatusChangeReq extends Message {

    /**
     * Zero or empty defaults for each field; neither constructor here applies them, so a field
     * left unset stays null.
     */
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_INDEX = 0;
    public static final Long DEFAULT_TIME = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_COMBOTIME = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_DEPART = "";
    public static final String DEFAULT_OID = "";
    /**
     * 订单号
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 1,
            label = Label.REQUIRED,
            type = Datatype.STRING
    )
    public final String oid;
    /**
     * 新的订单状态码
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 2,
            label = Label.REQUIRED,
            type = Datatype.INT32
    )
    public final Integer status;
    /**
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 3,
            label = Label.REQUIRED,
            type = Datatype.UINT32
    )
    public final Integer index;
    /**
     * Optional fields start at tag 4. The tag numbers, not the field order, identify each value on
     * the wire, so changing or reusing one breaks decoding with the other side.
     */
    @ProtoField(
            tag = 4,
            type = Datatype.UINT64
    )
    public final Long time;
    @ProtoField(
            tag = 5,
            type = Datatype.STRING
    )
    public final String depart;
    /**
     * Unsigned 32-bit on the wire but held in a signed Integer, so a value above 2147483647, such
     * as 4294967295, reads as -1 here; index (tag 3) is mapped the same way, and time (UINT64)
     * likewise in a Long.
     */
    @ProtoField(
            tag = 6,
            type = Datatype.UINT32
    )
    public final Integer combotime;
    @ProtoField(
            tag = 7,
            type = Datatype.STRING
    )
    public final String name;
    @ProtoField(
            tag = 8,
            type = Datatype.STRING
    )
    public final String phone;
    @ProtoField(
            tag = 9,
            type = Datatype.STRING
    )
    public final String msg;
    @ProtoField(
            tag = 10,
            type = Datatype.STRING
    )
    public final String title;

    /**
     * Assigns the values as given with no required-field check, so this path can yield a null oid,
     * status or index; only Builder.build enforces them.
     */
    public GovDriverOrderStatusChangeReq(String oid, Integer status, Integer index, Long time, String depart, Integer combotime, String name, String phone, String msg, String title) {
        this.oid = oid;
        this.status = status;
        this.index = index;
        this.time = time;
        this.depart = depart;
        this.combotime = combotime;
        this.name = name;
        this.phone = phone;
        this.msg = msg;
        this.title = title;
    }

    /**
     * Reached only from Builder.build, after the required-field check has passed.
     */
    private GovDriverOrderStatusChangeReq(Builder builder) {
        this(builder.oid, builder.status, builder.index, builder.time, builder.depart, builder.combotime, builder.name, builder.phone, builder.msg, builder.title);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GovDriverOrderStatusChangeReq)) {
            return false;
        }
        GovDriverOrderStatusChangeReq o = (GovDriverOrderStatusChangeReq) other;
        // Compares every field with the base class's null-safe equals helper, so two nulls match;
        // the order only decides how soon a mismatch stops evaluation.
        return equals(oid, o.oid)
                && equals(status, o.status)
                && equals(index, o.index)
                && equals(time, o.time)
                && equals(depart, o.depart)
                && equals(combotime, o.combotime)
                && equals(name, o.name)
                && equals(phone, o.phone)
                && equals(msg, o.msg)
                && equals(title, o.title);
    }

    @Override
    public int hashCode() {
        // hashCode is the value cached in the base Message; 0 means not yet computed, so a message
        // whose fields happen to hash to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Folds each field in with a factor of 37 and uses 0 for null. For example, oid "A"
            // (hash 65) and status 2 give 65*37+2 = 2407 before the next eight fields, and int
            // overflow wraps silently.
            result = oid != null ? oid.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (index != null ? index.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (depart != null ? depart.hashCode() : 0);
            result = result * 37 + (combotime != null ? combotime.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            // Every field is final, so concurrent callers can only compute and store the same
            // value.
            hashCode = result;
        }
        return result;
    }

    /**
     * 订单状态变更推送
     */
    public final static class Builder extends Message.Builder<GovDriverOrderStatusChangeReq> {

        /**
         * 订单号
         * 必填，否则会抛出异常
         */
        public String oid;
        /**
         * 新的订单状态码
         * 必填，否则会抛出异常
         */
        public Integer status;
        /**
         * 必填，否则会抛出异常
         */
        public Integer index;
        public Long time;
        public String depart;
        public Integer combotime;
        public String name;
        public String phone;
        public String msg;
        public String title;

        /**
         * Starts with every field null; oid, status and index must be set before build().
         */
        public Builder() {
        }

        /**
         * Copies every field from an existing message so it can be changed and rebuilt; with a
         * null message the early return leaves an empty builder.
         */
        public Builder(GovDriverOrderStatusChangeReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.oid = message.oid;
            this.status = message.status;
            this.index = message.index;
            this.time = message.time;
            this.depart = message.depart;
            this.combotime = message.combotime;
            this.name = message.name;
            this.phone = message.phone;
            this.msg = message.msg;
            this.title = message.title;
        }

        /**
         * 订单号
         * 必填，否则会抛出异常
         */
        public Builder oid(String oid) {
            // Each setter returns this so calls chain, e.g. new
            // Builder().oid(id).status(2).index(0).build().
            this.oid = oid;
            return this;
        }

        /**
         * 新的订单状态码
         * 必填，否则会抛出异常
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * 必填，否则会抛出异常
         */
        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder depart(String depart) {
            this.depart = depart;
            return this;
        }

        public Builder combotime(Integer combotime) {
            this.combotime = combotime;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public GovDriverOrderStatusChangeReq build() {
            // checkRequiredFields runs first and throws while oid, status or index is still null,
            // so build() never returns a message missing one of them.
            checkRequiredFields();
            return new GovDriverOrderStatusChangeReq(this);
        }
    }
}
