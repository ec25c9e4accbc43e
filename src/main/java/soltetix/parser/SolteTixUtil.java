/*
 * Turns order-dispatch messages into the app's order result models. They come from two sources:
 * protobuf push payloads decoded with Wire, and JSON strive-order responses. Push bytes enter
 * through parseSolteTixPush for new orders and parsePushMessage for strive outcomes, cancellations
 * and taken orders, and each message type goes to its own private decoder. JSON enters through
 * parseStriveOrderJson or parseStriveOrderData, which both hand the result fields to
 * fillStriveResult and may persist the attached order through OrderPersistence. Several paths read
 * the ActiveOrderManager and OrderCache singletons, and fillStriveResult writes static timing
 * fields on BaseSolteTix, so each WAIT response changes those values process-wide.
 */
package soltetix.parser;

import android.content.Context;
import android.text.TextUtils;

import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixChannel;
import app.context.TrackerProvider;
import app.core.log.DriverLogger;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;
import driver.order.broadcast.OrderBroadcastModel;
import ordermodel.DriverDiffInfo;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didichuxing.driver.soltetix.model.OrderStrived;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DriverNewOrderComingReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderCancelledReq;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderStrivedReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyDriverDiffInfo;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveFailReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStriveSuccReq;
import com.didichuxing.driver.sdk.push.protobuf.OspreyOrderStrivedReq;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.google.gson.Gson;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NServerLimitHelper;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;

import org.json.JSONObject;

/**
 * pb解析工具类
 */
public final class SolteTixUtil {

	/**
	 * Decodes a new-order-coming payload into a SolteTix, or logs and returns null when Wire
	 * cannot parse the bytes. Each field is read with Wire.get, which returns the message value
	 * when present and the supplied default otherwise, so an absent field takes the default
	 * instead of null.
	 */
	public static SolteTix parseNewOrderComing(byte[] data) {
		Wire wire = new Wire();
		DriverNewOrderComingReq req;
		try {
			req = wire.parseFrom(data, DriverNewOrderComingReq.class);
		} catch (IOException e) {
			DriverLogger.getInstance().infoMessage(
					"PB parseOrder InvalidProtocolBufferException: "
					+ e.getMessage());
			// A null result tells parseSolteTixPush that decoding failed, and that method then
			// skips its size log.
			return null;
		}
		new StringBuilder().append("accepted_driver:").append(req.accepted_driver);
		SolteTix order = new SolteTix();
		order.mDispatchMode = Wire.get(req.dispatch_mode,
				DriverNewOrderComingReq.DEFAULT_DISPATCH_MODE);
		order.mType = Wire
				.get(req.type, DriverNewOrderComingReq.DEFAULT_TYPE);
		order.mIsBusy = Wire.get(req.is_busy,
				DriverNewOrderComingReq.DEFAULT_IS_BUSY);

		order.mSendNum = Wire.get(req.send_num,
				DriverNewOrderComingReq.DEFAULT_SEND_NUM);
		order.mRematchBc = Wire.get(req.rematch_bc,
				DriverNewOrderComingReq.DEFAULT_REMATCH_BC);
		order.mIsGsOrder = Wire.get(req.is_gs_order,
				DriverNewOrderComingReq.DEFAULT_IS_GS_ORDER);
		order.mOids = Wire.get(req.oids,
				DriverNewOrderComingReq.DEFAULT_OIDS);
		order.mAcceptedOrder = Wire.get(req.accepted_order,
				DriverNewOrderComingReq.DEFAULT_ACCEPTED_ORDER);
		order.mIsOnboard = Wire.get(req.is_onboard,
				DriverNewOrderComingReq.DEFAULT_IS_ONBOARD);
		order.mForcePlay = Wire.get(req.forcePlay,
				DriverNewOrderComingReq.DEFAULT_FORCEPLAY);
		// Token and oid default to an empty string rather than a generated constant, so a missing
		// oid shows up as "" both in mOid and in the debug log below.
		order.mPushToken = Wire.get(req.token, "");
		order.mOid = Wire.get(req.oid, "");
		DriverLogger.getInstance().debugMessageWithTag("SolteTixUtil", "new order > "+order.mOid);
		order.mIsZhipaiOrder = Wire.get(req.is_zhipai_order,
				DriverNewOrderComingReq.DEFAULT_IS_ZHIPAI_ORDER);
		order.mReceiveLevel = Wire.get(req.receive_level, "");
		// require_level is stored in String form, so a numeric level of 600 becomes "600" in
		// mRequireLevel.
		order.mRequireLevel = String.valueOf(Wire.get(req.require_level,
				DriverNewOrderComingReq.DEFAULT_REQUIRE_LEVEL));
		order.mComboType = Wire.get(req.combo_type,
				DriverNewOrderComingReq.DEFAULT_COMBO_TYPE);
		order.mIsCarpoll = Wire.get(req.is_carpoll,
				DriverNewOrderComingReq.DEFAULT_IS_CARPOLL);
		order.mHistoryNum = Wire.get(req.history_num,
				DriverNewOrderComingReq.DEFAULT_HISTORY_NUM);
		// The model names differ from the wire names here: src_type fills mPullType, and is_serial
		// fills mSerialOrder.
		order.mPullType = Wire.get(req.src_type,
				DriverNewOrderComingReq.DEFAULT_SRC_TYPE);
		order.mSerialOrder = Wire.get(req.is_serial,
				DriverNewOrderComingReq.DEFAULT_IS_SERIAL);
		// accepted_driver fills isRematchedDriver.
		order.isRematchedDriver = Wire.get(req.accepted_driver,
				DriverNewOrderComingReq.DEFAULT_ACCEPTED_DRIVER);
		// The finished order is written twice, once to the info log and once to the tagged debug
		// log.
		DriverLogger.getInstance().infoMessage(order.toString());
		DriverLogger.getInstance().debugMessageWithTag("SolteTixUtil",order.toString());
		return order;
	}

