/*
 * Lists the push categories, each tied to the integer code that Wire writes for it and reads back
 * through getValue.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * push大类 
 */
public enum GovPPushMessageType implements ProtoEnum {
	/**
	 * The codes are fixed on the wire and skip ranges, such as 3589 to 3617, so they cannot be
	 * derived from declaration order.
	 */
	kGovPPushMessageTypeWaitResponseReq(3585),
	kGovPPushMessageTypeOrderStatusChangedReq(3586),
	/**
	 * 实时信息
	 */
	kGovPPushMessageTypeBookRealTimeInfoReq(3587),
	kGovPPushMessageTypeBookJourneyFinishedReq(3588),
	kGovPPushMessageTypeSynOrderStatusReq(3589),
	/**
	 * 新的审批
	 */
	kGovPPushMessageTypeNewApprovalsReq(3617),
	/**
	 * 审批状态更新
	 */
	kGovPPushMessageTypeApprovalStatusReq(3618),
	/**
	 * 新增消息push
	 */
	kGovPPushMessageTypeNewMessageReq(3633),
	kGovPPushMessageTypeCheatNeedPayReq(3635);
		
	private final int value;

	private GovPPushMessageType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
