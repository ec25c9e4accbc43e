/*
 * Converts between the camera controller's proto messages and the navigation camera types.
 * toCameraPosition maps a Position proto to a CameraPosition2 only when the presence bits it needs
 * are all set. buildCameraSettings builds the SegmentList settings proto from nav state by writing
 * two flags directly into the builder's instance and then adding the segments.
 */
package com.google.android.libraries.geo.navcore.ui.camera.jni;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.camera.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.ScreenOffset;
import com.google.android.libraries.navigation.internal.aec.Position;
import com.google.android.libraries.navigation.internal.aec.SegmentList;
import com.google.android.libraries.navigation.internal.flags.ControllerFlags;
import com.google.android.libraries.navigation.internal.navstate.NavStateData;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

public final class CameraStateConverter {

	/**
	 * The seven masks 1 through 64 together form 127. A bitField0 of 127 converts, while 63, which
	 * lacks the 64 bit, returns absent.
	 */
	public static Optional<CameraPosition2> toCameraPosition(Position position) {
		boolean complete;
		// Only convert when all seven fields of the position are present.
		if ((position.bitField0 & 1) != 0 && (position.bitField0 & 2) != 0 && (position.bitField0 & 4) != 0
				&& (position.bitField0 & 8) != 0 && (position.bitField0 & 16) != 0
				&& (position.bitField0 & 32) != 0 && (position.bitField0 & 64) != 0) {
			complete = true;
		} else {
			complete = false;
		}

		Optional<CameraPosition2> result;
		if (!complete) {
			result = (Optional<CameraPosition2>) (Optional) Absent.INSTANCE;
		} else {
			// Each source field is narrowed by a cast. The target point takes timestampMillis and
			// durationMillis as ints and the remaining fields become floats, so values outside the
			// int range or precision beyond float are not kept.
			CameraPositionBuilder builder = CameraPosition2.builder()
					.setTarget(new IntPoint3((int) position.timestampMillis, (int) position.durationMillis));
			builder.latitude = (float) position.latitude;
			builder.longitude = (float) position.longitude;
			builder.altitude = (float) position.altitude;
			builder.screenOffset = new ScreenOffset((float) position.speed, (float) position.bearing);
			return Optional.of(builder.build());
		}

		return result;
	}

	public static SegmentList buildCameraSettings(NavStateData navStateData, ControllerFlags controllerFlags){
		// The builder's instance is written directly, so each write is preceded by the isMutable
		// check and copyOnWriteInternal. This makes the write land in the builder's own copy and
		// not in a shared immutable message.
		SegmentList.Builder builder = (SegmentList.Builder) SegmentList.DEFAULT_INSTANCE.newBuilderForType();
		boolean flag = navStateData.open;
		GeneratedMessageLite<?, ?> instance = builder.instance;
		if (!(instance).isMutable()) {
			builder.copyOnWriteInternal();
		}

		SegmentList settings = (SegmentList)builder.instance;
		// Sets presence bit 256 along with isClosed, which is the negation of open: open true
		// stores isClosed false.
		settings.bitField0 |= 256;
		settings.isClosed = flag ^ true;
		flag = navStateData.valid;
		instance = builder.instance;
		if (!instance.isMutable()) {
			builder.copyOnWriteInternal();
		}

		settings = (SegmentList)builder.instance;
		// Presence bit 4096 marks isValid as set. The segments are appended after both flags, and
		// build returns the finished message.
		settings.bitField0 |= 4096;
		settings.isValid = flag;
		return (SegmentList) builder.addAllSegments(navStateData.segments).build();
	}

}
