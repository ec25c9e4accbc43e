/*
 * Holds a camera pose relative to a followed subject: zoom, tilt, a bearing offset, look-ahead
 * timing, the follow mode and an identifier. toCameraUpdate turns it into an absolute
 * CameraPosition2 by placing it on a given target. In bearing-following mode it also adds the
 * subject's heading to the stored bearing. Equality compares the identifier and follow mode by
 * reference and the angles by exact float comparison. Instances come from CameraPosition3Builder
 * through the package-private constructor.
 */
package com.google.android.libraries.navigation.internal.camera6;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.MoreObjects;

import java.util.Arrays;

public final class CameraPosition3 {
	public final CameraIdentifier cameraId;

	private final float zoom;

	private final float tilt;

	private final float bearing;

	/**
	 * Timing info passed through unchanged to the built CameraPosition2.
	 */
	private final TimingInfo lookAhead;
	/**
	 * Decides whether toCameraUpdate adds the followed heading to the stored bearing.
	 */
	public final CameraFollowMode relativeTo;

	private CameraPosition3(CameraIdentifier cameraIdentifier, float f, float f2, float f3, TimingInfo timingInfo, CameraFollowMode cameraFollowMode) {
		this.cameraId = cameraIdentifier;
		this.zoom = f;
		this.tilt = f2;
		this.bearing = f3;
		this.lookAhead = timingInfo;
		this.relativeTo = cameraFollowMode;
	}

	/**
	 * With bearing 30, LOCATION_AND_BEARING and f = 90, the result has bearing 120. With
	 * LOCATION_ONLY it stays 30 and f is ignored. The sum is not wrapped into 0 to 360 here.
	 */
	public final CameraPosition2 toCameraUpdate(LatLng2 latLng, float f) {
		float f2 = this.bearing;
		float f3;
		f3 = f2;
		if (this.relativeTo == CameraFollowMode.LOCATION_AND_BEARING)
			f3 = f2 + f;

		CameraPositionBuilder builder = CameraPosition2.builder().setTarget(latLng);
		builder.zoom = this.zoom;
		builder.tilt = this.tilt;
		builder.bearing = f3;
		builder.lookAhead = this.lookAhead;

		return builder.build();
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof CameraPosition3)) {
			return false;
		}

		CameraPosition3 other = (CameraPosition3) object;

		// lookAhead must be non-null here because equals is called on it directly.
		if ((this.cameraId == other.cameraId) &&
				(this.zoom == other.zoom) &&
				(this.tilt == other.tilt) &&
				(this.bearing == other.bearing) &&
				(this.lookAhead.equals(other.lookAhead)) &&
				(this.relativeTo == other.relativeTo)) {
			return true;
		}

		return false;
	}

	public final int hashCode() {
		// Combines the same six fields in declaration order. Arrays.hashCode accepts null
		// elements.
		Object[] array = { this.cameraId, Float.valueOf(this.zoom), Float.valueOf(this.tilt), Float.valueOf(this.bearing), this.lookAhead, this.relativeTo };

		return Arrays.hashCode(array);
	}

	public final String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

		helper.add("id", this.cameraId);
		helper.add("zoom", this.zoom);
		helper.add("tilt", this.tilt);
		helper.add("bearing", this.bearing);
		helper.add("lookAhead", this.lookAhead);
		helper.add("relativeTo", this.relativeTo);

		return helper.toString();
	}

	public static CameraPosition3Builder builder() {
		return new CameraPosition3Builder();
	}

	// Package-private entry point used by the builder; the trailing byte only distinguishes the signature.
	CameraPosition3(CameraIdentifier cameraIdentifier, float f, float f2, float f3, TimingInfo timingInfo, CameraFollowMode cameraFollowMode, byte unused) {
		this(cameraIdentifier, f, f2, f3, timingInfo, cameraFollowMode);
	}
}
