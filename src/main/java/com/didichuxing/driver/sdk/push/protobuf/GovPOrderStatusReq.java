/*
 * Holds an order status message with a required id string, status and type, plus an optional
 * banner text, mapped to protobuf tags 1 to 4 through Wire annotations. Instances are immutable.
 * Callers either pass all four values to the public constructor, or fill a Builder whose build()
 * checks the required fields before the private constructor copies them over.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPOrderStatusReq extends Message {

	/**
	 * Neither constructor applies these defaults. An unset field stays null, and readers
	 * substitute these values themselves.
	 */
	public static final String DEFAULT_AID = "";

	public static final Integer DEFAULT_STATUS = 0;

	public static final Integer DEFAULT_TYPE = 0;

	public static final String DEFAULT_MSG_BANNER = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String aid;

	@ProtoField(tag = 2, type = INT32, label = REQUIRED)
	public final Integer status;

	@ProtoField(tag = 3, type = INT32, label = REQUIRED)
	public final Integer type;

	@ProtoField(tag = 4, type = STRING)
	public final String msg_banner;

	/**
	 * Assigns the values as given without checking required fields, so this path can produce a
	 * message whose aid, status or type is null.
	 */
	public GovPOrderStatusReq(String aid, Integer status, Integer type, String msg_banner) {
		this.aid = aid;
		this.status = status;
		this.type = type;
		this.msg_banner = msg_banner;
	}

	private GovPOrderStatusReq(Builder builder) {
		this(builder.aid, builder.status, builder.type, builder.msg_banner);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GovPOrderStatusReq))
			return false;
		GovPOrderStatusReq o = (GovPOrderStatusReq) other;
		return equals(aid, o.aid) && equals(status, o.status) && equals(type, o.type)
				&& equals(msg_banner, o.msg_banner);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited field, with 0 meaning not yet computed. For example,
		// status 1, type 2 and null strings give 0, then 1, then 39, then 1443.
		int result = hashCode;
		if (result == 0) {
			result = aid != null ? aid.hashCode() : 0;
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (msg_banner != null ? msg_banner.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GovPOrderStatusReq> {

		public String aid;

		public Integer status;

		public Integer type;

		public String msg_banner;

		public Builder() {
		}

		public Builder(GovPOrderStatusReq message) {
			super(message);
			if (message == null)
				return;
			this.aid = message.aid;
			this.status = message.status;
			this.type = message.type;
			this.msg_banner = message.msg_banner;
		}

		public Builder aid(String aid) {
			this.aid = aid;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder msg_banner(String msg_banner) {
			this.msg_banner = msg_banner;
			return this;
		}

		@Override
		public GovPOrderStatusReq build() {
			// Fails while aid, status or type is null; msg_banner may stay unset.
			checkRequiredFields();
			return new GovPOrderStatusReq(this);
		}
	}

}
