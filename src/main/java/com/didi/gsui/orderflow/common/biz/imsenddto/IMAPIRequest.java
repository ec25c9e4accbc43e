/*
 * Wire protobuf message for the outer IM API request. Its ten tagged fields carry the operation
 * type, tokens, device and user ids, app version and the nested IMBody. product, body and oraToken
 * are REQUIRED, and the rest may be null. The Builder is filled by chained setters; build() checks
 * the required fields and then copies all of them into final fields through the private
 * constructor. equals compares all ten fields, and hashCode folds them with multiplier 37 and
 * caches the result.
 */
package com.didi.gsui.orderflow.common.biz.imsenddto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IMAPIRequest extends Message {

	/**
	 * Neither the builder nor the constructors read these DEFAULT_ constants, so a field left
	 * unset stays null.
	 */
	public static final Integer DEFAULT_OPTYPE = 0;
	public static final String DEFAULT_IMTOKEN = "";
	public static final String DEFAULT_DEVICEID = "";
	public static final Long DEFAULT_UID = 0L;
	public static final Integer DEFAULT_PRODUCT = 0;
	public static final String DEFAULT_APPVERSION = "";
	public static final String DEFAULT_DATAVERSION = "";
	public static final String DEFAULT_SOURCE = "";
	public static final String DEFAULT_ORATOKEN = "";

	/**
	 * Tag numbers identify fields on the wire; changing one breaks compatibility with peers that
	 * encode or decode this message.
	 */
	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer opType;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String imToken;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String deviceId;

	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long uid;

	@ProtoField(tag = 5, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer product;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public final String appVersion;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public final String dataVersion;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public final String source;

	/**
	 * Has no type attribute because the field is the nested message type IMBody.
	 */
	@ProtoField(tag = 9, label = Label.REQUIRED)
	public final IMBody body;

	@ProtoField(tag = 10, type = Datatype.STRING, label = Label.REQUIRED)
	public final String oraToken;

	private IMAPIRequest(Builder builder) {
		this(builder.opType, builder.imToken, builder.deviceId, builder.uid, builder.product, builder.appVersion, builder.dataVersion, builder.source, builder.body, builder.oraToken);
		setBuilder(builder);
	}

	/**
	 * Takes fields in tag order and skips the required-field check, so nulls pass through.
	 */
	public IMAPIRequest(Integer opType, String imToken, String deviceId, Long uid, Integer product, String appVersion, String dataVersion, String source, IMBody body, String oraToken) {
		this.opType = opType;
		this.imToken = imToken;
		this.deviceId = deviceId;
		this.uid = uid;
		this.product = product;
		this.appVersion = appVersion;
		this.dataVersion = dataVersion;
		this.source = source;
		this.body = body;
		this.oraToken = oraToken;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof IMAPIRequest)) return false;
		IMAPIRequest o = (IMAPIRequest) other;
		return equals(opType, o.opType)
				&& equals(imToken, o.imToken)
				&& equals(deviceId, o.deviceId)
				&& equals(uid, o.uid)
				&& equals(product, o.product)
				&& equals(appVersion, o.appVersion)
				&& equals(dataVersion, o.dataVersion)
				&& equals(source, o.source)
				&& equals(body, o.body)
				&& equals(oraToken, o.oraToken);
	}

	@Override
	public int hashCode() {
		// Folds fields in tag order; with only product = 1 set, the result is 1 after product,
		// then 37, 1369, 50653, 1874161 and 69343957 after the last four fields. Long strings can
		// wrap int silently, and a total of 0 is recomputed each call.
		int result = hashCode;
		if (result == 0) {
			result = (opType != null ? opType.hashCode() : 0);
			result = result * 37 + (imToken != null ? imToken.hashCode() : 0);
			result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
			result = result * 37 + (uid != null ? uid.hashCode() : 0);
			result = result * 37 + (product != null ? product.hashCode() : 0);
			result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
			result = result * 37 + (dataVersion != null ? dataVersion.hashCode() : 0);
			result = result * 37 + (source != null ? source.hashCode() : 0);
			result = result * 37 + (body != null ? body.hashCode() : 0);
			result = result * 37 + (oraToken != null ? oraToken.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<IMAPIRequest> {

		public Integer opType;
		public String imToken;
		public String deviceId;
		public Long uid;
		public Integer product;
		public String appVersion;
		public String dataVersion;
		public String source;
		public IMBody body;
		public String oraToken;

		public Builder() {
			super();
		}

		/**
		 * A null message gives an empty builder; otherwise all ten fields are copied, body by
		 * reference.
		 */
		public Builder(IMAPIRequest message) {
			super(message);
			if (message == null) return;
			this.opType = message.opType;
			this.imToken = message.imToken;
			this.deviceId = message.deviceId;
			this.uid = message.uid;
			this.product = message.product;
			this.appVersion = message.appVersion;
			this.dataVersion = message.dataVersion;
			this.source = message.source;
			this.body = message.body;
			this.oraToken = message.oraToken;
		}

		public Builder opType(Integer opType) {
			this.opType = opType;
			return this;
		}

		public Builder imToken(String imToken) {
			this.imToken = imToken;
			return this;
		}

		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		public Builder uid(Long uid) {
			this.uid = uid;
			return this;
		}

		public Builder product(Integer product) {
			this.product = product;
			return this;
		}

		public Builder appVersion(String appVersion) {
			this.appVersion = appVersion;
			return this;
		}

		public Builder dataVersion(String dataVersion) {
			this.dataVersion = dataVersion;
			return this;
		}

		public Builder source(String source) {
			this.source = source;
			return this;
		}

		public Builder body(IMBody body) {
			this.body = body;
			return this;
		}

		public Builder oraToken(String oraToken) {
			this.oraToken = oraToken;
			return this;
		}

		@Override
		public IMAPIRequest build() {
			// Throws when product, body or oraToken is unset.
			checkRequiredFields();
			return new IMAPIRequest(this);
		}
	}

}
