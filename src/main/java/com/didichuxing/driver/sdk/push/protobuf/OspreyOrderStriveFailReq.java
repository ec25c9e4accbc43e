package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: the driver's grab of a broadcast order failed; its id, title, text, spoken reason, how to
 * show it, and the driver's and the winner's comparison. Field tags are the program's own: no file
 * gives the protocol's.
 */
public final class OspreyOrderStriveFailReq extends Message {

    public static final Integer DEFAULT_SHOWTYPE = 0;

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String title;

    @ProtoField(tag = 3, type = STRING)
    public final String text;

    @ProtoField(tag = 4, type = STRING)
    public final String rst_tts;

    @ProtoField(tag = 5, type = INT32)
    public final Integer showType;

    @ProtoField(tag = 6)
    public final OspreyDriverDiffInfo self_info;

    @ProtoField(tag = 7)
    public final OspreyDriverDiffInfo other_info;

    private OspreyOrderStriveFailReq(Builder builder) {
        this(builder.oid, builder.title, builder.text, builder.rst_tts, builder.showType, builder.self_info, builder.other_info);
        setBuilder(builder);
    }

    public OspreyOrderStriveFailReq(String oid, String title, String text, String rst_tts, Integer showType, OspreyDriverDiffInfo self_info, OspreyDriverDiffInfo other_info) {
        this.oid = oid;
        this.title = title;
        this.text = text;
        this.rst_tts = rst_tts;
        this.showType = showType;
        this.self_info = self_info;
        this.other_info = other_info;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof OspreyOrderStriveFailReq))
            return false;
        OspreyOrderStriveFailReq o = (OspreyOrderStriveFailReq) other;
        return equals(oid, o.oid) && equals(title, o.title) && equals(text, o.text) && equals(rst_tts, o.rst_tts) && equals(showType, o.showType) && equals(self_info, o.self_info) && equals(other_info, o.other_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (text != null ? text.hashCode() : 0);
            result = result * 37 + (rst_tts != null ? rst_tts.hashCode() : 0);
            result = result * 37 + (showType != null ? showType.hashCode() : 0);
            result = result * 37 + (self_info != null ? self_info.hashCode() : 0);
            result = result * 37 + (other_info != null ? other_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {

        public String oid;
        public String title;
        public String text;
        public String rst_tts;
        public Integer showType;
        public OspreyDriverDiffInfo self_info;
        public OspreyDriverDiffInfo other_info;

        public Builder() {
        }

        public Builder(OspreyOrderStriveFailReq message) {
            super(message);
            if (message == null)
                return;
            this.oid = message.oid;
            this.title = message.title;
            this.text = message.text;
            this.rst_tts = message.rst_tts;
            this.showType = message.showType;
            this.self_info = message.self_info;
            this.other_info = message.other_info;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder rst_tts(String rst_tts) {
            this.rst_tts = rst_tts;
            return this;
        }

        public Builder showType(Integer showType) {
            this.showType = showType;
            return this;
        }

        public Builder self_info(OspreyDriverDiffInfo self_info) {
            this.self_info = self_info;
            return this;
        }

        public Builder other_info(OspreyDriverDiffInfo other_info) {
            this.other_info = other_info;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
