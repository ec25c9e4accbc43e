/*
 * Immutable Wire protobuf message for a point given by two required DOUBLE values, lat and lng.
 * Its Builder's build() fails if either is null, while the public constructor accepts nulls.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocPoint extends Message
{
    public static final Double DEFAULT_LAT = Double.valueOf(0);
    public static final Double DEFAULT_LNG = Double.valueOf(0);

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.DOUBLE)
    public final Double lat;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.DOUBLE)
    public final Double lng;

    public LocPoint(final Double lat, final Double lng)
    {
        this.lat = lat;
        this.lng = lng;
    }

	private LocPoint(Builder builder) {
		this(builder.lat, builder.lng);
		setBuilder(builder);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof LocPoint)) return false;
		LocPoint o1 = (LocPoint)o;
		// Double.equals compares bit patterns, so 0.0 and -0.0 count as different while NaN equals
		// NaN.
		return equals(lat, o1.lat) && equals(lng, o1.lng);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The point (0.0, 0.0) hashes to 0, which the cache treats as not yet computed, so
			// that point rehashes on every call.
			result = lat != null ? lat.hashCode() : 0;
			result = result * 37 + (lng != null ? lng.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LocPoint> {

		public Double lat;
		public Double lng;

		public Builder() {
		}

		/**
		 * Copies lat and lng from an existing point; a null point leaves both unset.
		 */
		public Builder(LocPoint message) {
			super(message);
			if (message == null) return;
			this.lat = message.lat;
			this.lng = message.lng;
		}

		@Override
		public LocPoint build() {
			checkRequiredFields();
			return new LocPoint(this);
		}

		public Builder lat(Double lat) {
			this.lat = lat;
			return this;
		}

		public Builder lng(Double lng) {
			this.lng = lng;
			return this;
		}
	}
}
