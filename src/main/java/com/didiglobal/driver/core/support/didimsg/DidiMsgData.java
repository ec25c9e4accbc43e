/*
 * Copies a broadcast or pay push message from its protobuf form into one flat, serializable holder
 * that the rest of the app can pass around. Each constructor takes every field through Wire.get,
 * which substitutes the message's declared default when the protobuf field is null. The broadcast
 * form fills most fields. The pay form fills fewer fields but is the only one that sets oid.
 */
package com.didiglobal.driver.core.support.didimsg;

import com.didichuxing.driver.sdk.push.protobuf.DriverMsgBroadcastReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverMsgPayReq;
import com.squareup.wire.Wire;

import java.io.Serializable;

/**
 * Implements Serializable, so every field type must stay serializable. All fields here are
 * primitives or String.
 */
public class DidiMsgData implements Serializable {
    public int posType;        //广播推送位置
    public int showType;       //广播显示类型
    public long  pushTime;      //广播推送时间（秒）
    public int expireTime;     //广播过期时间时间戳（秒）
    public String title;       //广播主标题
    public String text;        //广播文本
    public int portalType;     //跳转页面类型
    public String portalUrl;     //跳转页面地址
    public int urgent;
    public String voiceUrl;    //语音地址
    public String picUrl;
    public String oid;
    public int redirectType;
    public int needShow;
    /**
     * Defaults to "" so holders built by the no-argument or pay constructor never return null for
     * these strings.
     */
    public String extendValue = "";

    public int bcType = 0;
    public String h5Text = "";
    public String mMsgId = "";

    /**
     * Leaves every field at its Java default: 0 or null, except the three strings initialised to
     * "".
     */
    public DidiMsgData() {

    }

    public DidiMsgData(DriverMsgBroadcastReq msg) {
        // Wire.get returns the field when it is non-null and otherwise the protobuf default. An
        // absent posType therefore becomes DEFAULT_POSTYPE, not 0.
        posType = Wire.get(msg.posType, DriverMsgBroadcastReq.DEFAULT_POSTYPE);
        showType = Wire.get(msg.showType, DriverMsgBroadcastReq.DEFAULT_SHOWTYPE);
        pushTime = Wire.get(msg.pushTime, DriverMsgBroadcastReq.DEFAULT_PUSHTIME);
        expireTime = Wire.get(msg.expireTime, DriverMsgBroadcastReq.DEFAULT_EXPIRETIME);
        title = Wire.get(msg.title, DriverMsgBroadcastReq.DEFAULT_TITLE);
        text = Wire.get(msg.text, DriverMsgBroadcastReq.DEFAULT_TEXT);
        portalType = Wire.get(msg.portalType, DriverMsgBroadcastReq.DEFAULT_PORTALTYPE);
        portalUrl = Wire.get(msg.portalUrl, DriverMsgBroadcastReq.DEFAULT_PORTALURL);
        urgent = Wire.get(msg.urgent, DriverMsgBroadcastReq.DEFAULT_URGENT);
        voiceUrl = Wire.get(msg.voiceUrl, DriverMsgBroadcastReq.DEFAULT_VOICEURL);
        picUrl = Wire.get(msg.picUrl, DriverMsgBroadcastReq.DEFAULT_PICURL);
        redirectType = Wire.get(msg.redirect_type, DriverMsgBroadcastReq.DEFAULT_REDIRECT_TYPE);
        bcType = Wire.get(msg.bc_type, DriverMsgBroadcastReq.DEFAULT_BC_TYPE);
        h5Text = Wire.get(msg.h5_text, DriverMsgBroadcastReq.DEFAULT_H5_TEXT);
        mMsgId = Wire.get(msg.msg_id, DriverMsgBroadcastReq.DEFAULT_MSG_ID);
        needShow = Wire.get(msg.needShow, DriverMsgBroadcastReq.DEFAULT_NEEDSHOW);
        extendValue = Wire.get(msg.extendValue, DriverMsgBroadcastReq.DEFAULT_EXTENDVALUE);
    }

    /**
     * Never touches urgent, picUrl, redirectType, needShow, bcType, h5Text or extendValue. Those
     * keep 0, null or "" as declared, and oid stays null on the broadcast path.
     */
    public DidiMsgData(DriverMsgPayReq msg) {
        oid = Wire.get(msg.oid, DriverMsgPayReq.DEFAULT_OID);
        posType = Wire.get(msg.posType, DriverMsgPayReq.DEFAULT_POSTYPE);
        showType = Wire.get(msg.showType, DriverMsgPayReq.DEFAULT_SHOWTYPE);
        pushTime = Wire.get(msg.pushTime, DriverMsgPayReq.DEFAULT_PUSHTIME);
        expireTime = Wire.get(msg.expireTime, DriverMsgPayReq.DEFAULT_EXPIRETIME);
        title = Wire.get(msg.title, DriverMsgPayReq.DEFAULT_TITLE);
        text = Wire.get(msg.text, DriverMsgPayReq.DEFAULT_TEXT);
        portalType = Wire.get(msg.portalType, DriverMsgPayReq.DEFAULT_PORTALTYPE);
        portalUrl = Wire.get(msg.portalUrl, DriverMsgPayReq.DEFAULT_PORTALURL);
        voiceUrl = Wire.get(msg.voiceUrl, DriverMsgPayReq.DEFAULT_VOICEURL);
        mMsgId = Wire.get(msg.msg_id, DriverMsgPayReq.DEFAULT_MSG_ID);
    }
}
