/*
 * Lists the request kinds and the integer code Wire writes for each; GovPPushMessageBodyReq takes
 * the first as its default type.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum GovReqMessageType implements ProtoEnum {

	kGovReqMessageTypeWaitRspStatus(3745), 
	/**
	 * 实时信息请求
	 */
	kGovReqMessageTypeBookRealTimeInfo(3746), 
	/**
	 * 获取最新状态push
	 */
	kGovReqMessageTypeSynStatus(3747);

	private final int value;

	private GovReqMessageType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
