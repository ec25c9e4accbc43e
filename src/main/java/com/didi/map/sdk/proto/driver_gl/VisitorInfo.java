package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: who sends a map server request (time, token, system, app
 * version, device and phone).
 */
public final class VisitorInfo extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long timeStampSec;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String token;
    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final enumOSType OS;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String didiVersion;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String imei;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String phoneNum;

    public VisitorInfo(Long timeStampSec, String token, enumOSType OS, String didiVersion, String imei, String phoneNum) {
        this.timeStampSec = timeStampSec;
        this.token = token;
        this.OS = OS;
        this.didiVersion = didiVersion;
        this.imei = imei;
        this.phoneNum = phoneNum;
    }

    private VisitorInfo(Builder builder) {
        this(builder.timeStampSec, builder.token, builder.OS, builder.didiVersion, builder.imei, builder.phoneNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VisitorInfo)) {
            return false;
        }
        VisitorInfo o = (VisitorInfo) other;
        return equals(timeStampSec, o.timeStampSec) && equals(token, o.token) && equals(OS, o.OS) && equals(didiVersion, o.didiVersion) && equals(imei, o.imei) && equals(phoneNum, o.phoneNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (timeStampSec != null ? timeStampSec.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (OS != null ? OS.hashCode() : 0);
            result = result * 37 + (didiVersion != null ? didiVersion.hashCode() : 0);
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (phoneNum != null ? phoneNum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VisitorInfo> {
        public Long timeStampSec;
        public String token;
        public enumOSType OS;
        public String didiVersion;
        public String imei;
        public String phoneNum;

        public Builder() {
        }

        public Builder timeStampSec(Long timeStampSec) {
            this.timeStampSec = timeStampSec;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder OS(enumOSType OS) {
            this.OS = OS;
            return this;
        }

        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder phoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        @Override
        public VisitorInfo build() {
            return new VisitorInfo(this);
        }
    }
}
