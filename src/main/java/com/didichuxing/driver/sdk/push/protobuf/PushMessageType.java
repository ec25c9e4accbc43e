package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Payload types of an app push (BinaryMsg.type). No file gives their numbers: these are the app's
 * own, and only have to differ from one another.
 */
public enum PushMessageType implements ProtoEnum {
	kPushMessageTypeDriverNewOrderComingReq(1),
	kPushMessageTypeDriverOrderStrivedReq(2),
	kPushMessageTypeDriverOrderCancelledReq(3),
	kPushMessageTypeDriverMsgBroadcastReq(4),
	kPushMessageTypeDriverMsgPayReq(5),
	kPushMessageTypeCommonMsgReq(6),
	kPushMessageTypeIM(7),
	kPushMessageTypeOrderRealtimeFeeReqV2(8),
	kPushMessageTypeTravelRealtimeFeeReqV2(9),
	kPushMessageTypeOspreyOrderStriveSuccReq(10),
	kPushMessageTypeOspreyOrderStriveFailReq(11),
	kPushMessageTypeOspreyOrderStrivedReq(12),
	kPushMessageTypePassengerRejectBargainReq(13);

	private final int value;

	private PushMessageType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
