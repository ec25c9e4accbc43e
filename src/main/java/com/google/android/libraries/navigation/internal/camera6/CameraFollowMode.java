/*
 * Pairs each follow mode with a tracking camera mode: LOCATION_ONLY maps to TRACKING and
 * LOCATION_AND_BEARING maps to COMPASS.
 */
package com.google.android.libraries.navigation.internal.camera6;

import com.google.android.libraries.navigation.internal.tracking.CameraMode;

public enum CameraFollowMode {

	LOCATION_ONLY(CameraMode.TRACKING),

	LOCATION_AND_BEARING(CameraMode.COMPASS);

	public final CameraMode cameraMode;

	private CameraFollowMode(CameraMode cameraMode) {
		this.cameraMode = cameraMode;
	}

}
