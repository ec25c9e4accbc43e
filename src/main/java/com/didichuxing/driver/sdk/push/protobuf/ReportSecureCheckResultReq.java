/*
 * Holds one immutable protobuf message with twelve fields for a secure-check result report, and
 * the Wire runtime encodes it using the tag and type on each annotated field. Callers fill the
 * nested Builder through chained setters and call build, which passes the builder's values to the
 * full-argument constructor. A message can also be turned back into a builder to derive a changed
 * copy. Equality compares every field, and hashCode combines them once and caches the result in
 * the inherited hashCode slot.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ReportSecureCheckResultReq extends Message {

    /**
     * Each default matches its field's type, but neither constructor applies them, so a field left
     * unset stays null and only code that reads the message can substitute these values.
     */
    public static final String DEFAULT_PKG            = "";
    public static final Integer DEFAULT_VER           = 0;
    public static final Integer DEFAULT_ROLE          = 0;
    public static final Integer DEFAULT_DV            = 0;
    public static final String DEFAULT_SEC            = "";
    public static final String DEFAULT_DEV            = "";
    public static final String DEFAULT_EVENT          = "";
    public static final String DEFAULT_EXT            = "";
    public static final String DEFAULT_SIG            = "";
    public static final String DEFAULT_OS             = "";
    public static final Long DEFAULT_TIMESTAMP        = 0L;
    public static final ByteString DEFAULT_SEC_DATA   = ByteString.EMPTY;

    /**
     * Tag numbers and wire types define the encoded form, so changing a tag or type makes messages
     * unreadable to peers that use the old schema. Fields are boxed so that null can mean not set.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String pkg;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ver;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer role;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer dv;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String sec;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String dev;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String event;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String ext;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String sig;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String os;

    /**
     * INT64 maps to the boxed Long, matching the 0L default above.
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long timestamp;

    /**
     * Raw bytes are held as an okio ByteString, which is immutable, so this field cannot be
     * changed after construction either.
     */
    @ProtoField(tag = 12, type = Message.Datatype.BYTES)
    public final ByteString sec_data;

    /**
     * Only Builder.build calls this. It copies the builder's twelve values in declaration order,
     * then calls setBuilder so the Message base receives the builder after the fields are set.
     */
    private ReportSecureCheckResultReq(ReportSecureCheckResultReq.Builder builder) {
        this(builder.pkg, builder.ver, builder.role, builder.dv, builder.sec, builder.dev, builder.event,
            builder.ext, builder.sig, builder.os, builder.timestamp, builder.sec_data);
        setBuilder(builder);
    }

    /**
     * Stores each argument exactly as given, with no null or range checks, so values passed here
     * never go through the builder.
     */
    public ReportSecureCheckResultReq(String pkg, Integer ver, Integer role, Integer dv, String sec, String dev,
        String event, String ext, String sig, String os, Long timestamp, ByteString sec_data) {
        this.pkg = pkg;
        this.ver = ver;
        this.role = role;
        this.dv = dv;
        this.sec = sec;
        this.dev = dev;
        this.event = event;
        this.ext = ext;
        this.sig = sig;
        this.os = os;
        this.timestamp = timestamp;
        this.sec_data = sec_data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReportSecureCheckResultReq)) {
            return false;
        }
        ReportSecureCheckResultReq other = (ReportSecureCheckResultReq) o;
        // Each pair is compared with the two-argument equals helper inherited from Message, and
        // sec_data compares by byte content through ByteString.equals. The && chain stops at the
        // first field that differs.
        return equals(pkg, other.pkg) && equals(ver, other.ver) && equals(role, other.role) && equals(dv, other.dv)
            && equals(sec, other.sec) && equals(dev, other.dev) && equals(event, other.event) && equals(ext, other.ext)
            && equals(sig, other.sig) && equals(os, other.os) && equals(timestamp, other.timestamp)
            && equals(sec_data, other.sec_data);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed. A message whose fields happen to
        // hash to exactly 0 is recomputed on every call, which gives the same answer because every
        // field is final.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0, so the order of these lines is part of the result. For example,
            // pkg null and ver 2 give 0*37 + 2 = 2 after this step, and role 1 would then make
            // 2*37 + 1 = 75.
            result = pkg != null ? pkg.hashCode() : 0;
            result = result * 37 + (ver != null ? ver.hashCode() : 0);
            result = result * 37 + (role != null ? role.hashCode() : 0);
            result = result * 37 + (dv != null ? dv.hashCode() : 0);
            result = result * 37 + (sec != null ? sec.hashCode() : 0);
            result = result * 37 + (dev != null ? dev.hashCode() : 0);
            result = result * 37 + (event != null ? event.hashCode() : 0);
            result = result * 37 + (ext != null ? ext.hashCode() : 0);
            result = result * 37 + (sig != null ? sig.hashCode() : 0);
            result = result * 37 + (os != null ? os.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (sec_data != null ? sec_data.hashCode() : 0);
            // Concurrent callers may each compute the hash, but they all store the same value.
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable, unsynchronized staging object. Setters assign public fields and return this for
     * chaining, and build can be called repeatedly, each call making a new message from the
     * current values.
     */
    public static final class Builder extends Message.Builder<ReportSecureCheckResultReq> {

        public String pkg;
        public Integer ver;
        public Integer role;
        public Integer dv;
        public String sec;
        public String dev;
        public String event;
        public String ext;
        public String sig;
        public String os;
        public Long timestamp;
        public ByteString sec_data;

        public Builder() {
        }

        /**
         * Starts from an existing message so callers can change a few fields. A null message
         * leaves every field null, just as the no-argument constructor does.
         */
        public Builder(ReportSecureCheckResultReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.pkg = message.pkg;
            this.ver = message.ver;
            this.role = message.role;
            this.dv = message.dv;
            this.sec = message.sec;
            this.dev = message.dev;
            this.event = message.event;
            this.ext = message.ext;
            this.sig = message.sig;
            this.os = message.os;
            this.timestamp = message.timestamp;
            this.sec_data = message.sec_data;
        }

        /**
         * Each setter accepts null, which puts the field back to unset.
         */
        public ReportSecureCheckResultReq.Builder pkg(String pkg) {
            this.pkg = pkg;
            return this;
        }

        public ReportSecureCheckResultReq.Builder ver(Integer ver) {
            this.ver = ver;
            return this;
        }

        public ReportSecureCheckResultReq.Builder role(Integer role) {
            this.role = role;
            return this;
        }

        public ReportSecureCheckResultReq.Builder dv(Integer dv) {
            this.dv = dv;
            return this;
        }

        public ReportSecureCheckResultReq.Builder sec(String sec) {
            this.sec = sec;
            return this;
        }

        public ReportSecureCheckResultReq.Builder dev(String dev) {
            this.dev = dev;
            return this;
        }

        public ReportSecureCheckResultReq.Builder event(String event) {
            this.event = event;
            return this;
        }

        public ReportSecureCheckResultReq.Builder ext(String ext) {
            this.ext = ext;
            return this;
        }

        public ReportSecureCheckResultReq.Builder sig(String sig) {
            this.sig = sig;
            return this;
        }

        public ReportSecureCheckResultReq.Builder os(String os) {
            this.os = os;
            return this;
        }

        public ReportSecureCheckResultReq.Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ReportSecureCheckResultReq.Builder sec_data(ByteString sec_data) {
            this.sec_data = sec_data;
            return this;
        }

        @Override
        public ReportSecureCheckResultReq build() {
            // No field is marked required, so build never rejects input and any combination of
            // nulls is allowed.
            return new ReportSecureCheckResultReq(this);
        }
    }
}
