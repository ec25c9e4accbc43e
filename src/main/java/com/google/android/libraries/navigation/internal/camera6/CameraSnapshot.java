/*
 * Immutable record of a saved camera, a validity flag and the save time in clock milliseconds,
 * which restore checks for age.
 */
package com.google.android.libraries.navigation.internal.camera6;

public final class CameraSnapshot {

	public final CameraPosition2 camera;

	public final boolean valid;

	public final long timestamp;

	public CameraSnapshot(CameraPosition2 cameraPosition2, boolean valid, long timestamp) {
		this.camera = cameraPosition2;
		this.valid = valid;
		this.timestamp = timestamp;

	}
}
