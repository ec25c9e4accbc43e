/*
 * Immutable Wire protobuf messages: an outer request holding phone, token, an optional push_token
 * and a required nested LastFilter carrying order, filter and paging details. Each message is made
 * through its Builder, whose build() checks the REQUIRED fields before the private constructor
 * copies the builder's values and passes the builder to setBuilder. Equality compares every field,
 * and hashCode is computed once and cached in the inherited hashCode field. The outer Builder
 * needs an already built LastFilter, so the inner message must be built first.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DriverFilterOrderReq extends Message {

	/**
	 * Protobuf default values for the string fields; the constructor does not apply them, so an
	 * unset field stays null in the message.
	 */
	public static final String DEFAULT_PHONE = "";
	public static final String DEFAULT_TOKEN = "";
	public static final String DEFAULT_PUSH_TOKEN = "";

	/**
	 * Tags 1 to 3 are REQUIRED, so build() fails if phone, token or lastFilter is null; tag
	 * numbers identify fields on the wire and must match the peer's schema.
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String phone;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String token;

	@ProtoField(tag = 3, label = REQUIRED)
	public final LastFilter lastFilter;

	/**
	 * Optional tag 4, left null when the builder never sets it.
	 */
	@ProtoField(tag = 4, type = STRING)
	public final String push_token;

	/**
	 * Reached only from Builder.build(); the fields are assigned first, then the builder is handed
	 * to the base class.
	 */
	private DriverFilterOrderReq(Builder builder) {
		this(builder.phone, builder.token, builder.lastFilter, builder.push_token);
		setBuilder(builder);
	}

	/**
	 * This public constructor skips checkRequiredFields, so it can create a message whose required
	 * fields are null.
	 */
	public DriverFilterOrderReq(String phone, String token, LastFilter lastFilter, String push_token) {
		this.phone = phone;
		this.token = token;
		this.lastFilter = lastFilter;
		this.push_token = push_token;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof DriverFilterOrderReq))
			return false;
		DriverFilterOrderReq o = (DriverFilterOrderReq) other;
		// Message.equals(a, b) is null-safe, so two messages whose fields are all null compare
		// equal.
		return equals(phone, o.phone) && equals(token, o.token) && equals(lastFilter, o.lastFilter) && equals(push_token, o.push_token);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means not yet computed; a message with every field null also hashes
		// to 0, so its hash is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = phone != null ? phone.hashCode() : 0;
			// Each step multiplies the running value by 37 and adds the next field's hash, so
			// field order matters: with phone hash p and token hash t the value after two fields
			// is p*37+t.
			result = result * 37 + (token != null ? token.hashCode() : 0);
			result = result * 37 + (lastFilter != null ? lastFilter.hashCode() : 0);
			result = result * 37 + (push_token != null ? push_token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DriverFilterOrderReq> {

		public String phone;
		public String token;
		public LastFilter lastFilter;
		public String push_token;

		public Builder() {
		}

		/**
		 * A null message yields an empty builder; otherwise the fields are copied so the new
		 * builder can be edited without touching the message.
		 */
		public Builder(DriverFilterOrderReq message) {
			super(message);
			if (message == null)
				return;
			this.phone = message.phone;
			this.token = message.token;
			this.lastFilter = message.lastFilter;
			this.push_token = message.push_token;
		}

		/**
		 * Setters do no validation and return this for chaining; missing required values surface
		 * only in build().
		 */
		public Builder phone(String phone) {
			this.phone = phone;
			return this;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}

		public Builder lastFilter(LastFilter lastFilter) {
			this.lastFilter = lastFilter;
			return this;
		}

		public Builder push_token(String push_token) {
			this.push_token = push_token;
			return this;
		}

		@Override
		public DriverFilterOrderReq build() {
			// Throws before any message exists when phone, token or lastFilter is still null.
			checkRequiredFields();
			return new DriverFilterOrderReq(this);
		}
	}

	/**
	 * Nested message stored in tag 3; order_id, filter_type and current_page are required, the
	 * other four fields are optional.
	 */
	public static final class LastFilter extends Message {

		public static final String DEFAULT_ORDER_ID = "";
		/**
		 * The chained defaults all resolve to 0: DEFAULT_BROADCAST_TYPE aliases
		 * DEFAULT_FILTER_TYPE and DEFAULT_HISTORY_NUM aliases DEFAULT_BROADCAST_TYPE.
		 */
		public static final Integer DEFAULT_FILTER_TYPE = 0;
		public static final ByteString DEFAULT_SEND_INFO = ByteString.EMPTY;
		public static final Integer DEFAULT_BROADCAST_TYPE = DEFAULT_FILTER_TYPE;
		public static final String DEFAULT_CURRENT_PAGE = "";
		public static final Integer DEFAULT_HISTORY_NUM = DEFAULT_BROADCAST_TYPE;
		public static final Long DEFAULT_DISPATCH_UUID = 0L;

		@ProtoField(tag = 1, type = STRING, label = REQUIRED)
		public final String order_id;

		@ProtoField(tag = 2, type = INT32, label = REQUIRED)
		public final Integer filter_type;

		@ProtoField(tag = 3, type = BYTES)
		public final ByteString send_info;

		@ProtoField(tag = 4, type = INT32)
		public final Integer broadcast_type;

		@ProtoField(tag = 5, type = STRING, label = REQUIRED)
		public final String current_page;

		@ProtoField(tag = 6, type = INT32)
		public final Integer history_num;

		/**
		 * UINT64 is held in a signed Long, so wire values above Long.MAX_VALUE read as negative;
		 * for example 2^64-1 appears as -1.
		 */
		@ProtoField(tag = 7, type = UINT64)
		public final Long dispatch_uuid;

		/**
		 * Used only by Builder.build(), after the required fields have been checked.
		 */
		private LastFilter(Builder builder) {
			this(builder.order_id, builder.filter_type, builder.send_info, builder.broadcast_type, builder.current_page, builder.history_num, builder.dispatch_uuid);
			setBuilder(builder);
		}

		public LastFilter(String order_id, Integer filter_type, ByteString send_info, Integer broadcast_type, String current_page, Integer history_num, Long dispatch_uuid) {
			this.order_id = order_id;
			this.filter_type = filter_type;
			this.send_info = send_info;
			this.broadcast_type = broadcast_type;
			this.current_page = current_page;
			this.history_num = history_num;
			this.dispatch_uuid = dispatch_uuid;
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof LastFilter))
				return false;
			LastFilter o = (LastFilter) other;
			return equals(order_id, o.order_id) && equals(filter_type, o.filter_type) && equals(send_info, o.send_info) && equals(broadcast_type, o.broadcast_type) && equals(current_page, o.current_page) && equals(history_num, o.history_num) && equals(dispatch_uuid, o.dispatch_uuid);
		}

		@Override
		public int hashCode() {
			// Same lazy caching as the outer message; seven fields are folded in declaration order
			// with the multiplier 37.
			int result = hashCode;
			if (result == 0) {
				result = order_id != null ? order_id.hashCode() : 0;
				result = result * 37 + (filter_type != null ? filter_type.hashCode() : 0);
				result = result * 37 + (send_info != null ? send_info.hashCode() : 0);
				result = result * 37 + (broadcast_type != null ? broadcast_type.hashCode() : 0);
				result = result * 37 + (current_page != null ? current_page.hashCode() : 0);
				result = result * 37 + (history_num != null ? history_num.hashCode() : 0);
				result = result * 37 + (dispatch_uuid != null ? dispatch_uuid.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<LastFilter> {

			public String order_id;
			public Integer filter_type;
			public ByteString send_info;
			public Integer broadcast_type;
			public String current_page;
			public Integer history_num;
			public Long dispatch_uuid;

			public Builder() {
			}

			/**
			 * Copies every field; sharing send_info is fine because an Okio ByteString is
			 * immutable.
			 */
			public Builder(LastFilter message) {
				super(message);
				if (message == null)
					return;
				this.order_id = message.order_id;
				this.filter_type = message.filter_type;
				this.send_info = message.send_info;
				this.broadcast_type = message.broadcast_type;
				this.current_page = message.current_page;
				this.history_num = message.history_num;
				this.dispatch_uuid = message.dispatch_uuid;
			}

			public Builder order_id(String order_id) {
				this.order_id = order_id;
				return this;
			}

			public Builder filter_type(Integer filter_type) {
				this.filter_type = filter_type;
				return this;
			}

			public Builder send_info(ByteString send_info) {
				this.send_info = send_info;
				return this;
			}

			public Builder broadcast_type(Integer broadcast_type) {
				this.broadcast_type = broadcast_type;
				return this;
			}

			public Builder current_page(String current_page) {
				this.current_page = current_page;
				return this;
			}

			public Builder history_num(Integer history_num) {
				this.history_num = history_num;
				return this;
			}

			public Builder dispatch_uuid(Long dispatch_uuid) {
				this.dispatch_uuid = dispatch_uuid;
				return this;
			}

			@Override
			public LastFilter build() {
				// Fails while order_id, filter_type or current_page is null, which also stops the
				// outer build from receiving an incomplete filter.
				checkRequiredFields();
				return new LastFilter(this);
			}
		}
	}
}
