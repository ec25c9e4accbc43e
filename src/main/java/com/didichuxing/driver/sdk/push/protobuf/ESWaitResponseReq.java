/*
 * Defines an immutable Wire protobuf message with required oid and time_out, four optional int32
 * fields and an optional string pk_msg, together with a Builder. Values go into the Builder
 * through chained setters, and build() checks the two required fields. The private constructor
 * then copies all seven values into final fields before passing the builder to setBuilder. equals
 * compares the seven fields pairwise, and hashCode folds them in declaration order with a
 * multiplier of 37, caching the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESWaitResponseReq extends Message {

    /**
     * These are default values from the message schema. The constructors never apply them, so an
     * unset field stays null rather than taking these values.
     */
    public static final String DEFAULT_OID = "";
    public static final Integer DEFAULT_TIME_OUT = 0;
    public static final Integer DEFAULT_DRIVER_NUM = 0;
    public static final Integer DEFAULT_IS_FINISHPK = 0;
    public static final Integer DEFAULT_PK_DRIVER_NUM = 0;
    public static final Integer DEFAULT_PK_SECOND = 0;
    public static final String DEFAULT_PK_MSG = "";

    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer time_out;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer driver_num;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer is_finishPK;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer pk_driver_num;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer pk_second;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String pk_msg;

    /**
     * Takes values as given, with no required-field check, so passing null for oid or time_out
     * yields a message that build() would have refused.
     */
    public ESWaitResponseReq(String oid, Integer time_out, Integer driver_num,
                             Integer is_finishPK, Integer pk_driver_num, Integer pk_second, String pk_msg) {
        this.oid = oid;
        this.time_out = time_out;
        this.driver_num = driver_num;
        this.is_finishPK = is_finishPK;
        this.pk_driver_num = pk_driver_num;
        this.pk_second = pk_second;
        this.pk_msg = pk_msg;
    }

    /**
     * Argument order must match the public constructor's parameter list. Swapping two of the
     * Integer arguments still compiles but stores values in the wrong fields.
     */
    private ESWaitResponseReq(Builder builder) {
        this(builder.oid, builder.time_out, builder.driver_num, builder.is_finishPK,
                builder.pk_driver_num, builder.pk_second, builder.pk_msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ESWaitResponseReq)) {
            return false;
        }
        ESWaitResponseReq other = (ESWaitResponseReq) o;
        // Uses the base class's null-safe equals helper, so two messages that both leave an
        // optional field null still compare equal on that field.
        return equals(oid, other.oid)
                && equals(time_out, other.time_out)
                && equals(driver_num, other.driver_num)
                && equals(is_finishPK, other.is_finishPK)
                && equals(pk_driver_num, other.pk_driver_num)
                && equals(pk_second, other.pk_second)
                && equals(pk_msg, other.pk_msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Each step multiplies the running value by 37 before adding the next field's hash, so the
        // same number in different fields gives different hashes. For example, oid "a" (97) and
        // time_out 30 with the rest null give (97*37+30)*37^5, computed in wrapping int
        // arithmetic.
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            result = result * 37 + (time_out != null ? time_out.hashCode() : 0);
            result = result * 37 + (driver_num != null ? driver_num.hashCode() : 0);
            result = result * 37 + (is_finishPK != null ? is_finishPK.hashCode() : 0);
            result = result * 37 + (pk_driver_num != null ? pk_driver_num.hashCode() : 0);
            result = result * 37 + (pk_second != null ? pk_second.hashCode() : 0);
            result = result * 37 + (pk_msg != null ? pk_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESWaitResponseReq> {

        public String oid;
        public Integer time_out;
        public Integer driver_num;
        public Integer is_finishPK;
        public Integer pk_driver_num;
        public Integer pk_second;
        public String pk_msg;

        public Builder() {
            super();
        }

        /**
         * Copies every field from an existing message so a caller can change a few and rebuild. A
         * null message leaves all fields null.
         */
        public Builder(ESWaitResponseReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.oid = message.oid;
            this.time_out = message.time_out;
            this.driver_num = message.driver_num;
            this.is_finishPK = message.is_finishPK;
            this.pk_driver_num = message.pk_driver_num;
            this.pk_second = message.pk_second;
            this.pk_msg = message.pk_msg;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder time_out(Integer time_out) {
            this.time_out = time_out;
            return this;
        }

        public Builder driver_num(Integer driver_num) {
            this.driver_num = driver_num;
            return this;
        }

        public Builder is_finishPK(Integer is_finishPK) {
            this.is_finishPK = is_finishPK;
            return this;
        }

        public Builder pk_driver_num(Integer pk_driver_num) {
            this.pk_driver_num = pk_driver_num;
            return this;
        }

        public Builder pk_second(Integer pk_second) {
            this.pk_second = pk_second;
            return this;
        }

        public Builder pk_msg(String pk_msg) {
            this.pk_msg = pk_msg;
            return this;
        }

        @Override
        public ESWaitResponseReq build() {
            // Throws if oid or time_out is still null, before any message is created.
            checkRequiredFields();
            return new ESWaitResponseReq(this);
        }
    }
}
