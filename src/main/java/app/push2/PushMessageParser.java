/*
 * Turns incoming push payloads into announcement objects. parseBinaryMsg decodes the Wire protobuf
 * payload according to the message type. Broadcast messages go straight to parseDidiMsg; payment
 * messages first send a local ACTION_GET_PAYMENT broadcast and drop repeats of the last order id
 * that matched an order. parseDidiMsg builds a text, voice-broadcast or image announcement only
 * for message ids starting with "imc#"; for any other id it records an arrival event and returns
 * null. When the class loads, handlers found through the service locator are indexed by their key.
 */
package app.push2;

import android.content.Intent;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DriverMsgBroadcastReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverMsgPayReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.core.support.didimsg.DidiMsgData;
import com.didiglobal.driver.core.support.model.BroadcastAnnounce;
import com.didiglobal.driver.core.support.model.ImageAnnounce;
import com.didiglobal.driver.core.support.model.TextAnnounce;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.squareup.wire.Wire;

import app.driver.proxy.OrderFacade;
import app.core.log.DriverLogger;
import app.services.ServiceLocator;

import driver.support.TimeUtils;

import java.io.IOException;

import okio.ByteString;

public class PushMessageParser {
    // oid of the last payment push that matched an order, used to skip repeats
    private static String lastPaymentOid = "";
    private static SparseArray<MessageHandler> handlers = new SparseArray<>();

    static {
        SparseArray<MessageHandler> sparseArray = handlers;
        for (MessageHandler messageHandler : ServiceLocator.loadServices(MessageHandler.class)) {
            if (messageHandler != null) {
                // A later handler with the same key replaces the earlier one.
                sparseArray.put(messageHandler.key(), messageHandler);
            }
        }
    }

    /**
     * Returns null for null input, for ids without the "imc#" prefix, and for show types outside 0
     * to 3. isPayMsg only decides which arrival event is recorded when the prefix is missing.
     */
    public static NBaseResponse parseDidiMsg(DidiMsgData didiMsgData, boolean isPayMsg) {
        if (didiMsgData == null) {
            return null;
        }
        int needShow = didiMsgData.needShow;
        String extendValue = didiMsgData.extendValue;
        String msgId = didiMsgData.mMsgId;
        if (!ViewTextUtils.isBlank(msgId) && didiMsgData.mMsgId.startsWith("imc#")) {
            int showType = didiMsgData.showType;
            long pushTime = didiMsgData.pushTime;
            long expireTime = didiMsgData.expireTime;
            String title = didiMsgData.title;
            int portalType = didiMsgData.portalType;
            String portalUrl = didiMsgData.portalUrl;
            int urgent = didiMsgData.urgent;
            String oid = didiMsgData.oid;
            StringBuilder sb = new StringBuilder();
            sb.append("parseDidiMsg portalType:");
            sb.append(portalType);
            sb.append(" ,postype:");
            sb.append(didiMsgData.posType);
            sb.append(", type:");
            sb.append(showType);
            sb.append(" msgType:");
            sb.append(urgent);
            sb.append(" expireTime:");
            // expireTime is treated as seconds and scaled to milliseconds for the formatter.
            sb.append(TimeUtils.format(expireTime * 1000L, "yyyy-MM-dd HH:mm:ss"));
            sb.append(" needShow:");
            sb.append(needShow);
            if (showType == 2) {
                sb.append(" voiceurl:");
                sb.append(didiMsgData.voiceUrl);
            }
            sb.append(" title:").append(title).append(" content:").append(didiMsgData.text)
                    .append(" msgid:").append(msgId);
            DriverLogger.getInstance().logInfo(sb.toString());
            // Show types 0 and 1 both become text announcements. Type 1 marks the announcement as
            // a popup and is the only text case that copies the urgent value as the message type.
            if (showType == 0 || showType == 1) {
                TextAnnounce textAnnounce = new TextAnnounce(null);
                textAnnounce.setOid(oid);
                textAnnounce.setPushTime(pushTime);
                textAnnounce.setExpireTime(expireTime);
                textAnnounce.setTitle(title);
                textAnnounce.setPortalType(portalType);
                textAnnounce.setPortalUrl(portalUrl);
                textAnnounce.setContent(didiMsgData.text);
                textAnnounce.setPopup(showType == 1);
                textAnnounce.setRedirectType(didiMsgData.redirectType);
                textAnnounce.setBcType(didiMsgData.bcType);
                textAnnounce.setH5Text(didiMsgData.h5Text);
                textAnnounce.setMsgId(msgId);
                textAnnounce.setNeedShow(needShow != 0);
                textAnnounce.setExtendValue(extendValue);
                textAnnounce.setShowType(didiMsgData.showType);
                if (showType == 1) {
                    textAnnounce.setMsgType(urgent);
                }
                return textAnnounce;
            }
            // Show type 2 becomes a broadcast announcement that carries the voice URL.
            if (showType == 2) {
                BroadcastAnnounce broadcastAnnounce = new BroadcastAnnounce(null);
                broadcastAnnounce.setOid(oid);
                broadcastAnnounce.setPushTime(pushTime);
                broadcastAnnounce.setExpireTime(expireTime);
                broadcastAnnounce.setTitle(title);
                broadcastAnnounce.setContent(didiMsgData.text);
                broadcastAnnounce.setPortalType(portalType);
                broadcastAnnounce.setPortalUrl(portalUrl);
                broadcastAnnounce.setVoiceUrl(didiMsgData.voiceUrl);
                broadcastAnnounce.setMsgType(urgent);
                broadcastAnnounce.setMsgId(msgId);
                broadcastAnnounce.setNeedShow(needShow != 0);
                broadcastAnnounce.setExtendValue(extendValue);
                broadcastAnnounce.setShowType(didiMsgData.showType);
                return broadcastAnnounce;
            }
            // Show type 3 becomes an image announcement that uses the picture URL.
            if (showType == 3) {
                ImageAnnounce imageAnnounce = new ImageAnnounce(null);
                imageAnnounce.setOid(oid);
                imageAnnounce.setPushTime(pushTime);
                imageAnnounce.setExpireTime(expireTime);
                imageAnnounce.setTitle(title);
                imageAnnounce.setPortalType(portalType);
                imageAnnounce.setPortalUrl(portalUrl);
                imageAnnounce.setContent(didiMsgData.text);
                imageAnnounce.setUrl(didiMsgData.picUrl);
                imageAnnounce.setMsgType(urgent);
                imageAnnounce.setMsgId(msgId);
                imageAnnounce.setNeedShow(needShow != 0);
                imageAnnounce.setExtendValue(extendValue);
                imageAnnounce.setShowType(didiMsgData.showType);
                return imageAnnounce;
            }
            return null;
        }
        // Messages without the prefix produce no announcement; only their arrival is tracked,
        // tagged "pay" for payment pushes and with the show type otherwise.
        if (isPayMsg) {
            EventTracker2.trackWithinSpecialMessageArrive(didiMsgData.mMsgId, didiMsgData.text, "pay");
        } else {
            EventTracker2.trackWithinMessageArrive(didiMsgData.mMsgId, didiMsgData.text, String.valueOf(didiMsgData.showType));
        }
        return null;
    }

