/*
 * Immutable Wire protobuf message carrying phone, token, broadcastId, an assignment type, a list
 * of sub-order ids, coordinates and an is_fastcar flag, built through its nested Builder. build()
 * checks the three REQUIRED fields, then the private constructor copies the builder's values,
 * storing the list as an immutable copy so later builder edits do not reach the message. Equality
 * covers all eight fields, and hashCode is cached after the first non-zero result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DriverGrabOrderReq extends Message {

	public static final String DEFAULT_PHONE = "";
	public static final String DEFAULT_TOKEN = "";
	public static final Integer DEFAULT_ASSIGNTYPE = 0;
	public static final String DEFAULT_BROADCASTID = "";
	/**
	 * DEFAULT_LAT aliases DEFAULT_LNG (0.0) and DEFAULT_IS_FASTCAR aliases DEFAULT_ASSIGNTYPE (0);
	 * the constructor does not apply these defaults, so unset fields stay null.
	 */
	public static final List<String> DEFAULT_SUBORDERID = Collections.emptyList();
	public static final Double DEFAULT_LNG = 0.0d;
	public static final Double DEFAULT_LAT = DEFAULT_LNG;
	public static final Integer DEFAULT_IS_FASTCAR = DEFAULT_ASSIGNTYPE;

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String phone;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String token;

	@ProtoField(tag = 3, type = INT32)
	public final Integer assignType;

	@ProtoField(tag = 4, type = STRING, label = REQUIRED)
	public final String broadcastId;

	/**
	 * REPEATED: every element is written as its own tag-5 entry, and the order of the list is
	 * kept.
	 */
	@ProtoField(tag = 5, type = STRING, label = REPEATED)
	public final List<String> subOrderId;

	/**
	 * Optional DOUBLE coordinates, null when not set on the builder.
	 */
	@ProtoField(tag = 6, type = DOUBLE)
	public final Double lng;

	@ProtoField(tag = 7, type = DOUBLE)
	public final Double lat;

	@ProtoField(tag = 8, type = INT32)
	public final Integer is_fastcar;

	private DriverGrabOrderReq(Builder builder) {
		this(builder.phone, builder.token, builder.assignType, builder.broadcastId, builder.subOrderId, builder.lng, builder.lat, builder.is_fastcar);
		setBuilder(builder);
	}

	/**
	 * Public constructor skips the required-field check, so phone, token or broadcastId may be
	 * null here.
	 */
	public DriverGrabOrderReq(String phone, String token, Integer assignType, String broadcastId, List<String> subOrderId, Double lng, Double lat, Integer is_fastcar) {
		this.phone = phone;
		this.token = token;
		this.assignType = assignType;
		this.broadcastId = broadcastId;
		// The immutable copy keeps the message unchangeable even if the caller keeps and edits the
		// list passed in.
		this.subOrderId = immutableCopyOf(subOrderId);
		this.lng = lng;
		this.lat = lat;
		this.is_fastcar = is_fastcar;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof DriverGrabOrderReq))
			return false;
		DriverGrabOrderReq o = (DriverGrabOrderReq) other;
		return equals(phone, o.phone) && equals(token, o.token) && equals(assignType, o.assignType) && equals(broadcastId, o.broadcastId) && equals(subOrderId, o.subOrderId) && equals(lng, o.lng) && equals(lat, o.lat) && equals(is_fastcar, o.is_fastcar);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = phone != null ? phone.hashCode() : 0;
			result = result * 37 + (token != null ? token.hashCode() : 0);
			result = result * 37 + (assignType != null ? assignType.hashCode() : 0);
			result = result * 37 + (broadcastId != null ? broadcastId.hashCode() : 0);
			// A null list contributes 1, the same value an empty List hashes to, so an unset list
			// and an empty one give the same hash.
			result = result * 37 + (subOrderId != null ? subOrderId.hashCode() : 1);
			result = result * 37 + (lng != null ? lng.hashCode() : 0);
			result = result * 37 + (lat != null ? lat.hashCode() : 0);
			result = result * 37 + (is_fastcar != null ? is_fastcar.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DriverGrabOrderReq> {

		public String phone;
		public String token;
		public Integer assignType;
		public String broadcastId;
		public List<String> subOrderId;
		public Double lng;
		public Double lat;
		public Integer is_fastcar;

		public Builder() {
		}

		public Builder(DriverGrabOrderReq message) {
			super(message);
			if (message == null)
				return;
			this.phone = message.phone;
			this.token = message.token;
			this.assignType = message.assignType;
			this.broadcastId = message.broadcastId;
			// copyOf gives the builder its own list, because the message's list is immutable and
			// must not be edited through the builder.
			this.subOrderId = copyOf(message.subOrderId);
			this.lng = message.lng;
			this.lat = message.lat;
			this.is_fastcar = message.is_fastcar;
		}

		public Builder phone(String phone) {
			this.phone = phone;
			return this;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}

		public Builder assignType(Integer assignType) {
			this.assignType = assignType;
			return this;
		}

		public Builder broadcastId(String broadcastId) {
			this.broadcastId = broadcastId;
			return this;
		}

		public Builder subOrderId(List<String> subOrderId) {
			// checkForNulls rejects a list containing a null element; the list itself is copied
			// later, in the constructor.
			this.subOrderId = checkForNulls(subOrderId);
			return this;
		}

		public Builder lng(Double lng) {
			this.lng = lng;
			return this;
		}

		public Builder lat(Double lat) {
			this.lat = lat;
			return this;
		}

		public Builder is_fastcar(Integer is_fastcar) {
			this.is_fastcar = is_fastcar;
			return this;
		}

		@Override
		public DriverGrabOrderReq build() {
			// Throws while phone, token or broadcastId is null.
			checkRequiredFields();
			return new DriverGrabOrderReq(this);
		}
	}
}
