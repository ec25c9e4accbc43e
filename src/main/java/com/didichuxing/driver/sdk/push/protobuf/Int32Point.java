/*
 * Immutable Wire protobuf message for a point given by two required signed INT32 values, lat and
 * lng; build() rejects a null in either.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Int32Point extends Message
{
    public static final Integer DEFAULT_LAT = Integer.valueOf(0);
    public static final Integer DEFAULT_LNG = Integer.valueOf(0);

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer lat;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer lng;

    /**
     * The public constructor does no required-field check, so it can create a point with null
     * coordinates that build() would refuse.
     */
    public Int32Point(final Integer lat, final Integer lng)
    {
        this.lat = lat;
        this.lng = lng;
    }

	private Int32Point(Builder builder) {
		this(builder.lat, builder.lng);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Int32Point)) return false;
		Int32Point o1 = (Int32Point)o;
		return equals(lat, o1.lat) && equals(lng, o1.lng);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = lat != null ? lat.hashCode() : 0;
			// For lat=1 and lng=2 the hash is 1*37+2 = 39; lat=0 and lng=0 hash to 0, which is
			// never cached and so is recomputed on each call.
			result = result * 37 + (lng != null ? lng.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<Int32Point> {

		public Integer lat;
		public Integer lng;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing point; a null point leaves both coordinates unset.
		 */
		public Builder(Int32Point message) {
			super(message);
			if (message == null) return;
			this.lat = message.lat;
			this.lng = message.lng;
		}

		@Override
		public Int32Point build() {
			checkRequiredFields();
			return new Int32Point(this);
		}

		public Builder lat(Integer lat) {
			this.lat = lat;
			return this;
		}

		public Builder lng(Integer lng) {
			this.lng = lng;
			return this;
		}
	}
}
