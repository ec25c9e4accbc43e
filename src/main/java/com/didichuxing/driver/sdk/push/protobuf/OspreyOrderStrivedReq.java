package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: the broadcast order was taken by another driver (too late); its id, title, text, spoken
 * reason, and the driver's and the winner's comparison. Field tags are the program's own: no file
 * gives the protocol's.
 */
public final class OspreyOrderStrivedReq extends Message {

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String title;

    @ProtoField(tag = 3, type = STRING)
    public final String text;

    @ProtoField(tag = 4, type = STRING)
    public final String rst_tts;

    @ProtoField(tag = 5)
    public final OspreyDriverDiffInfo self_info;

    @ProtoField(tag = 6)
    public final OspreyDriverDiffInfo other_info;

    private OspreyOrderStrivedReq(Builder builder) {
        this(builder.oid, builder.title, builder.text, builder.rst_tts, builder.self_info, builder.other_info);
        setBuilder(builder);
    }

    public OspreyOrderStrivedReq(String oid, String title, String text, String rst_tts, OspreyDriverDiffInfo self_info, OspreyDriverDiffInfo other_info) {
        this.oid = oid;
        this.title = title;
        this.text = text;
        this.rst_tts = rst_tts;
        this.self_info = self_info;
        this.other_info = other_info;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof OspreyOrderStrivedReq))
            return false;
        OspreyOrderStrivedReq o = (OspreyOrderStrivedReq) other;
        return equals(oid, o.oid) && equals(title, o.title) && equals(text, o.text) && equals(rst_tts, o.rst_tts) && equals(self_info, o.self_info) && equals(other_info, o.other_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (text != null ? text.hashCode() : 0);
            result = result * 37 + (rst_tts != null ? rst_tts.hashCode() : 0);
            result = result * 37 + (self_info != null ? self_info.hashCode() : 0);
            result = result * 37 + (other_info != null ? other_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {

        public String oid;
        public String title;
        public String text;
        public String rst_tts;
        public OspreyDriverDiffInfo self_info;
        public OspreyDriverDiffInfo other_info;

        public Builder() {
        }

        public Builder(OspreyOrderStrivedReq message) {
            super(message);
            if (message == null)
                return;
            this.oid = message.oid;
            this.title = message.title;
            this.text = message.text;
            this.rst_tts = message.rst_tts;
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

        public Builder self_info(OspreyDriverDiffInfo self_info) {
            this.self_info = self_info;
            return this;
        }

        public Builder other_info(OspreyDriverDiffInfo other_info) {
            this.other_info = other_info;
            return this;
        }

        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
