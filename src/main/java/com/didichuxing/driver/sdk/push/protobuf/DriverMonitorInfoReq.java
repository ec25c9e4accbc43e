/*
 * Immutable Wire protobuf message with a single required string field, info, created through its
 * Builder; build() rejects a null info before the private constructor copies it and passes the
 * builder on.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DriverMonitorInfoReq extends Message {

	public static final String DEFAULT_INFO = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String info;

	private DriverMonitorInfoReq(DriverMonitorInfoReq.Builder builder) {
		this(builder.info);
		setBuilder(builder);
	}

	/**
	 * Skips the required check, so info may be null when this constructor is called directly.
	 */
	public DriverMonitorInfoReq(String info) {
		this.info = info;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof DriverMonitorInfoReq))
			return false;
		DriverMonitorInfoReq o = (DriverMonitorInfoReq) other;
		return equals(info, o.info);
	}

	@Override
	public int hashCode() {
		// A null info hashes to 0, so the cache never fills and the hash is recomputed on every
		// call, still returning 0.
		int result = hashCode;
		if (result == 0) {
			result = info != null ? info.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DriverMonitorInfoReq> {

		public String info;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves info unset, and build() will then throw.
		 */
		public Builder(DriverMonitorInfoReq message) {
			super(message);
			if (message == null)
				return;
			this.info = message.info;
		}

		public Builder info(String info) {
			this.info = info;
			return this;
		}

		@Override
		public DriverMonitorInfoReq build() {
			checkRequiredFields();
			return new DriverMonitorInfoReq(this);
		}
	}
}