    /**
     * Returns null for null input, for an unknown message type, or for a payload that fails to
     * decode.
     */
    public static NBaseResponse parseBinaryMsg(BinaryMsg binaryMsg) {
        DriverMsgPayReq req;
        if (binaryMsg == null) {
            return null;
        }
        ByteString byteString = binaryMsg.payload;
        NBaseResponse nBaseResponse = null;
        if (binaryMsg.type.intValue() == PushMessageType.kPushMessageTypeDriverMsgBroadcastReq.getValue()) {
            DriverMsgBroadcastReq driverMsgBroadcastReq = null;
            try {
                // A decode failure is only printed; the request stays null, so the method returns
                // null.
                driverMsgBroadcastReq = new Wire().parseFrom(byteString.toByteArray(), DriverMsgBroadcastReq.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (driverMsgBroadcastReq != null) {
                nBaseResponse = parseDidiMsg(new DidiMsgData(driverMsgBroadcastReq), false);
            }
        } else if (binaryMsg.type.intValue() == PushMessageType.kPushMessageTypeDriverMsgPayReq.getValue()) {
            try {
                req = new Wire().parseFrom(byteString.toByteArray(), DriverMsgPayReq.class);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            if (req == null) {
                return null;
            }
            String oid = Wire.get(req.oid, "");
            DriverLogger.getInstance().logWithDefaultTag("kPushMessageTypeDriverMsgPayReq_VALUE oid: " + oid);
            // A repeat push for the remembered oid is dropped before any broadcast, with case
            // ignored. For example, oid A that has an order is broadcast and remembered, and a
            // second push for A returns null.
            if (!ViewTextUtils.isBlank(oid) && oid.equalsIgnoreCase(lastPaymentOid)) {
                return null;
            }
            // Sends the oid, pay status 1 and a text taken from string resources to local
            // receivers of ACTION_GET_PAYMENT.
            Intent intent = new Intent("ACTION_GET_PAYMENT");
            intent.putExtra("params_oid", oid);
            intent.putExtra("params_pay_status", 1);
            intent.putExtra("params_pay_type_txt", ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), 2131825872));
            LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
            // The oid is remembered only when the order facade has that order, so pushes for other
            // oids are broadcast every time.
            if (OrderFacade.getInstance().hasOrder(oid)) {
                lastPaymentOid = oid;
            }
            DidiMsgData didiMsgData = new DidiMsgData(req);
            // Forcing show type 0 turns a prefixed payment message into a non-popup text
            // announcement.
            didiMsgData.showType = 0;
            nBaseResponse = parseDidiMsg(didiMsgData, true);
        }
        return nBaseResponse;
    }
}
