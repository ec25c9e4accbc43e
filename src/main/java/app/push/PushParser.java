/*
 * Turns binary order-strive push messages into result objects and logs them. parsePush reads the
 * message type and picks one of four private parsers. Each parser decodes the payload with Wire
 * into a protobuf request and copies its order id and text into a new EconomyFlutterResult, along
 * with a result code, a log title and the type as key. parsePush then stores the push type on the
 * result as its errno. dispatchResult is a separate step: it serializes a finished result to JSON
 * and logs it under its key when the tracker is active.
 */
package app.push;

import android.text.TextUtils;

import com.didi.gsui.economy.common.model.AbsStriveResult;
import com.didi.gsui.economy.common.model.EconomyFlutterResult;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderCancelledReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveFailReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveSuccReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStrivedReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.R;
import com.didiglobal.driver.util.ViewTextUtils;
import com.squareup.wire.Wire;

import app.core.log.DriverLogger;
import app.tracking.TrackerProxy;
import pay.LogProxy;
import tech.alsanix.adapter.GsonHolder;

import java.io.IOException;

import okio.ByteString;

public class PushParser {

    /**
     * Returns null for any type outside the five handled ones, and also when the chosen parser
     * cannot decode the payload. binaryMsg is dereferenced at once, but the payload is read only
     * in a matched branch.
     */
    public static AbsStriveResult parsePush(BinaryMsg binaryMsg) {
        AbsStriveResult result = null;
        int type = binaryMsg.type;
        ByteString payload = binaryMsg.payload;

        DriverLogger.getInstance().logWithTag("vava_tag",
                "push | parseBroadPushMsg:" + type);

        if (type == PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.getValue()) {
            result = parseAlreadyStrived(payload.toByteArray(), type);
        } else if (type == PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue()) {
            result = parseOrderCancelled(payload.toByteArray(), type);
        } else if (type == PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue()
        ) {
            result = parseStriveFail(payload.toByteArray(), type);
        } else if (type == PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.getValue()) {
            result = parseStriveSuccess(payload.toByteArray(), type);
        } else if (type == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()) {
            // Passenger-reject-bargain pushes reuse the cancellation parser, which tells the two
            // types apart to choose the result code.
            result = parseOrderCancelled(payload.toByteArray(), type);
        }

        // Both an unknown type and a failed decode leave result null, so the push type is stored
        // in mOmgErrno only after a successful parse.
        if (result != null) {
            result.mOmgErrno = type;
        }
        return result;
    }

