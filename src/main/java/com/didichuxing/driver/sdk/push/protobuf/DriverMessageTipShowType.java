/*
 * Protobuf enum for a tip display style, mapping each constant to a fixed wire number.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum DriverMessageTipShowType implements ProtoEnum {
	/**
	 * Wire numbers start at 1, so getValue() is ordinal() plus one.
	 */
	DriverMessageTipShowTypeWindow(1), DriverMessageTipShowTypeBubble(2), DriverMessageTipShowTypePic(3);

	private final int value;

	private DriverMessageTipShowType(int value) {
		this.value = value;
	}

	/**
	 * Gets the value corresponding to this enum constant.
	 */
	@Override
	public int getValue() {
		return value;
	}
}
