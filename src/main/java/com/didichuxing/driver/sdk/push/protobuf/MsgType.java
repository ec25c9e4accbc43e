package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Message types of the push connection. No file gives their numbers: these are the app's own, and
 * only have to differ from one another.
 */
public enum MsgType implements ProtoEnum {
	/**
	 * 应用push消息，body是BinaryMsg，按其type分发
	 */
	kMsgTypeAppPushMessageReq(1),
	kMsgTypeDispatchSvrNoRspReq(2),
	kMsgTypeCdntSvrDownReq(3);

	private final int value;

	private MsgType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
