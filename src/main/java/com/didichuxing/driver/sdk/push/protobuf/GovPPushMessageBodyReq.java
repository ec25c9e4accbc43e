/*
 * Wraps a request in an envelope: a required kind from GovReqMessageType under tag 1 and an
 * optional opaque byte payload under tag 2. The body is kept as raw bytes, so turning it into a
 * typed message is left to code that reads type. The message is built either directly or through
 * the Builder, whose build() rejects a missing type.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPPushMessageBodyReq extends Message {

	/**
	 * These defaults are for readers of unset fields; neither constructor fills them in.
	 */
	public static final GovReqMessageType DEFAULT_TYPE = GovReqMessageType.kGovReqMessageTypeWaitRspStatus;

	public static final ByteString DEFAULT_BODY = ByteString.EMPTY;

	@ProtoField(tag = 1, type = ENUM, label = REQUIRED)
	public final GovReqMessageType type;

	@ProtoField(tag = 2, type = BYTES)
	public final ByteString body;

	public GovPPushMessageBodyReq(GovReqMessageType type, ByteString body) {
		this.type = type;
		this.body = body;
	}

	private GovPPushMessageBodyReq(Builder builder) {
		this(builder.type, builder.body);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GovPPushMessageBodyReq))
			return false;
		GovPPushMessageBodyReq o = (GovPPushMessageBodyReq) other;
		return equals(type, o.type) && equals(body, o.body);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Enum constants hash by identity, so this value can differ between processes even for
			// equal messages; it is only consistent within one run.
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (body != null ? body.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GovPPushMessageBodyReq> {

		public GovReqMessageType type;

		public ByteString body;

		public Builder() {
		}

		public Builder(GovPPushMessageBodyReq message) {
			super(message);
			if (message == null)
				return;
			this.type = message.type;
			this.body = message.body;
		}

		public Builder type(GovReqMessageType type) {
			this.type = type;
			return this;
		}

		public Builder body(ByteString body) {
			this.body = body;
			return this;
		}

		@Override
		public GovPPushMessageBodyReq build() {
			checkRequiredFields();
			return new GovPPushMessageBodyReq(this);
		}
	}

}
