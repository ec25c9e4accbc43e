/*
 * Builds serialized push messages for two order requests from the current session. Each request is
 * wrapped in a BinaryMsg envelope that carries a message type and the region JSON from
 * RegionJsonBuilder. buildOrderGetPayload only returns the envelope bytes for the caller to send,
 * while sendOrderFilter hands its envelope to PushSender itself. Both read the phone and token
 * from UserSession and return null when a required value is missing.
 */
package dispatch;

import android.text.TextUtils;

import app.activityname.PageNameResolver;
import app.core.log.DriverLogger;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;
import app.order.phoneprotect.DriverTracker;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DispatchMessageType;
import com.didichuxing.driver.sdk.push.protobuf.DriverFilterOrderReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderGetReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;

import java.math.BigInteger;

import push.PushSender;

import okio.ByteString;

public class DispatchMessageBuilder {
    /**
     * manualDelete is encoded as 1 or 0 in three fields: cancel and cancelOrder in the last
     * status, and the top-level isManualDel. down and play are always sent as 0.
     */
    public static byte[] buildOrderGetPayload(String orderId, boolean manualDelete) {
        UserSession session = UserSession.getInstance();
        // Null, not an empty array, signals that nothing was built.
        if (TextUtils.isEmpty(session.getToken()) || TextUtils.isEmpty(orderId)) {
            return null;
        }
        DriverOrderGetReq.Builder builder = new DriverOrderGetReq.Builder();
        builder.phone(session.getPhone());
        builder.token(session.getToken());
        com.didichuxing.driver.sdk.push.protobuf.DriverOrderGetReq.LastStatus.Builder builder2 = new com.didichuxing.driver.sdk.push.protobuf.DriverOrderGetReq.LastStatus.Builder();
        builder2.oid(orderId);
        builder2.down(Integer.valueOf(0));
        builder2.cancel(Integer.valueOf(manualDelete ? 1 : 0));
        builder2.cancelOrder(Integer.valueOf(manualDelete ? 1 : 0));
        builder2.play(Integer.valueOf(0));
        builder.lastStatus(builder2.build());
        // The version field carries the application's channel id, and lat and lng are read from
        // LocationFacade when the message is built.
        builder.version(DriverApplication.getInstance().getChannelId());
        builder.terminal_id(AppInfo2.getInstance().getTerminalId());
        builder.isManualDel(Integer.valueOf(manualDelete ? 1 : 0));
        builder.lat(Double.valueOf(LocationFacade.getInstance().getLatitude()));
        builder.lng(Double.valueOf(LocationFacade.getInstance().getLongitude()));
        DriverOrderGetReq request = builder.build();
        byte[] bytes = request.toByteArray();
        // The request is serialized first and nested as the envelope payload, with the envelope
        // type marking it as the order-get request.
        com.didi.sdk.tpush.protobuf.BinaryMsg.Builder builder3 = new com.didi.sdk.tpush.protobuf.BinaryMsg.Builder();
        builder3.payload(ByteString.of(bytes, 0, bytes.length));
        builder3.type(Integer.valueOf(DispatchMessageType.kDispatchMessageTypeDriverOrderGetReq.getValue()));
        builder3.hint_content(RegionJsonBuilder.buildRegionJson());
        return builder3.build().toByteArray();
    }

    /**
     * Returns whatever PushSender.send returns for the message, or null when solteTix is null or
     * the order id, phone or token is blank.
     */
    public static BigInteger sendOrderFilter(SolteTix solteTix, int filterType) {
        if (solteTix == null || ViewTextUtils.isBlank(solteTix.mOid)) {
            return null;
        }
        // Filter types other than the two new-order values are also reported as a raw tracking
        // event named after the number, so type 5 gives DriverOrderFilterType5. Sending goes on in
        // both cases.
        if (!(filterType == DriverOrderFilterType.DriverOrderFilterType_NewOrder.getValue() || filterType == DriverOrderFilterType.DriverOrderFilterType_NewOrderBroadcast.getValue())) {
            DriverTracker.trackRawEvent("DriverOrderFilterType" + filterType);
        }
        String orderId = solteTix.mOid;
        String phone = UserSession.getInstance().getPhone();
        String token = UserSession.getInstance().getToken();
        // orderId was already checked above; this adds the session phone and token.
        if (!ViewTextUtils.isBlank(orderId) && !ViewTextUtils.isBlank(phone) && !ViewTextUtils.isBlank(token)) {
            com.didichuxing.driver.sdk.push.protobuf.DriverFilterOrderReq.LastFilter.Builder builder = new com.didichuxing.driver.sdk.push.protobuf.DriverFilterOrderReq.LastFilter.Builder();
            builder.order_id(orderId);
            builder.filter_type(Integer.valueOf(filterType));
            builder.broadcast_type(Integer.valueOf(solteTix.mIsZhipaiOrder));
            builder.history_num(Integer.valueOf(solteTix.mHistoryNum));
            // The page name comes from the topmost activity, or is an empty string when there is
            // none, and it also goes into the log line below.
            BaseRawActivity topActivity = BaseRawActivity.getTopActivity();
            if (topActivity != null) {
                builder.current_page(PageNameResolver.getScreenName(topActivity));
            } else {
                builder.current_page("");
            }
            DriverLogger.getInstance().logWithDefaultTag("Order Filter type:" + filterType + ":" + orderId + ":" + builder.current_page);
            // send_info holds an empty DriverBroadcastOrderExtraInfo message, serialized to bytes.
            com.didichuxing.driver.sdk.push.protobuf.DriverBroadcastOrderExtraInfo.Builder builder2 = new com.didichuxing.driver.sdk.push.protobuf.DriverBroadcastOrderExtraInfo.Builder();
            byte[] bytes = builder2.build().toByteArray();
            builder.send_info(ByteString.of(bytes, 0, bytes.length));
            com.didichuxing.driver.sdk.push.protobuf.DriverFilterOrderReq.Builder builder3 = new com.didichuxing.driver.sdk.push.protobuf.DriverFilterOrderReq.Builder();
            builder3.phone(phone);
            builder3.token(token);
            builder3.push_token(solteTix.mPushToken);
            builder3.lastFilter(builder.build());
            DriverFilterOrderReq request = builder3.build();
            BinaryMsg.Builder builder4 = new BinaryMsg.Builder();
            bytes = request.toByteArray();
            builder4.payload(ByteString.of(bytes, 0, bytes.length));
            builder4.type(Integer.valueOf(DispatchMessageType.kDispatchMessageTypeDriverFilterOrderReq.getValue()));
            builder4.hint_content(RegionJsonBuilder.buildRegionJson());
            bytes = builder4.build().toByteArray();
            if (bytes != null) {
                // kMsgTypeDispatchSvrNoRspReq is the outer type handed to PushSender, separate
                // from the envelope's inner DriverFilterOrderReq type.
                return PushSender.getInstance().send(MsgType.kMsgTypeDispatchSvrNoRspReq.getValue(), bytes);
            }
        }
        return null;
    }
}
