/*
 * Wire protobuf reply to an IM API request: errNo and logId are required and errMsg is optional.
 * logId is declared UINT64 but held in a signed Long, so values above Long.MAX_VALUE read as
 * negative. The Builder and build() follow the same pattern as the request message. equals and
 * hashCode cover all three fields.
 */
package com.didi.gsui.orderflow.common.biz.imsenddto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IMAPIResponse extends Message {

	/**
	 * The builder and constructors do not apply these defaults; unset fields stay null.
	 */
	public static final Integer DEFAULT_ERRNO = 0;
	public static final String DEFAULT_ERRMSG = "";
	public static final Long DEFAULT_LOGID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer errNo;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String errMsg;

	@ProtoField(tag = 3, type = Datatype.UINT64, label = Label.REQUIRED)
	public final Long logId;

	private IMAPIResponse(Builder builder) {
		this(builder.errNo, builder.errMsg, builder.logId);
		setBuilder(builder);
	}

	public IMAPIResponse(Integer errNo, String errMsg, Long logId) {
		this.errNo = errNo;
		this.errMsg = errMsg;
		this.logId = logId;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof IMAPIResponse)) return false;
		IMAPIResponse o = (IMAPIResponse) other;
		return equals(errNo, o.errNo)
				&& equals(errMsg, o.errMsg)
				&& equals(logId, o.logId);
	}

	@Override
	public int hashCode() {
		// Cached like the request's hash; with errNo = 0 and the other fields null the result is
		// 0*37*37 = 0, so it is recomputed each call.
		int result = hashCode;
		if (result == 0) {
			result = (errNo != null ? errNo.hashCode() : 0);
			result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
			result = result * 37 + (logId != null ? logId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<IMAPIResponse> {

		public Integer errNo;
		public String errMsg;
		public Long logId;

		public Builder() {
			super();
		}

		/**
		 * A null message gives an empty builder.
		 */
		public Builder(IMAPIResponse message) {
			super(message);
			if (message == null) return;
			this.errNo = message.errNo;
			this.errMsg = message.errMsg;
			this.logId = message.logId;
		}

		public Builder errNo(Integer errNo) {
			this.errNo = errNo;
			return this;
		}

		public Builder errMsg(String errMsg) {
			this.errMsg = errMsg;
			return this;
		}

		public Builder logId(Long logId) {
			this.logId = logId;
			return this;
		}

		@Override
		public IMAPIResponse build() {
			// Throws when errNo or logId is unset.
			checkRequiredFields();
			return new IMAPIResponse(this);
		}
	}

}
