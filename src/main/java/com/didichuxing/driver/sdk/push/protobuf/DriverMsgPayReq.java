package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: a passenger paid for an order (oid); its text is announced like a broadcast. Field tags are
 * the program's own: no file gives the protocol's.
 */
public final class DriverMsgPayReq extends Message {

    public static final String DEFAULT_OID = "";
    public static final Integer DEFAULT_POSTYPE = 0;
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Long DEFAULT_PUSHTIME = 0L;
    public static final Integer DEFAULT_EXPIRETIME = 0;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TEXT = "";
    public static final Integer DEFAULT_PORTALTYPE = 0;
    public static final String DEFAULT_PORTALURL = "";
    public static final String DEFAULT_VOICEURL = "";
    public static final String DEFAULT_MSG_ID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = INT32)
    public final Integer posType;

    @ProtoField(tag = 3, type = INT32)
    public final Integer showType;

    @ProtoField(tag = 4, type = INT64)
    public final Long pushTime;

    @ProtoField(tag = 5, type = INT32)
    public final Integer expireTime;

    @ProtoField(tag = 6, type = STRING)
    public final String title;

    @ProtoField(tag = 7, type = STRING)
    public final String text;

    @ProtoField(tag = 8, type = INT32)
    public final Integer portalType;

    @ProtoField(tag = 9, type = STRING)
    public final String portalUrl;

    @ProtoField(tag = 10, type = STRING)
    public final String voiceUrl;

    @ProtoField(tag = 11, type = STRING)
    public final String msg_id;

    private DriverMsgPayReq(Builder builder) {
        oid = builder.oid;
        posType = builder.posType;
        showType = builder.showType;
        pushTime = builder.pushTime;
        expireTime = builder.expireTime;
        title = builder.title;
        text = builder.text;
        portalType = builder.portalType;
        portalUrl = builder.portalUrl;
        voiceUrl = builder.voiceUrl;
        msg_id = builder.msg_id;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {

        public String oid;
        public Integer posType;
        public Integer showType;
        public Long pushTime;
        public Integer expireTime;
        public String title;
        public String text;
        public Integer portalType;
        public String portalUrl;
        public String voiceUrl;
        public String msg_id;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder posType(Integer posType) {
            this.posType = posType;
            return this;
        }

        public Builder showType(Integer showType) {
            this.showType = showType;
            return this;
        }

        public Builder pushTime(Long pushTime) {
            this.pushTime = pushTime;
            return this;
        }

        public Builder expireTime(Integer expireTime) {
            this.expireTime = expireTime;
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

        public Builder portalType(Integer portalType) {
            this.portalType = portalType;
            return this;
        }

        public Builder portalUrl(String portalUrl) {
            this.portalUrl = portalUrl;
            return this;
        }

        public Builder voiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
