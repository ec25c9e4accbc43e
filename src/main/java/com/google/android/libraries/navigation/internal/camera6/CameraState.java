package com.google.android.libraries.navigation.internal.camera6;

/**
 * Pairs a camera position with a timestamp, both fixed at construction.
 */
public final class CameraState {

	public final CameraPosition2 camera;

	public final long timestamp;

	public CameraState(CameraPosition2 camera, long timestamp) {
		this.camera = camera;
		this.timestamp = timestamp;
	}
}
