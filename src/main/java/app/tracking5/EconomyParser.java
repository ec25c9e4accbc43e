/*
 * Turns incoming binary push messages and one HTTP strive response into order and strive-result
 * objects. `parseSolteTixPushMsg` decodes a new-order push into a `BroadBargainOrder`.
 * `parseBroadPushMsg` dispatches on the push type to private protobuf decoders, each returning an
 * `AbsStriveResult` subtype, or null when decoding throws. `parseHttpStriveResult` reads a JSON
 * body, maps its errno to a result code through `fillStriveResult`, and may save the returned
 * current order through the order persistence and tracking singletons. The class keeps no state of
 * its own.
 */
package app.tracking5;

import android.text.TextUtils;

import app.core.log.DriverLogger;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;

import com.didi.gsui.economy.common.model.AbsStriveResult;
import com.didi.gsui.economy.common.model.BroadBargainOrder;
import com.didi.gsui.economy.common.model.EconomyCancelled;
import com.didi.gsui.economy.common.model.EconomyResult;
import com.didi.gsui.economy.common.model.EconomyStrived;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DriverNewOrderComingReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderCancelledReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderStrivedReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveFailReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveSuccReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStrivedReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.google.gson.Gson;
import com.squareup.wire.Wire;

import java.io.IOException;

import okio.ByteString;

import org.json.JSONObject;

