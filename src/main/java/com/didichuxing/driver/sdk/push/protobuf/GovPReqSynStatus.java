/*
 * Carries a status sync with a required id string under tag 1 and a required integer status under
 * tag 2, both checked when built through the Builder. The public constructor takes the two values
 * directly and performs no check.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPReqSynStatus extends Message {

	public static final String DEFAULT_AID = "";

	public static final Integer DEFAULT_STATUS = 0;

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String aid;

	/**
	 * Unlike the real-time info message, status is required here, so a Builder without it cannot
	 * build.
	 */
	@ProtoField(tag = 2, type = INT32, label = REQUIRED)
	public final Integer status;

	public GovPReqSynStatus(String aid, Integer status) {
		this.aid = aid;
		this.status = status;
	}

	private GovPReqSynStatus(Builder builder) {
		this(builder.aid, builder.status);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GovPReqSynStatus))
			return false;
		GovPReqSynStatus o = (GovPReqSynStatus) other;
		return equals(aid, o.aid) && equals(status, o.status);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = aid != null ? aid.hashCode() : 0;
			// For aid null and status 3, the hash is 0 times 37 plus 3, which is 3; the result is
			// cached in the inherited field.
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GovPReqSynStatus> {

		public String aid;

		public Integer status;

		public Builder() {
		}

		/**
		 * A null message leaves both fields null, so build() fails until both are set.
		 */
		public Builder(GovPReqSynStatus message) {
			super(message);
			if (message == null)
				return;
			this.aid = message.aid;
			this.status = message.status;
		}

		public Builder aid(String aid) {
			this.aid = aid;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		@Override
		public GovPReqSynStatus build() {
			checkRequiredFields();
			return new GovPReqSynStatus(this);
		}
	}

}
