/*
 * Carries a real-time info request with a required id string under tag 1 and an optional integer
 * status under tag 2. Build it through the Builder to get the required check; the public
 * constructor stores whatever it receives.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPReqBookRealTimeInfo extends Message {

	public static final String DEFAULT_AID = "";

	public static final Integer DEFAULT_STATUS = 0;

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String aid;

	/**
	 * Status is optional, so a message without it is valid and reads back null here rather than
	 * DEFAULT_STATUS.
	 */
	@ProtoField(tag = 2, type = INT32)
	public final Integer status;

	public GovPReqBookRealTimeInfo(String aid, Integer status) {
		this.aid = aid;
		this.status = status;
	}

	private GovPReqBookRealTimeInfo(Builder builder) {
		this(builder.aid, builder.status);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GovPReqBookRealTimeInfo))
			return false;
		GovPReqBookRealTimeInfo o = (GovPReqBookRealTimeInfo) other;
		return equals(aid, o.aid) && equals(status, o.status);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With aid null and status 5, the cached hash becomes 0 times 37 plus 5, which is 5.
			result = aid != null ? aid.hashCode() : 0;
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GovPReqBookRealTimeInfo> {

		public String aid;

		public Integer status;

		public Builder() {
		}

		public Builder(GovPReqBookRealTimeInfo message) {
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
		public GovPReqBookRealTimeInfo build() {
			// Fails when aid is null; status may be left unset.
			checkRequiredFields();
			return new GovPReqBookRealTimeInfo(this);
		}
	}

}
