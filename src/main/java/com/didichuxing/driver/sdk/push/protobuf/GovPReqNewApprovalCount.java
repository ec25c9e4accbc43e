/*
 * Carries a request with a required token string under tag 1 and an optional phone string under
 * tag 2. The Builder collects both, and build() checks that token is set before the private
 * constructor copies the values into the immutable message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPReqNewApprovalCount extends Message {

	public static final String DEFAULT_TOKEN = "";
	public static final String DEFAULT_PHONE = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String token;

	@ProtoField(tag = 2, type = STRING)
	public final String phone;

	/**
	 * Stores both values as given and skips the required-field check, so token can be null here.
	 */
	public GovPReqNewApprovalCount(String token, String phone) {
		this.token = token;
		this.phone = phone;
	}

	private GovPReqNewApprovalCount(Builder builder) {
		this(builder.token, builder.phone);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GovPReqNewApprovalCount))
			return false;
		GovPReqNewApprovalCount o = (GovPReqNewApprovalCount) other;
		return equals(token, o.token) && equals(phone, o.phone);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A result of 0 means not yet cached, so a message whose fields both hash to 0, like
			// two nulls, recomputes the hash on every call.
			result = token != null ? token.hashCode() : 0;
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GovPReqNewApprovalCount> {

		public String token;
		public String phone;

		public Builder() {
		}

		public Builder(GovPReqNewApprovalCount message) {
			super(message);
			if (message == null)
				return;
			this.token = message.token;
			this.phone = message.phone;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}

		public Builder phone(String phone) {
			this.phone = phone;
			return this;
		}

		@Override
		public GovPReqNewApprovalCount build() {
			// Fails while token is null.
			checkRequiredFields();
			return new GovPReqNewApprovalCount(this);
		}
	}

}
