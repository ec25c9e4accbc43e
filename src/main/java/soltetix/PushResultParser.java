/*
 * Turns a binary push message into a FlutterBocPushResult for an order won, an order cancelled or
 * a bargain rejected, or a failed strive. parsePushResult reads the message type and picks one
 * parser. That parser decodes the payload bytes with Wire into the matching protobuf class and
 * copies its fields, using "" for an absent field. A decode failure is caught: the stack trace is
 * printed, and an event with the exception text goes to the tracker found by the flutter channel
 * name. The parser then still returns its result object, so no parser returns null.
 */
package soltetix;

import app.galmedor.SolteTixChannel;
import app.core.log.DriverLogger;
import app.context.TrackerProvider;
import tracker.EventTracker;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.soltetix.model.FlutterBocPushResult;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderCancelledReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveFailReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStrivedReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.squareup.wire.Wire;

import java.util.HashMap;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushResultParser {

    @NotNull
    public static final PushResultParser instance = new PushResultParser();

    /**
     * Copies oid and msg; title is not set here.
     */
    private final FlutterBocPushResult parseOrderCancelledPush(byte[] protobuf) {
        FlutterBocPushResult extra = new FlutterBocPushResult();
        try {
            // parseFrom runs before any field is assigned, so when it throws, the returned object
            // keeps its default field values.
            DriverOrderCancelledReq driverOrderCancelledReq = new Wire().parseFrom(protobuf, DriverOrderCancelledReq.class);
            // Wire.get returns the second argument when the protobuf field is null, so oid becomes
            // "" rather than null.
            extra.oid = Wire.get(driverOrderCancelledReq.oid, "");
            extra.msg = Wire.get(driverOrderCancelledReq.msg, "");
        }
        catch(Exception e) {
            e.printStackTrace();
            EventTracker tracker = TrackerProvider.byName(SolteTixChannel.flutterChannel);
            HashMap<String, Object> params = new HashMap<>();
            params.put("exception_str", e.toString());
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // Reports the failure at a level, passing two escaped text labels and the exception
            // text as the only parameter.
            tracker.trackWithLevel("Flutter\u62a2\u5355\u7ed3\u679cPush\u89e3\u6790\u5931\u8d25", "\u8ba2\u5355\u88ab\u53d6\u6d88", params);
        }
        return extra;
    }

    /**
     * Copies oid and title, and puts the protobuf text field into msg. On failure it also logs the
     * throwable through DriverLogger, which the cancelled parser does not.
     */
    private final FlutterBocPushResult parseOrderStrivedPush(byte[] protobuf) {
        FlutterBocPushResult extra = new FlutterBocPushResult();
        try {
            OspreyOrderStrivedReq ospreyOrderStrivedReq = new Wire().parseFrom(protobuf, OspreyOrderStrivedReq.class);
            extra.oid = Wire.get(ospreyOrderStrivedReq.oid, "");
            extra.title = Wire.get(ospreyOrderStrivedReq.title, "");
            extra.msg = Wire.get(ospreyOrderStrivedReq.text, "");
        }
        catch(Exception e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
            EventTracker tracker = TrackerProvider.byName(SolteTixChannel.flutterChannel);
            HashMap<String, Object> params = new HashMap<>();
            params.put("exception_str", e.toString());
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            tracker.trackWithLevel("Flutter\u62a2\u5355\u7ed3\u679cPush\u89e3\u6790\u5931\u8d25", "\u8ba2\u5355\u5df2\u88ab\u62a2", params);
        }
        return extra;
    }

    /**
     * Copies only oid and title; msg is not set.
     */
    private final FlutterBocPushResult parseOrderStriveFailPush(byte[] protobuf) {
        FlutterBocPushResult extra = new FlutterBocPushResult();
        try {
            OspreyOrderStriveFailReq ospreyOrderStriveFailReq = new Wire().parseFrom(protobuf, OspreyOrderStriveFailReq.class);
            extra.oid = Wire.get(ospreyOrderStriveFailReq.oid, "");
            extra.title = Wire.get(ospreyOrderStriveFailReq.title, "");
        }
        catch(Exception e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
            EventTracker tracker = TrackerProvider.byName(SolteTixChannel.flutterChannel);
            HashMap<String, Object> params = new HashMap<>();
            params.put("exception_str", e.toString());
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            tracker.trackWithLevel("Flutter\u62a2\u5355\u7ed3\u679cPush\u89e3\u6790\u5931\u8d25", "\u62a2\u5355\u5931\u8d25", params);
        }
        return extra;
    }

    // Picks the parser by push message type; an unknown type yields null and is reported
    @Nullable
    public final FlutterBocPushResult parsePushResult(@Nullable Object data) {
        FlutterBocPushResult result;
        // Any argument that is not a BinaryMsg, null included, returns null at once without
        // reporting; the report below covers only a BinaryMsg of an unhandled type.
        BinaryMsg binaryMsg = data instanceof BinaryMsg ? ((BinaryMsg)data) : null;
        if(binaryMsg == null) {
            return null;
        }
        Integer type = binaryMsg.type;
        ByteString payload = binaryMsg.payload;
        // The type is compared with each enum's getValue(); a null type matches none, and a null
        // payload is passed on as a null byte array.
        if(type != null && type == PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.getValue()) {
            result = this.parseOrderStrivedPush((payload == null ? null : payload.toByteArray()));
        }
        else {
            int striveFail = 1;
            // Driver-cancelled and passenger-rejected-bargain pushes share the cancelled parser,
            // so their results look the same.
            if(type != null && (type == PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue() || type == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue())) {
                result = this.parseOrderCancelledPush((payload == null ? null : payload.toByteArray()));
            }
            else {
                // striveFail stays 1 only for the strive-fail type. Any other type, including
                // null, makes it 0 and yields a null result.
                if(type == null || type != PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue()) {
                    striveFail = 0;
                }
                result = striveFail == 0 ? null : this.parseOrderStriveFailPush((payload == null ? null : payload.toByteArray()));
            }
        }
        // The parsers never return null, so this report fires only for unhandled types; the type
        // is sent as a string, or null when absent.
        if(result == null) {
            EventTracker tracker = TrackerProvider.byName(SolteTixChannel.flutterChannel);
            HashMap<String, Object> params = new HashMap<>();
            params.put("Flutter\u62a2\u5355\u7ed3\u679cPush\u7c7b\u578b", type == null ? null : type.toString());
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            tracker.trackWithParams("Flutter\u62a2\u5355\u7ed3\u679cPush\u89e3\u6790\u4e3a\u7a7a", params);
        }
        return result;
    }

    /**
     * Private, so instance is the only object.
     */
    private PushResultParser() {
    }
}