	/**
	 * PUSH抢单消息解析
	 */
	public static SolteTix parseSolteTixPush(BinaryMsg msg) {
		// Only the new-order-coming type is decoded, and any other msg.type returns null without
		// touching the payload.
		DriverLogger.getInstance().debugMessageWithTag("SolteTixUtil",
				"parseSolteTixPushMsg_parsePushMsg type = " + msg.type);
		ByteString req = msg.payload;
		SolteTix order = null;
		if (msg.type == PushMessageType.kPushMessageTypeDriverNewOrderComingReq
				.getValue()) {
			// The ByteString payload is copied to a byte array because parseNewOrderComing takes
			// raw bytes.
			order = parseNewOrderComing(req.toByteArray());
			if (order != null) {
				// The logged size is the payload length in bytes, and it is logged only when
				// decoding succeeded.
				DriverLogger.getInstance().infoMessage(
						"come order id:" + order.mOid + " size:"
								+ msg.payload.toByteArray().length);
			}
		}
		return order;
	}

	/**
	 * PUSH竞单结果消息解析
	 */
	public static NBaseResponse parsePushMessage(BinaryMsg msg) {
		// Routes a strive-outcome push by msg.type and returns it as NBaseResponse, so callers
		// must check the concrete type. Success, failure and late pushes give a StriveOrderResult,
		// cancellation or a rejected bargain gives an OrderCancelled, and a taken order gives an
		// OrderStrived. Unmatched types and decode failures return null.
		DriverLogger.getInstance().debugMessageWithTag("SolteTixUtil",
				"parsePushMsg type = " + msg.type);
		ByteString req = msg.payload;
		NBaseResponse pushMsg = null;
		// The success branch is not compared with the active order; only the later branches may
		// set the strive-result flag.
		if (msg.type == PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
				.getValue()) {
			pushMsg = parseStriveSuccessPush(req.toByteArray());
		} else if (msg.type == PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue()) {
			// On a decode failure pushMsg is null, so orderid stays null and the blank check below
			// keeps the cast from running.
			pushMsg = parseStriveFailPush(req.toByteArray());
			String orderid = null;
			orderid = pushMsg != null ? ((StriveOrderResult) pushMsg)
					.getOrderID() : null;
			// The flag is set only when four things all hold: the id is not blank, an active model
			// exists, its order id equals the pushed id ignoring case, and the model is paused.
			// For example, a pushed "A1" against a paused active order "a1" counts as a match.
			OrderBroadcastModel mActiveOrderCtl = ActiveOrderManager
					.getInstance().getActiveModel();
			//如果抢单结果订单信息和当前激活的订单相同，则标记为抢单结果
			if (!ViewTextUtils.isBlank(orderid) && mActiveOrderCtl != null
					&& mActiveOrderCtl.getOrder().mOid.equalsIgnoreCase(orderid)&&mActiveOrderCtl.isPaused()) {
				((StriveOrderResult) pushMsg).setStriveResult(true);
			}
		} else if(msg.type == PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.getValue()){
			// A late-miss push passes through the same active-order match as the failure branch.
			pushMsg = parseStrivedPush(req.toByteArray());
			String orderid = null;
			orderid = pushMsg != null ? ((StriveOrderResult) pushMsg)
					.getOrderID() : null;
			OrderBroadcastModel mActiveOrderCtl = ActiveOrderManager
					.getInstance().getActiveModel();
			//如果抢单结果订单信息和当前激活的订单相同，则标记为抢单结果
			if (!ViewTextUtils.isBlank(orderid) && mActiveOrderCtl != null
					&& mActiveOrderCtl.getOrder().mOid.equalsIgnoreCase(orderid)&&mActiveOrderCtl.isPaused()) {
				((StriveOrderResult) pushMsg).setStriveResult(true);
			}
		} else if(msg.type == PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue()
			|| msg.type == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()){
			// Cancellation and passenger-rejected-bargain pushes share DriverOrderCancelledReq
			// decoding; a decode failure returns null for the whole call.
			Wire wire = new Wire();
			DriverOrderCancelledReq req_cancelled;
			try {
				req_cancelled = wire.parseFrom(req.toByteArray(), DriverOrderCancelledReq.class);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
			// Only oid and msg are copied, and each defaults to "" when absent.
			pushMsg = new OrderCancelled();
			((OrderCancelled)pushMsg).mOrderId = Wire.get(req_cancelled.oid, "");
			((OrderCancelled)pushMsg).mMsg = Wire.get(req_cancelled.msg, "");
			// Unlike the other branches, this one also requires getOrder() to be non-null before
			// it compares ids, and it calls equalsIgnoreCase on the pushed id.
			String orderid = ((OrderCancelled)pushMsg).mOrderId;
			OrderBroadcastModel mActiveOrderCtl = ActiveOrderManager
					.getInstance().getActiveModel();
			//如果订单信息和当前激活的订单相同，则标记为抢单结果
			if (!ViewTextUtils.isBlank(orderid) && mActiveOrderCtl != null
					&& mActiveOrderCtl.getOrder()!=null&&orderid.equalsIgnoreCase(mActiveOrderCtl.getOrder().mOid)&&mActiveOrderCtl.isPaused()) {
				((OrderCancelled) pushMsg).mIsStriveResult = true;
			}
		}else if(msg.type == PushMessageType.kPushMessageTypeDriverOrderStrivedReq.getValue()){
			// The order-taken push is decoded from DriverOrderStrivedReq, and a decode failure
			// again returns null.
			Wire wire = new Wire();
			DriverOrderStrivedReq req_strived;
			try {
				req_strived = wire.parseFrom(req.toByteArray(), DriverOrderStrivedReq.class);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
			// Besides oid and msg, the dInfo string is copied into mDriverInfo, defaulting to "".
			pushMsg = new OrderStrived();
			((OrderStrived)pushMsg).mOrderId = Wire.get(req_strived.oid, "");
			((OrderStrived)pushMsg).mMsg = Wire.get(req_strived.msg, "");
			((OrderStrived)pushMsg).mDriverInfo = Wire.get(req_strived.dInfo, "");
			// The id is read from the message again; it equals the mOrderId set above.
			String orderid = Wire.get(req_strived.oid, "");
			OrderBroadcastModel mActiveOrderCtl = ActiveOrderManager
					.getInstance().getActiveModel();
			//如果订单信息和当前激活的订单相同，则标记为抢单结果
			if (!ViewTextUtils.isBlank(orderid) && mActiveOrderCtl != null
			  && mActiveOrderCtl.getOrder().mOid.equalsIgnoreCase(orderid)&&mActiveOrderCtl.isPaused()) {
				((OrderStrived) pushMsg).mIsStriveResult = true;
			}
		}
		// pushMsg is still null here for any msg.type that matched no branch.
		return pushMsg;
	}

	/**
	 * 解析json格式的抢单结果
	 */
	public static StriveOrderResult parseStriveOrderJson(String json) {
		// Blank input returns null here, whereas parseStriveOrderData returns a result object even
		// for blank input.
		if(ViewTextUtils.isBlank(json)){
			return  null;
		}
		// The result is created before parsing so that a thrown exception still returns whatever
		// fields were filled before the failure.
		StriveOrderResult resultData = new StriveOrderResult();
		try{
			JSONObject jsonObject = new JSONObject(json);
			// Without a strive_info object the method returns a fresh StriveOrderResult on which
			// nothing has been set.
			JSONObject strive_info = jsonObject.optJSONObject("strive_info");
			if(strive_info!=null){
				fillStriveResult(strive_info,resultData);
				// The "order" key is read twice: once as an object to pull the order_detail
				// string, and below as raw text for Gson.
				JSONObject order = jsonObject.optJSONObject("order");
				String order_detail = "";
				if (order!=null){
					 order_detail = order.optString("order_detail");
				}
				// optString gives the JSON text of an object value, or "" when the key is absent.
				// Gson returns null for empty input, and the null check below then skips
				// persistence.
				String o = jsonObject.optString("order");
				Gson gson = new Gson();
				OrderDetailResponse r = gson.fromJson(o, OrderDetailResponse.class);
				resultData.mOrderDetailResponse = r;
				// The order is persisted only when the embedded response has errno 0 and carries a
				// non-null mCurOrder.
				if( resultData.mOrderDetailResponse != null && resultData.mOrderDetailResponse.getErrno()==0){
					NOrderInfo info = resultData.mOrderDetailResponse.mCurOrder;
					if (info != null){
						resultData.acceptOrderMode = info.accept_order_mode;
						// A serial result (is_serial non-zero) is saved only when OrderCache holds
						// no current order, so it never overwrites the cached current order; a
						// non-serial result is always saved.
						if(resultData.is_serial==0||OrderCache.getInstance()
								.getCurrentOrder()==null) {
							// An empty order_detail is reported to the tracker and saved through
							// the one-argument overload; otherwise the raw detail string is passed
							// along with the order.
							if(TextUtils.isEmpty(order_detail)){
								TrackerProvider.byName(SolteTixChannel.flutterChannel)
										.trackMessage("Flutter播单轮询orderDetailResponse json 数据空了");
								OrderPersistence.getInstance()
										.saveOrderAndCache(resultData.mOrderDetailResponse.mCurOrder);
							}else{
								OrderPersistence.getInstance().saveOrderAndCache(resultData.mOrderDetailResponse.mCurOrder,order_detail);
							}
							// The same value 12 is passed to logUpdateServingOrder in
							// parseStriveOrderData.
							ServingOrderTracker.getInstance().logUpdateServingOrder(12,
									resultData.mOrderDetailResponse.mCurOrder);
						}

					}
				}
			}
		}catch (Exception e){
			// Any exception, including malformed JSON or a Gson mapping error, is logged and then
			// tracked with the raw input and the exception text. The partly filled result is still
			// returned.
			e.printStackTrace();
			DriverLogger.getInstance().logThrowable(e);
			Map<String,Object> params = new HashMap<>();
			params.put("invalid_json",json);
			params.put("exception_str",e.toString());
			TrackerProvider.byName(SolteTixChannel.flutterChannel)
					.trackWithParams("Flutter播单轮询json解析失败",params);
		}


		return resultData;
	}

	/**
	 * 抢单失败解析
	 */
	private static StriveOrderResult parseStriveFailPush(byte[] data) {
		// Decodes a strive-failure push, sets the result code to STRIVED_ORDER, and fills string
		// fields with "" when they are absent. An IOException returns null, which parsePushMessage
		// passes on.
		StriveOrderResult resultData = new StriveOrderResult();
		Wire wire = new Wire();
		try {
			OspreyOrderStriveFailReq req = wire.parseFrom(data, OspreyOrderStriveFailReq.class);
			resultData.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER);
			resultData.setOrderID(Wire.get(req.oid, ""));
			resultData.setTitle(Wire.get(req.title,""));
			resultData.setText(Wire.get(req.text,""));
			resultData.setReason(Wire.get(req.rst_tts, ""));

			// The builder exists only for the log line, so showType is logged but not stored in
			// the result.
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("push | Osprey | striveFail :");
			stringBuilder.append("oid:")
					.append(Wire.get(req.oid, ""))
					.append(" | ");
			stringBuilder.append("title:")
					.append(Wire.get(req.title, ""))
					.append(" | ");
			stringBuilder.append("text:")
					.append(Wire.get(req.text, ""))
					.append(" | ");
			stringBuilder.append("showType:")
					.append(Wire.get(req.showType, OspreyOrderStriveFailReq.DEFAULT_SHOWTYPE))
					.append(" | ");
			stringBuilder.append("rst_ttl:")
					.append(Wire.get(req.rst_tts, ""))
					.append(" | ");

			// self_info becomes the "my tenderer" DriverDiffInfo. Its numeric fields fall back to
			// the OspreyDriverDiffInfo defaults and its strings to "".
			if(req.self_info != null && req.self_info!= null){
				DriverDiffInfo myTendererInfo = new DriverDiffInfo();
				myTendererInfo.setMulti(Wire.get(req.self_info.multi, OspreyDriverDiffInfo.DEFAULT_MULTI));
				myTendererInfo.setLeng(Wire.get(req.self_info.leng, OspreyDriverDiffInfo.DEFAULT_LENG));
				myTendererInfo.setBuff(Wire.get(req.self_info.buff, OspreyDriverDiffInfo.DEFAULT_BUFF));
				myTendererInfo.setName(Wire.get(req.self_info.name,""));
				myTendererInfo.setMultiDesc(Wire.get(req.self_info.multi_desc, ""));
				myTendererInfo.setLengDesc(Wire.get(req.self_info.leng_desc, ""));
				myTendererInfo.setBuffDesc(Wire.get(req.self_info.buff_desc,""));
				myTendererInfo.setLicense(Wire.get(req.self_info.license,""));
				myTendererInfo.setNewMulti(Wire.get(req.self_info.new_multi,""));
				resultData.setMyTendererInfo(myTendererInfo);

				stringBuilder.append("{myInfo:");
				stringBuilder.append("name:")
						.append(Wire.get(req.self_info.name, ""))
						.append(" | ");
				stringBuilder.append("license:")
						.append(Wire.get(req.self_info.license, ""))
						.append(" | ");
				stringBuilder.append("multi:")
						.append(Wire.get(req.self_info.multi, OspreyDriverDiffInfo.DEFAULT_MULTI))
						.append(" | ");
				stringBuilder.append("leng:")
						.append(Wire.get(req.self_info.leng, OspreyDriverDiffInfo.DEFAULT_LENG))
						.append(" | ");
				stringBuilder.append("buff:")
						.append(Wire.get(req.self_info.buff, OspreyDriverDiffInfo.DEFAULT_BUFF))
						.append(" | ");
				stringBuilder.append("multi_desc:")
						.append(Wire.get(req.self_info.multi_desc, ""))
						.append(" | ");
				stringBuilder.append("leng_desc:")
						.append(Wire.get(req.self_info.leng_desc, ""))
						.append(" | ");
				stringBuilder.append("buff_desc:")
						.append(Wire.get(req.self_info.buff_desc, ""))
						.append(" | ");
				stringBuilder.append("new_multi:")
						.append(myTendererInfo.getNewMulti())
						.append(" | ");
				stringBuilder.append("}");
			}

			// other_info becomes the compare tenderer info in the same way; when the sub-message
			// is absent, that info is left unset on the result.
			if(req.other_info != null){
				DriverDiffInfo otherDriverInfo = new DriverDiffInfo();
				otherDriverInfo.setMulti(Wire.get(req.other_info.multi, OspreyDriverDiffInfo.DEFAULT_MULTI));
				otherDriverInfo.setLeng(Wire.get(req.other_info.leng, OspreyDriverDiffInfo.DEFAULT_LENG));
				otherDriverInfo.setBuff(Wire.get(req.other_info.buff, OspreyDriverDiffInfo.DEFAULT_BUFF));
				otherDriverInfo.setName(Wire.get(req.other_info.name,""));
				otherDriverInfo.setMultiDesc(Wire.get(req.other_info.multi_desc,""));
				otherDriverInfo.setLengDesc(Wire.get(req.other_info.leng_desc,""));
				otherDriverInfo.setBuffDesc(Wire.get(req.other_info.buff_desc,""));
				otherDriverInfo.setLicense(Wire.get(req.other_info.license,""));
				otherDriverInfo.setNewMulti(Wire.get(req.other_info.new_multi,""));
				resultData.setCompareTendererInfo(otherDriverInfo);

				stringBuilder.append("{compareInfo:");
				stringBuilder.append("name:")
						.append(otherDriverInfo.getName())
						.append(" | ");
				stringBuilder.append("license:")
						.append(otherDriverInfo.getLicense())
						.append(" | ");
				stringBuilder.append("multi:")
						.append(otherDriverInfo.getMulti())
						.append(" | ");
				stringBuilder.append("leng:")
						.append(otherDriverInfo.getLeng())
						.append(" | ");
				stringBuilder.append("buff:")
						.append(otherDriverInfo.getBuff())
						.append(" | ");
				stringBuilder.append("multi_desc:")
						.append(otherDriverInfo.getMultiDesc())
						.append(" | ");
				stringBuilder.append("leng_desc:")
						.append(otherDriverInfo.getLengDesc())
						.append(" | ");
				stringBuilder.append("buff_desc:")
						.append(otherDriverInfo.getBuffDesc())
						.append(" | ");
				stringBuilder.append("new_multi:")
						.append(otherDriverInfo.getNewMulti())
						.append(" | ");
				stringBuilder.append("}");
			}

			// The same text goes to both the plain info log and the tagged info log.
			DriverLogger.getInstance().infoMessage(stringBuilder.toString());
			DriverLogger.getInstance().infoWithTag("SolteTixUtil","striveorderrrs\n" + stringBuilder.toString());

		} catch (IOException e) {
			e.printStackTrace();
			DriverLogger.getInstance().logThrowable(e);
			return null;
		}
		return resultData;
	}

	/**
	 * 抢单成功解析
	 */
	private static StriveOrderResult parseStriveSuccessPush(byte[] data) {
		// Decodes a success push into a SUCCESS result holding oid, reason, strive_type, and
		// multi_oid as succ_oids. phone, push_relation, strived_poll, r_withinorder,
		// expect_gopick_time, is_protect and travel_id appear only in the log line.
		StriveOrderResult resultData = new StriveOrderResult();
		Wire wire = new Wire();
		try {
			OspreyOrderStriveSuccReq req = wire.parseFrom(data, OspreyOrderStriveSuccReq.class);
			resultData.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.SUCCESS);
			resultData.setOrderID(Wire.get(req.oid, ""));
			resultData.setReason(Wire.get(req.rst_tts, ""));
			resultData.strive_type = Wire.get(req.strive_type,OspreyOrderStriveSuccReq.DEFAULT_STRIVE_TYPE);
			resultData.succ_oids = Wire.get(req.multi_oid,"");

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("push | Osprey | success :");
			stringBuilder.append("oid:")
					.append(Wire.get(req.oid, ""))
					.append(" | ");
			stringBuilder.append("phone:")
					.append(Wire.get(req.phone, ""))
					.append(" | ");
			stringBuilder.append("pushRelation:")
					.append(Wire.get(req.push_relation, OspreyOrderStriveSuccReq.DEFAULT_PUSH_RELATION))
					.append(" | ");
			stringBuilder.append("strivedPoll:")
					.append(Wire.get(req.strived_poll, OspreyOrderStriveSuccReq.DEFAULT_STRIVED_POLL))
					.append(" | ");
			stringBuilder.append("r_withinorder:")
					.append(Wire.get(req.r_withinorder, OspreyOrderStriveSuccReq.DEFAULT_R_WITHINORDER))
					.append(" | ");
			stringBuilder.append("rst_ttl:")
					.append(Wire.get(req.rst_tts, ""))
					.append(" | ");
			stringBuilder.append("ex_gopick:")
					.append(Wire.get(req.expect_gopick_time, OspreyOrderStriveSuccReq.DEFAULT_EXPECT_GOPICK_TIME))
					.append(" | ");
			stringBuilder.append("is_protect:")
					.append(Wire.get(req.is_protect, OspreyOrderStriveSuccReq.DEFAULT_IS_PROTECT))
					.append(" | ");
			stringBuilder.append("trave_id:")
					.append(Wire.get(req.travel_id, ""))
					.append(" | ");
			stringBuilder.append("strive_type:")
					.append(Wire.get(req.strive_type,OspreyOrderStriveSuccReq.DEFAULT_STRIVE_TYPE))
					.append(" | ");
			stringBuilder.append("multi_oid:")
					.append(Wire.get(req.multi_oid,OspreyOrderStriveSuccReq.DEFAULT_STRIVE_TYPE))
					.append(" | ");

			DriverLogger.getInstance().infoMessage(stringBuilder.toString());
			DriverLogger.getInstance().infoWithTag("SolteTixUtil","striveorderrrs\n" + stringBuilder.toString());

		} catch (IOException e) {
			// A decode failure returns null, which parsePushMessage returns unchanged for the
			// success type.
			e.printStackTrace();
			DriverLogger.getInstance().logThrowable(e);
			return null;
		}
		return resultData;
	}

