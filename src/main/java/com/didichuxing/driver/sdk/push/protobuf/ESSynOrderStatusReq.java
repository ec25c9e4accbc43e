/*
 * Defines an immutable Wire protobuf message with oid and status as required fields and msg_banner
 * as an optional one, plus a Builder that assembles it. Callers fill the Builder through chained
 * setters and call build(), which refuses a builder whose required fields are null. The private
 * constructor then copies the fields and passes the builder to setBuilder. equals and hashCode
 * cover the three declared fields, and the hash is computed once and cached.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESSynOrderStatusReq extends Message {

    public static final String DEFAULT_OID = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MSG_BANNER = "";

    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer status;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg_banner;

    /**
     * The public constructor skips the required-field check that build() performs, so it can
     * produce a message with a null oid or status.
     */
    public ESSynOrderStatusReq(String oid, Integer status, String msg_banner) {
        this.oid = oid;
        this.status = status;
        this.msg_banner = msg_banner;
    }

    private ESSynOrderStatusReq(Builder builder) {
        this(builder.oid, builder.status, builder.msg_banner);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ESSynOrderStatusReq)) {
            return false;
        }
        ESSynOrderStatusReq other = (ESSynOrderStatusReq) o;
        return equals(oid, other.oid)
                && equals(status, other.status)
                && equals(msg_banner, other.msg_banner);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed. For example, oid "a" (hash 97),
        // status 2 and no msg_banner give (97*37+2)*37 = 132867. A message whose fields are all
        // null hashes to 0 and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (msg_banner != null ? msg_banner.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESSynOrderStatusReq> {

        public String oid;
        public Integer status;
        public String msg_banner;

        public Builder() {
            super();
        }

        public Builder(ESSynOrderStatusReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.oid = message.oid;
            this.status = message.status;
            this.msg_banner = message.msg_banner;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder msg_banner(String msg_banner) {
            this.msg_banner = msg_banner;
            return this;
        }

        @Override
        public ESSynOrderStatusReq build() {
            checkRequiredFields();
            return new ESSynOrderStatusReq(this);
        }
    }
}
