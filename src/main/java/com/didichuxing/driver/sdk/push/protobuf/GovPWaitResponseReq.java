/*
 * Carries a waiting-for-response message with three required fields (id string, time_out, type)
 * and five optional ones under tags 4 to 8, all under tags 1 to 8 in total. Messages are
 * immutable. The Builder gathers values through chained setters, and build() checks the three
 * required ones before the private constructor passes all eight on in tag order. The public
 * constructor takes the same eight values positionally and stores them unchecked.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 订单待接响应
 */
public final class GovPWaitResponseReq extends Message {

	/**
	 * The constructors apply none of these defaults. Absent optional fields stay null, and readers
	 * must fall back to these values.
	 */
	public static final Integer DEFAULT_TIME_OUT = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final Integer DEFAULT_DRIVER_NUM = 0;
	public static final Integer DEFAULT_IS_FINISHPK = 0;
	public static final Integer DEFAULT_PK_DRIVER_NUM = 0;
	public static final Integer DEFAULT_PK_SECOND = 0;
	public static final String DEFAULT_AID = "";
	public static final String DEFAULT_PK_MSG = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String aid;

	@ProtoField(tag = 2, type = INT32, label = REQUIRED)
	public final Integer time_out;

	@ProtoField(tag = 3, type = INT32, label = REQUIRED)
	public final Integer type;
	
	/**
	 * The optional fields from here on may be null even on a message produced by build().
	 */
	@ProtoField(tag = 4, type = INT32)
	public final Integer driver_num;
	
	@ProtoField(tag = 5, type = INT32)
	public final Integer is_finishPK;
	
	@ProtoField(tag = 6, type = INT32)
	public final Integer pk_driver_num;
	
	@ProtoField(tag = 7, type = INT32)
	public final Integer pk_second;
	
	@ProtoField(tag = 8, type = STRING)
	public final String pk_msg;

	/**
	 * Six parameters share the Integer type, so swapping two of them still compiles; keep the
	 * argument order matched to the field order above.
	 */
	public GovPWaitResponseReq(String aid, Integer time_out, Integer type, Integer driver_num, Integer is_finishPK, Integer pk_driver_num, Integer pk_second, String pk_msg) {
		this.aid = aid;
		this.time_out = time_out;
		this.type = type;
		this.driver_num = driver_num;
		this.is_finishPK = is_finishPK;
		this.pk_driver_num = pk_driver_num;
		this.pk_second = pk_second;
		this.pk_msg = pk_msg;
	}

	private GovPWaitResponseReq(Builder builder) {
		// The arguments must follow the public constructor's order exactly, or values land in the
		// wrong fields without any error.
		this(builder.aid, builder.time_out, builder.type, builder.driver_num, builder.is_finishPK, builder.pk_driver_num, builder.pk_second, builder.pk_msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GovPWaitResponseReq))
			return false;
		GovPWaitResponseReq o = (GovPWaitResponseReq) other;
		// All eight fields must match, including the optional ones, so a message with pk_msg unset
		// is not equal to one with pk_msg set to DEFAULT_PK_MSG.
		return equals(aid, o.aid) && equals(time_out, o.time_out) && equals(type, o.type)
				&& equals(driver_num, o.driver_num) && equals(is_finishPK, o.is_finishPK)
				&& equals(pk_driver_num, o.pk_driver_num) && equals(pk_second, o.pk_second)
				&& equals(pk_msg, o.pk_msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37, wrapping on int overflow, and adds the next field's
			// hash. With time_out 30, type 1 and all else null, the value goes 0, 30, 1111, then
			// is multiplied by 37 five more times.
			result = aid != null ? aid.hashCode() : 0;
			result = result * 37 + (time_out != null ? time_out.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (driver_num != null ? driver_num.hashCode() : 0);
			result = result * 37 + (is_finishPK != null ? is_finishPK.hashCode() : 0);
			result = result * 37 + (pk_driver_num != null ? pk_driver_num.hashCode() : 0);
			result = result * 37 + (pk_second != null ? pk_second.hashCode() : 0);
			result = result * 37 + (pk_msg != null ? pk_msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GovPWaitResponseReq> {

		public String aid;
		public Integer time_out;
		public Integer type;
		public Integer driver_num;
		public Integer is_finishPK;
		public Integer pk_driver_num;
		public Integer pk_second;
		public String pk_msg;

		public Builder() {
		}

		/**
		 * Copies every field from an existing message so a few can be changed; a null message
		 * leaves all eight fields null.
		 */
		public Builder(GovPWaitResponseReq message) {
			super(message);
			if (message == null)
				return;
			this.aid = message.aid;
			this.time_out = message.time_out;
			this.type = message.type;
			this.driver_num = message.driver_num;
			this.is_finishPK = message.is_finishPK;
			this.pk_driver_num = message.pk_driver_num;
			this.pk_second = message.pk_second;
			this.pk_msg = message.pk_msg;
		}

		public Builder aid(String aid) {
			this.aid = aid;
			return this;
		}

		public Builder time_out(Integer time_out) {
			this.time_out = time_out;
			return this;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder driver_num(Integer driver_num) {
			this.driver_num = driver_num;
			return this;
		}

		public Builder is_finishPK(Integer is_finishPK) {
			this.is_finishPK = is_finishPK;
			return this;
		}

		public Builder pk_driver_num(Integer pk_driver_num) {
			this.pk_driver_num = pk_driver_num;
			return this;
		}

		public Builder pk_second(Integer pk_second) {
			this.pk_second = pk_second;
			return this;
		}

		public Builder pk_msg(String pk_msg) {
			this.pk_msg = pk_msg;
			return this;
		}

		@Override
		public GovPWaitResponseReq build() {
			// Fails while aid, time_out or type is null; the five optional fields may stay unset.
			checkRequiredFields();
			return new GovPWaitResponseReq(this);
		}
	}

}