    /**
     * Serves both the driver-order-cancelled and the passenger-reject-bargain types; on a decode
     * IOException it prints the stack trace and returns null.
     */
    private static EconomyFlutterResult parseOrderCancelled(byte[] bytes, int type) {
        EconomyFlutterResult economyFlutterResult = new EconomyFlutterResult();
        Wire wire = new Wire();
        try {
            DriverOrderCancelledReq driverOrderCancelledReq = wire.parseFrom(bytes, DriverOrderCancelledReq.class);
            // Example: a passenger-reject-bargain type gives PASSENGER_REJECTED, while a
            // driver-order-cancelled type gives ORDER_CANCEL.
            economyFlutterResult.mResultCode = type == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()
                                               ? AbsStriveResult.StriveOrderResultCode.PASSENGER_REJECTED :
                    AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL;
            // Wire.get substitutes the empty string when a decoded field is absent, so oid and
            // text are never null here.
            economyFlutterResult.oid = Wire.get(driverOrderCancelledReq.oid, "");
            economyFlutterResult.text = Wire.get(driverOrderCancelledReq.msg, "");
            economyFlutterResult.title = "push | order already cancelled :";
            economyFlutterResult.key = type;
            // An absent or empty message falls back to the localized order-cancelled string, so a
            // cancellation result always carries display text.
            if (TextUtils.isEmpty(economyFlutterResult.text)) {
                economyFlutterResult.text = ViewTextUtils.getStringRes(R.string.key_order_orderlist_order_cancel);
            }
            String msg = "push | order already cancelled :" + "oid:" + economyFlutterResult
                    .mOid + " | mText:" + economyFlutterResult.text;
            DriverLogger.getInstance().debugMessageWithTag("vava_tag", "order already cancelled\n" + msg);
            return economyFlutterResult;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps an already-strived push to LATE_MISS; a decode failure is printed, passed to the logger
     * and returned as null.
     */
    private static EconomyFlutterResult parseAlreadyStrived(byte[] bytes, int type) {
        EconomyFlutterResult economyFlutterResult = new EconomyFlutterResult();
        Wire wire = new Wire();
        try {
            OspreyOrderStrivedReq ospreyOrderStrivedReq = wire.parseFrom(bytes, OspreyOrderStrivedReq.class);
            economyFlutterResult.mResultCode = AbsStriveResult.StriveOrderResultCode.LATE_MISS;
            economyFlutterResult.oid = Wire.get(ospreyOrderStrivedReq.oid,"");
            economyFlutterResult.title = "push | order already strive | parseOspreyOrderAlreadyStriveReq:";
            economyFlutterResult.text = Wire.get(ospreyOrderStrivedReq.text,"");
            economyFlutterResult.key = type;
            String msg = "push | order already strive | parseOspreyOrderAlreadyStriveReq:" + "oid:" + economyFlutterResult
                    .oid + " | title:" + economyFlutterResult.title + " | text:" + economyFlutterResult.text;
            DriverLogger.getInstance().debugMessageWithTag("vava_tag","order already strive\n" + msg);
            return economyFlutterResult;
        } catch (IOException e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
        }
        return null;
    }

    /**
     * Maps a strive-failure push to STRIVED_ORDER, with the same null-on-IOException handling as
     * the other parsers.
     */
    private static EconomyFlutterResult parseStriveFail(byte[] bytes, int type) {
        EconomyFlutterResult economyFlutterResult = new EconomyFlutterResult();
        Wire wire = new Wire();
        try {
            OspreyOrderStriveFailReq ospreyOrderStriveFailReq =
                    wire.parseFrom(bytes, OspreyOrderStriveFailReq.class);
            economyFlutterResult.mResultCode = AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER;
            economyFlutterResult.oid = Wire.get(ospreyOrderStriveFailReq.oid, "");
            economyFlutterResult.title = " push | strive order fail: ";
            economyFlutterResult.text = Wire.get(ospreyOrderStriveFailReq.text, "");
            economyFlutterResult.key = type;
            String msg = "title:" + economyFlutterResult.title + " | oid:" + economyFlutterResult
                    .oid + " | text:" + economyFlutterResult.text;
            DriverLogger.getInstance().debugMessageWithTag("vava_tag","strive order fail\n" + msg);
            return economyFlutterResult;
        } catch (IOException e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
        }
        return null;
    }

    /**
     * Unlike the other parsers, only the decode sits in the try block and returns null on failure,
     * so the field copying below runs only with a decoded request.
     */
    private static EconomyFlutterResult parseStriveSuccess(byte[] bytes, int type) {
        OspreyOrderStriveSuccReq ospreyOrderStriveSuccReq;
        EconomyFlutterResult economyFlutterResult = new EconomyFlutterResult();
        Wire wire = new Wire();
        try {
            ospreyOrderStriveSuccReq = wire.parseFrom(bytes, OspreyOrderStriveSuccReq.class);
        } catch (IOException e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
            return null;
        }
        economyFlutterResult.mResultCode = AbsStriveResult.StriveOrderResultCode.SUCCESS;
        economyFlutterResult.oid = Wire.get(ospreyOrderStriveSuccReq.oid,"");
        // The success text comes from the rst_tts field, not from a text field.
        economyFlutterResult.text = Wire.get(ospreyOrderStriveSuccReq.rst_tts,"");
        economyFlutterResult.title = "push | strive order success:";
        economyFlutterResult.key = type;
        // strive_type and multi_oid only appear in this log line; they are not copied into the
        // result.
        String msg =
                "mTitle:" + economyFlutterResult.title + " | oid:" + economyFlutterResult.oid + " | strive_type:" +
                        Wire.get(ospreyOrderStriveSuccReq.strive_type,OspreyOrderStriveSuccReq.DEFAULT_STRIVE_TYPE) + " | multi_oid:" +
                        Wire.get(ospreyOrderStriveSuccReq.multi_oid,OspreyOrderStriveSuccReq.DEFAULT_STRIVE_TYPE) + " | ";
        DriverLogger.getInstance().debugMessageWithTag("vava_tag","strive order success\n" + msg);
        return economyFlutterResult;
    }

    /**
     * Does nothing unless the tracker is active and the result is an EconomyFlutterResult, so null
     * and other result types are ignored. The JSON comes from the shared Gson instance and is
     * logged under the result's key, which holds the push type.
     */
    public static void dispatchResult(AbsStriveResult absStriveResult) {
        if (TrackerProxy.getInstance().isActive() && absStriveResult instanceof EconomyFlutterResult) {
            String json = GsonHolder.getGson().toJson(absStriveResult);
            DriverLogger.getInstance().debugMessageWithTag("vava_tag", "processOrderResult ：" + json);
            LogProxy.getInstance().logCode(((EconomyFlutterResult) absStriveResult).key, json);
        }
    }

}