	/**
	 * 来晚了解析
	 */
	private static StriveOrderResult parseStrivedPush(byte[] data) {
		// Decodes a late-miss push into a LATE_MISS result with oid, title, text and reason. It
		// builds the self and other DriverDiffInfo with the same defaults as the failure decoder.
		StriveOrderResult resultData = new StriveOrderResult();
		Wire wire = new Wire();
		try {
			OspreyOrderStrivedReq req = wire.parseFrom(data, OspreyOrderStrivedReq.class);
			resultData.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.LATE_MISS);
			resultData.setOrderID(Wire.get(req.oid, ""));
			resultData.setTitle(Wire.get(req.title,""));
			resultData.setText(Wire.get(req.text,""));
			resultData.setReason(Wire.get(req.rst_tts, ""));

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("push | Osprey | strived :");
			// The log reads values back through the result's getters, so it shows the stored
			// values, defaults included.
			stringBuilder.append("oid:")
					.append(resultData.getOrderID())
					.append(" | ");
			stringBuilder.append("title:")
					.append(resultData.getTitle())
					.append(" | ");
			stringBuilder.append("text:")
					.append(resultData.getText())
					.append(" | ");
			stringBuilder.append("rst_ttl:")
					.append(resultData.getReason())
					.append(" | ");
			// self_info fills the my tenderer info, and license is set last here; the order of the
			// setters does not change the outcome.
			if(req.self_info != null && req.self_info!= null){
				DriverDiffInfo myTendererInfo = new DriverDiffInfo();
				myTendererInfo.setMulti(Wire.get(req.self_info.multi, OspreyDriverDiffInfo.DEFAULT_MULTI));
				myTendererInfo.setLeng(Wire.get(req.self_info.leng, OspreyDriverDiffInfo.DEFAULT_LENG));
				myTendererInfo.setBuff(Wire.get(req.self_info.buff, OspreyDriverDiffInfo.DEFAULT_BUFF));
				myTendererInfo.setName(Wire.get(req.self_info.name,""));
				myTendererInfo.setMultiDesc(Wire.get(req.self_info.multi_desc, ""));
				myTendererInfo.setLengDesc(Wire.get(req.self_info.leng_desc, ""));
				myTendererInfo.setBuffDesc(Wire.get(req.self_info.buff_desc,""));
				myTendererInfo.setNewMulti(Wire.get(req.self_info.new_multi,""));
				myTendererInfo.setLicense(Wire.get(req.self_info.license, ""));
				resultData.setMyTendererInfo(myTendererInfo);
				stringBuilder.append("{myInfo:");
				stringBuilder.append("name:")
						.append(myTendererInfo.getName())
						.append(" | ");
				stringBuilder.append("license:")
						.append(myTendererInfo.getLicense())
						.append(" | ");
				stringBuilder.append("multi:")
						.append(myTendererInfo.getMulti())
						.append(" | ");
				stringBuilder.append("leng:")
						.append(myTendererInfo.getLeng())
						.append(" | ");
				stringBuilder.append("buff:")
						.append(myTendererInfo.getBuff())
						.append(" | ");
				stringBuilder.append("multi_desc:")
						.append(myTendererInfo.getMultiDesc())
						.append(" | ");
				stringBuilder.append("leng_desc:")
						.append(myTendererInfo.getLengDesc())
						.append(" | ");
				stringBuilder.append("buff_desc:")
						.append(myTendererInfo.getBuffDesc())
						.append(" | ");
				stringBuilder.append("new_multi:")
						.append(myTendererInfo.getNewMulti())
						.append(" | ");
				stringBuilder.append("}");
			}

			// When other_info is absent the compare tenderer info stays unset.
			if(req.other_info != null && req.other_info != null){
				DriverDiffInfo otherDriverInfo = new DriverDiffInfo();
				otherDriverInfo.setMulti(Wire.get(req.other_info.multi, OspreyDriverDiffInfo.DEFAULT_MULTI));
				otherDriverInfo.setLeng(Wire.get(req.other_info.leng, OspreyDriverDiffInfo.DEFAULT_LENG));
				otherDriverInfo.setBuff(Wire.get(req.other_info.buff, OspreyDriverDiffInfo.DEFAULT_BUFF));
				otherDriverInfo.setName(Wire.get(req.other_info.name,""));
				otherDriverInfo.setMultiDesc(Wire.get(req.other_info.multi_desc,""));
				otherDriverInfo.setLengDesc(Wire.get(req.other_info.leng_desc,""));
				otherDriverInfo.setBuffDesc(Wire.get(req.other_info.buff_desc,""));
				otherDriverInfo.setNewMulti(Wire.get(req.other_info.new_multi,""));
				otherDriverInfo.setLicense(Wire.get(req.other_info.license, ""));
				resultData.setCompareTendererInfo(otherDriverInfo);

				stringBuilder.append("{compareInfo:");
				stringBuilder.append("name:")
						.append(otherDriverInfo.getName())
						.append(" | ");
				stringBuilder.append("license:")
						.append(otherDriverInfo.getLicense())
						.append(" | ");
				stringBuilder.append("multi:")
						.append(otherDriverInfo.getMulti())
						.append(" | ");
				stringBuilder.append("leng:")
						.append(otherDriverInfo.getLeng())
						.append(" | ");
				stringBuilder.append("buff:")
						.append(otherDriverInfo.getBuff())
						.append(" | ");
				stringBuilder.append("multi_desc:")
						.append(otherDriverInfo.getMultiDesc())
						.append(" | ");
				stringBuilder.append("leng_desc:")
						.append(otherDriverInfo.getLengDesc())
						.append(" | ");
				stringBuilder.append("buff_desc:")
						.append(otherDriverInfo.getBuffDesc())
						.append(" | ");
				stringBuilder.append("new_multi:")
						.append(otherDriverInfo.getNewMulti())
						.append(" | ");
				stringBuilder.append("}");
			}


			DriverLogger.getInstance().infoMessage(stringBuilder.toString());
			// This decoder logs its tagged copy at debug level, while the failure and success
			// decoders use info level.
			DriverLogger.getInstance().debugMessageWithTag("SolteTixUtil","striveorderrrs\n" + stringBuilder.toString());

		} catch (IOException e) {
			e.printStackTrace();
			DriverLogger.getInstance().logThrowable(e);
			return null;
		}
		return resultData;
	}

	/**
	 * Copies a strive_info-shaped object onto the result, and then lets errno choose the result
	 * code and any extra handling. The strive-result flag is always set to true. polling_interval,
	 * default 3, becomes the query interval unless the WAIT branch replaces it with
	 * query_interval.
	 */
	private static void fillStriveResult(JSONObject jsonObject,StriveOrderResult resultData ){
		int errno = jsonObject.optInt("errno");
		String errmsg = jsonObject.optString("errmsg");
		String title = jsonObject.optString("title", "");
		resultData.setErrno(errno);
		resultData.setErrmsg(errmsg);
		resultData.setTitle(title);
		resultData.setText(jsonObject.optString("text", ""));
		resultData.setOrderID(jsonObject.optString("oid"));
		resultData.setStriveResult(true);
		resultData.setReason(jsonObject.optString("rst_tts"));
		resultData.autograb_text = jsonObject.optString("autograb_text", "");
		resultData.toast_text = jsonObject.optString("toast_text", "");
		resultData.is_serial = jsonObject.optInt("is_serial", 0);
		resultData.succ_oids = jsonObject.optString("succ_oids", "");
		int mAcceptOrderMode = jsonObject.optInt("accept_order_mode", 0);
		int wait_pax_accept = jsonObject.optInt("wait_pax_accept", 0);
		int polling_interval = jsonObject.optInt("polling_interval", 3);

		resultData.setAcceptOrderMode(mAcceptOrderMode);
		resultData.setWaitPaxAccept(wait_pax_accept);
		resultData.setQueryInterval(polling_interval);
		resultData.status = jsonObject.optInt("status", 0);
		// errno 0 sets SUCCESS and leaves every other field as read above.
		if (errno == 0) {
			resultData
					.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.SUCCESS);
		} else if (errno == 22130) {
			// errno 22130 means WAIT, and only an is_bargain of exactly 1 turns the bargain flag
			// on.
			int isBargain = jsonObject.optInt("is_bargain", 0);
			int quereyInterval = jsonObject.optInt("query_interval", 3);
			resultData.setIsBargain(isBargain == 1);
			resultData.setQueryInterval(quereyInterval);
			resultData
					.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.WAIT);
            // With yuying_timeout missing, zero or negative, the timeout is 8, so defaultTimeoutMs
            // becomes 8000; a value of 5 gives 5000. The field is static and keeps its value for
            // later results.
            int timeoutSec = jsonObject.optInt("yuying_timeout", 8);
            timeoutSec = timeoutSec > 0 ? timeoutSec : 8;
            BaseSolteTix.defaultTimeoutMs = timeoutSec * 1000L;
            // A non-positive or missing query count falls back to 3 and is stored in the static
            // defaultCount.
            int queryCnt = jsonObject.optInt("yuying_query_cnt", 3);
            queryCnt = queryCnt > 0 ? queryCnt : 3;
            BaseSolteTix.defaultCount = queryCnt;
            // The frequency itself is not clamped; only the product is checked. For 3 times 2 the
            // total is 6 and defaultWaitMs is 6000. A frequency of 0 makes the product 0, which
            // falls back to 6, also 6000.
            int queryFreq = jsonObject.optInt("yuying_query_freq", 2);

            int totalFreq = queryCnt * queryFreq;
            totalFreq = totalFreq > 0 ? totalFreq : 6;
            BaseSolteTix.defaultWaitMs = totalFreq * 1000L;
		} else if (errno == 2002) {
			// errno 2002 gives STRIVED_ORDER. For the title, a non-empty title is kept, otherwise
			// errmsg is used, and only when both are empty does it use a string resource.
			String errorMsg = null;
			if (TextUtils.isEmpty(errmsg) && TextUtils.isEmpty(title)) {
				errorMsg = DriverApplication.getInstance().getString(2131823518);
			} else if (!TextUtils.isEmpty(title)) {
				errorMsg = title;
			} else {
				errorMsg = errmsg;
			}
			resultData.setTitle(errorMsg);
			resultData
					.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER);

			// optString turns a nested object into its JSON text, so parseDiffInfo accepts either
			// a nested object or a string-encoded one. Each side is null when blank or malformed.
			resultData.setMyTendererInfo(parseDiffInfo(jsonObject.optString("info")));
			resultData.setCompareTendererInfo(parseDiffInfo(jsonObject.optString("winner_info")));
		} else if (errno == 2003 || errno == 1004) {
			// errno 2003 or 1004 gives ORDER_CANCEL, with the same title precedence as 2002.
			String errorMsg = null;
			if (TextUtils.isEmpty(errmsg) && TextUtils.isEmpty(title)) {
				errorMsg = DriverApplication.getInstance().getString(2131823517);
			} else if (!TextUtils.isEmpty(title)) {
				errorMsg = title;
			} else {
				errorMsg = errmsg;
			}
			resultData.setTitle(errorMsg);
			resultData
					.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL);
		} else if (errno == 2009) {
			// 2009 保留上面已填充的内容，不设置结果码
		} else if(errno == 90001) {//参数错误
			// errno 90001 gives INVALID_PARAMS and keeps the title and text read above unchanged.
			resultData.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS);
		} else {
			// Any other errno gives OTHER, and the title is still preferred over errmsg. When both
			// are empty, 2004 and 2005 each get their own string resource and every other code
			// gets a shared generic one.
			String errorMsg = null;
			if (TextUtils.isEmpty(errmsg) && TextUtils.isEmpty(title)) {
				Context context = DriverApplication.getInstance();
				if (errno == 2004) {
					errorMsg = context.getString(2131823486);
				} else if (errno == 2005) {
					errorMsg = context.getString(2131823487);
				} else {
					errorMsg = context.getString(2131823510);
				}

			} else if (!TextUtils.isEmpty(title)) {
				errorMsg = title;
			} else {
				errorMsg = errmsg;
			}
			resultData.setTitle(errorMsg);
			resultData
					.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.OTHER);
			// handleLimit receives the result after its title and OTHER code are set.
			NServerLimitHelper.handleLimit(resultData);
		}
	}

	/**
	 * Parses an envelope of the form {errno, data:{strive_info, order}}. Unlike
	 * parseStriveOrderJson, it does not reject blank input early, and it never passes order_detail
	 * when saving.
	 */
	public static StriveOrderResult parseStriveOrderData(String json){
		if(ViewTextUtils.isBlank(json)){
			// A blank input becomes null, which the JSONObject constructor rejects. The catch
			// below then returns an OTHER result with the generic title.
			json = null;
		}

		StriveOrderResult resultData = new StriveOrderResult();
		try{
			JSONObject jsonObject = new JSONObject(json);
			int errno = jsonObject.optInt("errno");
			JSONObject data = jsonObject.optJSONObject("data");
			JSONObject strive_info = null ;
			if(data!=null){
				strive_info = data.optJSONObject("strive_info");
			}
			// The inner strive_info is used only when the envelope errno is 0 and strive_info
			// exists with a non-null errno. Otherwise the top-level object goes to
			// fillStriveResult, so an envelope errno of 2003, for example, yields ORDER_CANCEL.
			if(errno == 0&&strive_info!=null&&!strive_info.isNull("errno")){
				fillStriveResult(strive_info,resultData);
				// As in parseStriveOrderJson, a missing order gives "" and Gson returns null,
				// which skips persistence.
				String o = data.optString("order");
				Gson gson = new Gson();
				OrderDetailResponse r = gson.fromJson(o, OrderDetailResponse.class);
				resultData.mOrderDetailResponse = r;
				if( resultData.mOrderDetailResponse != null && resultData.mOrderDetailResponse.getErrno()==0){
					NOrderInfo info = resultData.mOrderDetailResponse.mCurOrder;
					if (info != null){
						resultData.acceptOrderMode = info.accept_order_mode;
						// Serial results are saved only when OrderCache has no current order;
						// non-serial results are always saved.
						if(resultData.is_serial==0||OrderCache.getInstance().getCurrentOrder()==null){
							OrderPersistence.getInstance().saveOrderAndCache(resultData.mOrderDetailResponse.mCurOrder);
							ServingOrderTracker.getInstance().logUpdateServingOrder(12,
									resultData.mOrderDetailResponse.mCurOrder);
						}

					}
				}
			}else{
				fillStriveResult(jsonObject,resultData);
			}
		}catch (Exception e){
			// Any exception forces the OTHER code and the generic title, replacing whatever
			// fillStriveResult had set before the failure.
			e.printStackTrace();
			DriverLogger.getInstance().logThrowable(e);
			resultData.setTitle(DriverApplication.getInstance().getString(2131823510));
			resultData.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.OTHER);
		}
		return resultData;
	}

    /**
     * Builds a DriverDiffInfo from JSON text. Missing keys give multi 0, leng -1 and buff -99999,
     * and missing string fields give "". It returns null for blank or unparseable input.
     */
    private static DriverDiffInfo parseDiffInfo(String myInfo) {
        if (ViewTextUtils.isBlank(myInfo)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(myInfo);
            DriverDiffInfo info = new DriverDiffInfo();
            info.setMulti(object.optInt("multi"));
            info.setLeng(object.optInt("leng",-1));
            info.setBuff(object.optInt("buff",-99999));

            info.setName(object.optString("name"));
            info.setLicense(object.optString("license"));
            info.setMultiDesc(object.optString("multi_desc"));
            info.setLengDesc(object.optString("leng_desc"));
            info.setBuffDesc(object.optString("buff_desc"));
            info.setNewMulti(object.optString("new_multi"));
            return info;

        } catch (Exception e) {
            // A parse error is printed and logged, and the method then returns null, the same as
            // for blank input.
            e.printStackTrace();
            DriverLogger.getInstance().logThrowable(e);
        }
        return null;
    }
}
