package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: an announcement to the driver (text, popup, voice broadcast or image, by showType) with its
 * times in seconds, link and message id. Field tags are the program's own: no file gives the
 * protocol's.
 */
public final class DriverMsgBroadcastReq extends Message {

    public static final Integer DEFAULT_POSTYPE = 0;
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Long DEFAULT_PUSHTIME = 0L;
    public static final Integer DEFAULT_EXPIRETIME = 0;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TEXT = "";
    public static final Integer DEFAULT_PORTALTYPE = 0;
    public static final String DEFAULT_PORTALURL = "";
    public static final Integer DEFAULT_URGENT = 0;
    public static final String DEFAULT_VOICEURL = "";
    public static final String DEFAULT_PICURL = "";
    public static final Integer DEFAULT_REDIRECT_TYPE = 0;
    public static final Integer DEFAULT_BC_TYPE = 0;
    public static final String DEFAULT_H5_TEXT = "";
    public static final String DEFAULT_MSG_ID = "";
    public static final Integer DEFAULT_NEEDSHOW = 0;
    public static final String DEFAULT_EXTENDVALUE = "";

    @ProtoField(tag = 1, type = INT32)
    public final Integer posType;

    @ProtoField(tag = 2, type = INT32)
    public final Integer showType;

    @ProtoField(tag = 3, type = INT64)
    public final Long pushTime;

    @ProtoField(tag = 4, type = INT32)
    public final Integer expireTime;

    @ProtoField(tag = 5, type = STRING)
    public final String title;

    @ProtoField(tag = 6, type = STRING)
    public final String text;

    @ProtoField(tag = 7, type = INT32)
    public final Integer portalType;

    @ProtoField(tag = 8, type = STRING)
    public final String portalUrl;

    @ProtoField(tag = 9, type = INT32)
    public final Integer urgent;

    @ProtoField(tag = 10, type = STRING)
    public final String voiceUrl;

    @ProtoField(tag = 11, type = STRING)
    public final String picUrl;

    @ProtoField(tag = 12, type = INT32)
    public final Integer redirect_type;

    @ProtoField(tag = 13, type = INT32)
    public final Integer bc_type;

    @ProtoField(tag = 14, type = STRING)
    public final String h5_text;

    @ProtoField(tag = 15, type = STRING)
    public final String msg_id;

    @ProtoField(tag = 16, type = INT32)
    public final Integer needShow;

    @ProtoField(tag = 17, type = STRING)
    public final String extendValue;

    private DriverMsgBroadcastReq(Builder builder) {
        posType = builder.posType;
        showType = builder.showType;
        pushTime = builder.pushTime;
        expireTime = builder.expireTime;
        title = builder.title;
        text = builder.text;
        portalType = builder.portalType;
        portalUrl = builder.portalUrl;
        urgent = builder.urgent;
        voiceUrl = builder.voiceUrl;
        picUrl = builder.picUrl;
        redirect_type = builder.redirect_type;
        bc_type = builder.bc_type;
        h5_text = builder.h5_text;
        msg_id = builder.msg_id;
        needShow = builder.needShow;
        extendValue = builder.extendValue;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverMsgBroadcastReq> {

        public Integer posType;
        public Integer showType;
        public Long pushTime;
        public Integer expireTime;
        public String title;
        public String text;
        public Integer portalType;
        public String portalUrl;
        public Integer urgent;
        public String voiceUrl;
        public String picUrl;
        public Integer redirect_type;
        public Integer bc_type;
        public String h5_text;
        public String msg_id;
        public Integer needShow;
        public String extendValue;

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

        public Builder urgent(Integer urgent) {
            this.urgent = urgent;
            return this;
        }

        public Builder voiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
            return this;
        }

        public Builder picUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public Builder redirect_type(Integer redirect_type) {
            this.redirect_type = redirect_type;
            return this;
        }

        public Builder bc_type(Integer bc_type) {
            this.bc_type = bc_type;
            return this;
        }

        public Builder h5_text(String h5_text) {
            this.h5_text = h5_text;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder needShow(Integer needShow) {
            this.needShow = needShow;
            return this;
        }

        public Builder extendValue(String extendValue) {
            this.extendValue = extendValue;
            return this;
        }

        @Override
        public DriverMsgBroadcastReq build() {
            return new DriverMsgBroadcastReq(this);
        }
    }
}