public class EconomyParser {
    /**
     * Decodes a `DriverOrderStrivedReq` into oid, reason and driver info, each defaulting to an
     * empty string when the field is absent; returns null if Wire throws while parsing.
     */
    private static EconomyStrived parseAlreadyStrivedMsg(ByteString protoBuf) {
        EconomyStrived orderAlreadyStrive = new EconomyStrived();
        // A fresh Wire with no extension classes is built on each call in every decoder below.
        Wire wire = new Wire(new Class[0]);
        try {
            DriverOrderStrivedReq strivedReq = wire.parseFrom(protoBuf.toByteArray(), DriverOrderStrivedReq.class);
            orderAlreadyStrive.mOid = Wire.get(strivedReq.oid, "").toString();
            orderAlreadyStrive.mReason = Wire.get(strivedReq.msg, "").toString();
            orderAlreadyStrive.mDriverInfo = Wire.get(strivedReq.dInfo, "").toString();
            StringBuilder sb = new StringBuilder();
            sb.append("push | order already strive | parseAlreadyStriveMsg:");
            sb.append("oid:").append(orderAlreadyStrive.mOid).append(" | ");
            sb.append("reason:").append(orderAlreadyStrive.mReason).append(" | ");
            DriverLogger.getInstance().debugMessage(sb.toString());
            DriverLogger.getInstance().debugMessageWithTag("EconomyParseUtil", "order already strive\n" + sb.toString());
            return orderAlreadyStrive;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On a parse failure the exception message is logged and null is returned, so callers must
     * null-check before using the order.
     */
    private static BroadBargainOrder parseNewOrderMsg(byte[] comingReqBytes) {
        Wire wire = new Wire(new Class[0]);
        DriverNewOrderComingReq comingReq = null;
        try {
            comingReq = wire.parseFrom(comingReqBytes, DriverNewOrderComingReq.class);
        } catch (IOException e) {
            DriverLogger.getInstance().debugMessage("PB parseOrder InvalidProtocolBufferException: " + e.getMessage());
            return null;
        }
        new StringBuilder("accepted_driver:").append(comingReq.accepted_driver);
        BroadBargainOrder newOrder = new BroadBargainOrder();
        newOrder.mPushToken = Wire.get(comingReq.token, "").toString();
        newOrder.mOid = Wire.get(comingReq.oid, "").toString();
        DriverLogger.getInstance().debugMessageWithTag("EconomyParseUtil", "new order > " + newOrder.mOid);
        // The require level is stored as a string, taken from `DEFAULT_REQUIRE_LEVEL` when the
        // push omits it.
        newOrder.mRequireLevel = String.valueOf(Wire.get(comingReq.require_level, DriverNewOrderComingReq.DEFAULT_REQUIRE_LEVEL));
        // `src_type` becomes the pull type, falling back to `DEFAULT_SRC_TYPE`.
        newOrder.mPullType = Wire.get(comingReq.src_type, DriverNewOrderComingReq.DEFAULT_SRC_TYPE).intValue();
        DriverLogger.getInstance().debugMessage(newOrder.toString());
        DriverLogger.getInstance().debugMessageWithTag("EconomyParseUtil", newOrder.toString());
        return newOrder;
    }

    /**
     * Only the new-order-coming push type is decoded; every other type returns null without
     * touching the payload.
     */
    public static BroadBargainOrder parseSolteTixPushMsg(BinaryMsg binaryMsg) {
        DriverLogger.getInstance().debugMessageWithTag("EconomyParseUtil", "parseSolteTixPushMsg_parsePushMsg type = " + binaryMsg.type);
        ByteString payload = binaryMsg.payload;
        BroadBargainOrder newOrder = null;
        if (binaryMsg.type.intValue() == PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue()) {
            newOrder = parseNewOrderMsg(payload.toByteArray());
            if (newOrder != null) {
                DriverLogger.getInstance().debugMessage("come order id:" + newOrder.mOid + " size:" + binaryMsg.payload.toByteArray().length);
            }
        }
        return newOrder;
    }

    /**
     * Both the order-cancelled and passenger-reject-bargain types go to `parseCancelledMsg`, which
     * receives the type so it can pick a result code; any unlisted type yields null.
     */
    public static AbsStriveResult parseBroadPushMsg(BinaryMsg binaryMsg) {
        AbsStriveResult strivedEvent;
        int type = binaryMsg.type.intValue();
        ByteString payload = binaryMsg.payload;
        DriverLogger.getInstance().logWithTag("EconomyParseUtil", "push | parseBroadPushMsg:" + type);
        if (type == PushMessageType.kPushMessageTypeDriverOrderStrivedReq.getValue()) {
            strivedEvent = parseAlreadyStrivedMsg(payload);
        } else if (type == PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.getValue()) {
            strivedEvent = parseOspreyStrivedMsg(payload.toByteArray());
        } else if (type == PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue()) {
            strivedEvent = parseCancelledMsg(payload.toByteArray(), type);
        } else if (type == PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue()) {
            strivedEvent = parseOspreyStriveFailMsg(payload.toByteArray());
        } else if (type == PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.getValue()) {
            strivedEvent = parseOspreyStriveSuccMsg(payload.toByteArray());
        } else if (type == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()) {
            strivedEvent = parseCancelledMsg(payload.toByteArray(), type);
        } else {
            strivedEvent = null;
        }
        // The push type is written into `mOmgErrno`, the same field that `fillStriveResult` fills
        // with the HTTP errno, and this happens only for successfully decoded results.
        if (strivedEvent != null) {
            strivedEvent.mOmgErrno = type;
        }
        return strivedEvent;
    }

    /**
     * Decodes a `DriverOrderCancelledReq`. The result code is PASSENGER_REJECTED for the
     * reject-bargain type and ORDER_CANCEL otherwise. Returns null if parsing throws.
     */
    private static EconomyCancelled parseCancelledMsg(byte[] cancelReqBytes, int type) {
        EconomyCancelled orderCancelled = new EconomyCancelled();
        Wire wire = new Wire(new Class[0]);
        try {
            DriverOrderCancelledReq cancelledReq = wire.parseFrom(cancelReqBytes, DriverOrderCancelledReq.class);
            if (type == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()) {
                orderCancelled.mResultCode = AbsStriveResult.StriveOrderResultCode.PASSENGER_REJECTED;
            } else {
                orderCancelled.mResultCode = AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL;
            }
            orderCancelled.mOid = Wire.get(cancelledReq.oid, "").toString();
            orderCancelled.mReason = Wire.get(cancelledReq.msg, "").toString();
            // `TextUtils.isEmpty` is true for null or "", so an absent or blank message falls back
            // to a string resource.
            if (TextUtils.isEmpty(orderCancelled.mReason)) {
                orderCancelled.mReason = ViewTextUtils.getStringRes(2131821643);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("push | order already cancelled :");
            sb.append("oid:").append(orderCancelled.mOid).append(" | ");
            sb.append("reason:").append(orderCancelled.mReason).append(" | ");
            DriverLogger.getInstance().debugMessage(sb.toString());
            DriverLogger.getInstance().debugMessageWithTag("EconomyParseUtil", "order already cancelled\n" + sb.toString());
            return orderCancelled;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An Osprey strived push always maps to LATE_MISS; the push text fills both `mText` and
     * `mReason`. A parse failure is logged as a throwable and yields null.
     */
    private static EconomyResult parseOspreyStrivedMsg(byte[] strivedByte) {
        EconomyResult orderStrived = new EconomyResult();
        Wire wire = new Wire(new Class[0]);
        try {
            OspreyOrderStrivedReq strivedReq = wire.parseFrom(strivedByte, OspreyOrderStrivedReq.class);
            orderStrived.mResultCode = AbsStriveResult.StriveOrderResultCode.LATE_MISS;
            orderStrived.mOid = Wire.get(strivedReq.oid, "").toString();
            orderStrived.mTitle = Wire.get(strivedReq.title, "").toString();
            orderStrived.mText = Wire.get(strivedReq.text, "").toString();
            orderStrived.mReason = Wire.get(strivedReq.text, "").toString();
            StringBuilder sb = new StringBuilder();
            sb.append("push | order already strive | parseOspreyOrderAlreadyStriveReq:");
            sb.append("oid:").append(orderStrived.mOid).append(" | ");
            sb.append("title:").append(orderStrived.mTitle).append(" | ");
            sb.append("text:").append(orderStrived.mText).append(" | ");
            DriverLogger.getInstance().debugMessage(sb.toString());
            DriverLogger.getInstance().debugMessageWithTag("EconomyParseUtil", "order already strive\n" + sb.toString());
            return orderStrived;
        } catch (IOException e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
            return null;
        }
    }

    /**
     * A strive-fail push maps to STRIVED_ORDER, and its text fills both `mText` and `mReason`. The
     * log line re-reads the request fields instead of the result and is written at info level.
     */
    private static EconomyResult parseOspreyStriveFailMsg(byte[] reqBytes) {
        EconomyResult orderAlreadyStrive = new EconomyResult();
        Wire wire = new Wire(new Class[0]);
        try {
            OspreyOrderStriveFailReq orderStriveFailReq = wire.parseFrom(reqBytes, OspreyOrderStriveFailReq.class);
            orderAlreadyStrive.mResultCode = AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER;
            orderAlreadyStrive.mOid = Wire.get(orderStriveFailReq.oid, "").toString();
            orderAlreadyStrive.mTitle = Wire.get(orderStriveFailReq.title, "").toString();
            orderAlreadyStrive.mText = Wire.get(orderStriveFailReq.text, "").toString();
            orderAlreadyStrive.mReason = Wire.get(orderStriveFailReq.text, "").toString();
            StringBuilder striveResultMsg = new StringBuilder();
            striveResultMsg.append("push | strive order fail:");
            striveResultMsg.append("oid:").append(Wire.get(orderStriveFailReq.oid, "").toString()).append(" | ");
            striveResultMsg.append("title:").append(Wire.get(orderStriveFailReq.title, "").toString()).append(" | ");
            striveResultMsg.append("text:").append(Wire.get(orderStriveFailReq.text, "").toString()).append(" | ");
            DriverLogger.getInstance().debugMessage(striveResultMsg.toString());
            DriverLogger.getInstance().infoWithTag("EconomyParseUtil", "strive order fail\n" + striveResultMsg.toString());
            return orderAlreadyStrive;
        } catch (IOException e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
            return null;
        }
    }

    /**
     * Only the parse sits inside the try, so null is returned solely for a decode failure; the
     * later steps run on a non-null request.
     */
    private static EconomyResult parseOspreyStriveSuccMsg(byte[] reqBytes) {
        OspreyOrderStriveSuccReq orderStriveSuccReq;
        EconomyResult orderAlreadyStrive = new EconomyResult();
        Wire wire = new Wire(new Class[0]);
        try {
            orderStriveSuccReq = wire.parseFrom(reqBytes, OspreyOrderStriveSuccReq.class);
        } catch (IOException e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
            return null;
        }
        // A success result carries only oid and reason, with the reason taken from `rst_tts`;
        // title and text are not set here.
        orderAlreadyStrive.mResultCode = AbsStriveResult.StriveOrderResultCode.SUCCESS;
        orderAlreadyStrive.mOid = Wire.get(orderStriveSuccReq.oid, "").toString();
        orderAlreadyStrive.mReason = Wire.get(orderStriveSuccReq.rst_tts, "").toString();
        StringBuilder striveResultMsg = new StringBuilder();
        striveResultMsg.append("push | strive order success:");
        striveResultMsg.append("oid:").append(Wire.get(orderStriveSuccReq.oid, "").toString()).append(" | ");
        // The strive type appears in the log only, falling back to `DEFAULT_STRIVE_TYPE` when
        // absent.
        striveResultMsg.append("strive_type:").append(Wire.get(orderStriveSuccReq.strive_type, OspreyOrderStriveSuccReq.DEFAULT_STRIVE_TYPE)).append(" | ");
        striveResultMsg.append("multi_oid:").append(Wire.get(orderStriveSuccReq.multi_oid, OspreyOrderStriveSuccReq.DEFAULT_STRIVE_TYPE)).append(" | ");
        DriverLogger.getInstance().debugMessage(striveResultMsg.toString());
        DriverLogger.getInstance().infoWithTag("EconomyParseUtil", "strive order success\n" + striveResultMsg.toString());
        return orderAlreadyStrive;
    }

    /**
     * Copies the `strive_info` JSON fields into `result` and derives its result code from errno. A
     * missing errno reads as 0 through `optInt` and so maps to SUCCESS. Title falls back to errmsg
     * when empty. Reason is the text when non-empty, otherwise errmsg. Example:
     * {"errno":2002,"errmsg":"","text":""} gives an empty reason, so the STRIVED_ORDER branch
     * fills it from a string resource.
     */
    private static void fillStriveResult(JSONObject data, EconomyResult result) {
        int errno = data.optInt("errno");
        String errmsg = data.optString("errmsg");
        String title = data.optString("title", "");
        result.setErrno(errno);
        result.setErrmsg(errmsg);
        // `mOmgErrno` gets the HTTP errno here, mirroring how `parseBroadPushMsg` stores the push
        // type in the same field.
        result.mOmgErrno = errno;
        result.mTitle = TextUtils.isEmpty(title) ? errmsg : title;
        result.mText = data.optString("text", "");
        result.mOid = data.optString("oid");
        // `is_serial` defaults to 0, and `parseHttpStriveResult` reads it to decide whether to
        // process the order.
        result.is_serial = data.optInt("is_serial", 0);
        result.mReason = TextUtils.isEmpty(result.mText) ? errmsg : result.mText;
        result.toast_text = data.optString("toast_text", "");
        // Map the server errno onto a strive result code, with a default reason where none was sent
        if (errno == 0) {
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.SUCCESS;
        } else if (errno == 22130 || errno == 2009) {
            // Only WAIT results read `multiple_pick_freq`, defaulting to 0 when absent.
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.WAIT;
            result.multiple_pick_query_freq = data.optInt("multiple_pick_freq", 0);
        } else if (errno == 2002) {
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER;
            if (TextUtils.isEmpty(result.mReason)) {
                result.mReason = ViewTextUtils.getStringRes(2131821664);
            }
        } else if (errno == 2003 || errno == 1004 || errno == 2008) {
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL;
            if (TextUtils.isEmpty(result.mReason)) {
                result.mReason = ViewTextUtils.getStringRes(2131821650);
            }
        } else if (errno == 90001) {
            // INVALID_PARAMS and PICK_ORDER_THRESHOLD keep whatever reason was derived above, even
            // an empty one, because these branches add no default.
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.INVALID_PARAMS;
        } else if (errno == 2011) {
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.PICK_ORDER_THRESHOLD;
        } else {
            // Any errno not listed above falls here and gets a fallback reason only if none was
            // derived.
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.OTHER;
            if (TextUtils.isEmpty(result.mReason)) {
                result.mReason = ViewTextUtils.getStringRes(2131823510);
            }
        }
    }

    /**
     * Expects a body shaped like {"data":{"strive_info":{...},"order":...}}. Any exception while
     * parsing, including a missing `data` or `strive_info` object that leads to a null
     * dereference, is caught. The caller then receives an OTHER result instead of an exception.
     */
    public static EconomyResult parseHttpStriveResult(String data) {
        EconomyResult result = new EconomyResult();
        // Set before the try so the flag survives into the error result as well.
        result.mIsHttpResult = true;
        try {
            JSONObject dataJson = new JSONObject(data).optJSONObject("data");
            JSONObject striveInfo = dataJson.optJSONObject("strive_info");
            fillStriveResult(striveInfo, result);
            // A non-zero `is_serial` with a current order already cached returns early, leaving
            // the cached order unchanged and skipping the `order` field.
            if (result.is_serial != 0 && OrderCache.getInstance().getCurrentOrder() != null) {
                return result;
            }
            // The `order` value is read as text and handed to Gson. An absent key gives an empty
            // string, which Gson turns into null, so the save below is skipped.
            String jsonOrder = dataJson.optString("order");
            OrderDetailResponse orderResponse = new Gson().fromJson(jsonOrder, OrderDetailResponse.class);
            // The order is saved and cached only when its own errno is 0 and it carries a current
            // order; either way the same strive result is returned.
            if (orderResponse != null && orderResponse.getErrno() == 0 && orderResponse.mCurOrder != null) {
                OrderPersistence.getInstance().saveOrderAndCache(orderResponse.mCurOrder);
                ServingOrderTracker.getInstance().logUpdateServingOrder(9, orderResponse.mCurOrder);
                return result;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
            // Only title and result code are overwritten. Any fields `fillStriveResult` set before
            // the failure remain on the returned result.
            result.mTitle = DriverApplication.getInstance().getString(2131823510);
            result.mResultCode = AbsStriveResult.StriveOrderResultCode.OTHER;
            return result;
        }
    }
}
