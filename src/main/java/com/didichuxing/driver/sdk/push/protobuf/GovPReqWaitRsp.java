/*
 * Carries a single required id string under tag 1. Build it through the Builder so a missing id is
 * caught, since the public constructor accepts null.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPReqWaitRsp extends Message {

	public static final String DEFAULT_AID = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String aid;

	public GovPReqWaitRsp(String aid) {
		this.aid = aid;
	}

	private GovPReqWaitRsp(Builder builder) {
		this(builder.aid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GovPReqWaitRsp))
			return false;
		GovPReqWaitRsp o = (GovPReqWaitRsp) other;
		return equals(aid, o.aid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is just the id's string hash, or 0 for null. A 0 result marks the cache as
			// empty, so in that case the hash is recomputed on every call.
			result = aid != null ? aid.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GovPReqWaitRsp> {

		public String aid;

		public Builder() {
		}

		/**
		 * Copies the id so that field can be changed and a new message built.
		 */
		public Builder(GovPReqWaitRsp message) {
			super(message);
			if (message == null)
				return;
			this.aid = message.aid;
		}

		public Builder aid(String aid) {
			this.aid = aid;
			return this;
		}

		@Override
		public GovPReqWaitRsp build() {
			checkRequiredFields();
			return new GovPReqWaitRsp(this);
		}
	}

}
