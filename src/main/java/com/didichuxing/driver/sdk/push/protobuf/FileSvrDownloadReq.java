/*
 * Defines an immutable Wire protobuf message with three required fields (the string fid, the
 * uint64 sid and the uint32 type) and a Builder for assembling it. build() refuses a builder
 * missing any of the three. The private constructor then copies them and passes the builder to
 * setBuilder. equals and a cached hashCode cover the three fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FileSvrDownloadReq extends Message {

    public static final String DEFAULT_FID = "";
    public static final Long DEFAULT_SID = 0L;
    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String fid;

    /**
     * Java's Long is signed, so a uint64 sid above 2^63-1 is held as a negative number and must be
     * compared or printed as unsigned where that range matters.
     */
    @ProtoField(tag = 2, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long sid;

    /**
     * Integer is signed, so a uint32 type above 2^31-1 is held as a negative number.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer type;

    public FileSvrDownloadReq(String fid, Long sid, Integer type) {
        this.fid = fid;
        this.sid = sid;
        this.type = type;
    }

    private FileSvrDownloadReq(Builder builder) {
        this(builder.fid, builder.sid, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FileSvrDownloadReq)) {
            return false;
        }
        FileSvrDownloadReq other = (FileSvrDownloadReq) o;
        return equals(fid, other.fid)
                && equals(sid, other.sid)
                && equals(type, other.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = fid != null ? fid.hashCode() : 0;
            // Long.hashCode XORs the high and low 32 bits. A sid of 5 therefore contributes 5,
            // making the running value fid's hash times 37 plus 5.
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FileSvrDownloadReq> {

        public String fid;
        public Long sid;
        public Integer type;

        public Builder() {
            super();
        }

        public Builder(FileSvrDownloadReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.fid = message.fid;
            this.sid = message.sid;
            this.type = message.type;
        }

        public Builder fid(String fid) {
            this.fid = fid;
            return this;
        }

        public Builder sid(Long sid) {
            this.sid = sid;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public FileSvrDownloadReq build() {
            checkRequiredFields();
            return new FileSvrDownloadReq(this);
        }
    }
}
