/*
 * Wraps a native camera controller behind a lazily created handle and turns its serialized answers
 * into optional camera positions. The constructor reads the nav state once, derives camera
 * settings from it through CameraStateConverter, and defers the native create call until the
 * handle is first read. Both public queries pass the handle to a native method, parse the returned
 * bytes as a Position proto, and convert that with CameraStateConverter.toCameraPosition. release
 * deletes the native object and swaps the handle for a constant zero, so that a second release,
 * whether explicit or from finalize, does nothing.
 */
package com.google.android.libraries.geo.navcore.ui.camera.jni;

import com.google.android.apps.gmm.jni.util.NativeCallException;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.camera.CameraPosition2;
import com.google.android.libraries.navigation.internal.aec.Ping;
import com.google.android.libraries.navigation.internal.aec.Position;
import com.google.android.libraries.navigation.internal.aec.SegmentList;
import com.google.android.libraries.navigation.internal.flags.ControllerFlags;
import com.google.android.libraries.navigation.internal.logging.GmmLogger;
import com.google.android.libraries.navigation.internal.navstate.NavStateData;
import com.google.android.libraries.navigation.internal.protobuf.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.provider.DataProvider;

import java.util.HashMap;

public final class CameraControllerJni {

	/**
	 * Memoized supplier of the native controller pointer. A value of zero means there is no live
	 * controller, and release replaces the supplier so that every later read yields zero.
	 */
	private Supplier<Long> cameraHandle;

	public CameraControllerJni(
			Ping ping,
			DataProvider<AudioController> dataProvider,
			ControllerFlags controllerFlags) {

		new HashMap<>();
		// The nav state is read only once, here. The settings and protos sent at creation come
		// from this snapshot, although they are serialized only when the handle is first read.
		NavStateData navstatedata = dataProvider.get().getNavStateData();
		SegmentList segmentList = CameraStateConverter.buildCameraSettings(navstatedata, controllerFlags);

		// The native controller is created lazily on first access of the handle.
		this.cameraHandle = Suppliers.memoize(() ->
				nativeCreateCameraController(
						segmentList.toByteArray(),
						ping.toByteArray(),
						navstatedata.toByteArray(),
						controllerFlags.isEnabled()));
	}

	/**
	 * A null native answer parses as the default Position, which yields an absent result unless
	 * all seven presence bits of that default are set. No NativeCallException handling happens
	 * here, so whatever the native call throws reaches the caller.
	 */
	public final Optional<CameraPosition2> getCameraPosition(long time) {
		return CameraStateConverter.toCameraPosition(
				parseCameraPosition(this.nativeGetCameraPosition(this.cameraHandle.get().longValue(), time)));
	}

	/**
	 * Releases the native controller when the object is collected without an explicit release
	 * call. Because release zeroes the handle, the native object is deleted only once even if both
	 * run.
	 */
	@Override
	protected final void finalize() {
		this.release();
	}

	/**
	 * Synchronized so that concurrent callers cannot both see the same nonzero handle and delete
	 * it twice. If the handle was never read, the get call here first creates the native
	 * controller, which is then deleted right away.
	 */
	public final synchronized void release() {
		long handle = this.cameraHandle.get().longValue();
		if (handle != 0L) {
			this.nativeDeleteCameraController(handle);
			// Replacing the memoized supplier, rather than only the value, makes later reads
			// return zero instead of triggering a fresh native create.
			this.cameraHandle = Suppliers.ofInstance(Long.valueOf(0L));
		}
	}

	/**
	 * A NativeCallException is logged and mapped to an absent result. An IllegalArgumentException
	 * from unparsable bytes is not caught and still propagates.
	 */
	public final Optional<CameraPosition2> getCurrentGoalPosition() {
		Optional<CameraPosition2> position2;
		try {
			byte[] nativeResponse =
					this.nativeGetCurrentGoalCameraPosition(this.cameraHandle.get().longValue());
			position2 = CameraStateConverter.toCameraPosition(parseCameraPosition(nativeResponse));
		} catch (NativeCallException e) {
			logControllerError(e);
			return (Optional<CameraPosition2>) (Optional) Absent.INSTANCE;
		}

		return position2;
	}

	/**
	 * Null input maps to the default instance instead of failing, and bytes that are not a valid
	 * Position are rethrown as IllegalArgumentException. With the empty registry, no extensions
	 * are parsed.
	 */
	private static Position parseCameraPosition(byte[] byteArr) {
		Position position;
		if (byteArr == null) {
			position = Position.DEFAULT_INSTANCE;
		} else {
			ExtensionRegistryLite registry;
			try {
				registry = ExtensionRegistryLite.getEmptyRegistry();
				position = GeneratedMessageLite.parseFrom(Position.DEFAULT_INSTANCE, byteArr, registry);
			} catch (InvalidProtocolBufferException e) {
				throw new IllegalArgumentException(e);
			}
		}

		return position;
	}

	/**
	 * Falls back to a fixed text when the exception has no message, so the log line always has a
	 * value for its %s slot.
	 */
	private static void logControllerError(NativeCallException exceptionController) {
		String exceptionString;
		if (exceptionController.getMessage() == null) {
			exceptionString = "Exception message not found.";
		} else {
			exceptionString = exceptionController.getMessage();
		}

		GmmLogger.error(
				exceptionController, "CameraControllerJni: Get error status from c++ camera controller: %s", exceptionString);
	}

	private final native byte[] nativeUpdateNavGuidanceStateAndLocation(long nativePtr, long time, byte[] guidanceState, byte[] location, byte[] route, boolean enabled);

	private final native byte[] nativeUpdateCameraState(long nativePtr, long time, byte[] cameraState, byte[] viewport, byte[] mapState, byte[] options);

	private final native byte[] nativeUpdateNavigationCameraState(long nativePtr, long time, byte[] navigationState, byte[] guidanceState, byte[] location, byte[] mapContainerData, byte[] overrides);

	private final native byte[] nativeUpdateMapContainerData(long nativePtr, long time, byte[] mapContainerData);

	private final native void nativeStartRecordingCameraApiTrack(long nativePtr, int recordingMode);

	private final native byte[] nativeUpdateCameraOverrides(long nativePtr, long time, byte[] overrides, long overrideTime);

	private final native void nativeDeleteCameraController(long nativePtr);

	/**
	 * Returns the pointer that every other native method takes as nativePtr; release treats zero
	 * as meaning no controller.
	 */
	private final native long nativeCreateCameraController(byte[] cameraSettings, byte[] pingProto, byte[] navStateProto, boolean enabled);

	private final native byte[] nativeGetCameraPosition(long nativePtr, long time);

	private final native void nativeClearTrip(long nativePtr, long tripId);

	private final native byte[] nativeGetGoalCameraPosition(long nativePtr, byte[] cameraState, byte[] navigationState, byte[] mapContainerData, byte[] overrides);

	private final native void nativeCacheTrip(long nativePtr, byte[] trip);

	private final native byte[] nativeGetCurrentGoalCameraPosition(long nativePtr);

	private final native boolean nativeGetCameraAnimationState(long nativePtr, long time);

	private final native byte[] nativeStopRecordingCameraApiTrack(long nativePtr);

	private static native boolean nativeInitClass();
}
