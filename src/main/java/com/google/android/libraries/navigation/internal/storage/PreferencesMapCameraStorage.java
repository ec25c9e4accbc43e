/*
 * Persists the last map camera through a preferences-backed store and restores it later. save
 * stamps each position with the clock's current time and a caller-supplied validity flag. restore
 * loads that snapshot and always applies its camera to the builder. It reports RESTORED only when
 * the snapshot is flagged valid and is not older than the allowed age. When nothing is stored,
 * restore applies a region-based default camera and, if an event logger exists, logs that on the
 * executor. clear discards the stored snapshot.
 */
package com.google.android.libraries.navigation.internal.storage;

import com.google.android.libraries.navigation.internal.camera2.LocaleCameraDefaults;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.CameraSnapshot;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.markers.MapCameraStorage;
import com.google.android.libraries.navigation.internal.markers.RestoreResult;
import com.google.android.libraries.navigation.internal.mapstyle.VisualElementIds;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBuilder;
import com.google.android.libraries.navigation.internal.condition.Condition;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class PreferencesMapCameraStorage implements MapCameraStorage {
	/**
	 * Default maximum snapshot age: one hour expressed in seconds, 3600. It applies when the
	 * config gives no usable override.
	 */
	private static final long MAX_AGE_SECONDS;

	private final Executor executor;

	private final PreferencesCameraStorage storage;
	private final Clock clock;
	private final ConfigHolder cameraProvider;
	private final Condition settings;
	private final Provider2<SizeMessage> configProvider;
	private final MapController eventLogger;

	static {
		MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(1);
	}

	public PreferencesMapCameraStorage(Clock clock, ConfigHolder cameraProvider, Condition settings, Provider2<SizeMessage> configProvider, ClientSettings preferences, MapController eventLogger, Executor executor) {
		this.cameraProvider = cameraProvider;
		this.settings = settings;
		this.clock = clock;
		this.configProvider = configProvider;
		this.eventLogger = eventLogger;
		this.executor = executor;
		this.storage = new PreferencesCameraStorage(preferences);
	}

	/**
	 * Wraps the log call in a trace section, mirroring try-with-resources. On failure the section
	 * is still closed, and any error from close is attached as suppressed before the original
	 * throwable is rethrown.
	 */
	private final void logDefaultCamera() {
		TraceScope scope = Tracing.beginSection("PreferencesMapCameraStorage.logUe3DefaultCameraPosition");

		try {
			this.eventLogger.log(new RequestLogParamsBuilder().setRequestType(VisualElementIds.groupBigC).build());
		} catch (Throwable throwable) {
			if (scope != null)
				try {
					scope.close();
				} catch (Throwable throwable1) {
					ThrowableSuppressor.addSuppressed(throwable, throwable1);
				}
			throw throwable;
		}

		if (scope != null) {
			scope.close();
		}
	}

	@Override
	public final int restore(CameraPositionBuilder builder) {
		CameraSnapshot cameraSnapshot = storage.load();
		boolean expired;
		String str;

		if (cameraSnapshot != null) {
			// The stored camera is applied even when the result turns out stale, so the builder
			// receives the last position either way.
			builder.setCamera(cameraSnapshot.camera);
			// configProvider may be null, and then only the one-hour default limit can apply.
			expired = isCacheExpired(this.settings, configProvider != null ? configProvider.get() : null, clock.currentTimeMillis(), cameraSnapshot.timestamp);
			if (expired)
				return RestoreResult.RESTORED_STALE;
			// A snapshot saved with the invalid flag counts as stale even when it is recent.
			if (!cameraSnapshot.valid)
				return RestoreResult.RESTORED_STALE;
			return RestoreResult.RESTORED;
		}

		// Logging is handed to the executor so restore does not wait on it. Without an event
		// logger it is skipped.
		if (eventLogger != null)
			executor.execute(this::logDefaultCamera);
		// Without a config holder, a null region code is passed on to LocaleCameraDefaults as it
		// is.
		str = cameraProvider != null ? cameraProvider.getRegionCode() : null;
		builder.setCamera(LocaleCameraDefaults.cameraForRegion(str));
		return RestoreResult.DEFAULT_CAMERA;
	}

	@Override
	public final void clear() {
		storage.clear();
	}

	@Override
	public final void save(CameraPosition2 pos, boolean flag) {
		CameraSnapshot cameraSnapshot = new CameraSnapshot(pos, flag, this.clock.currentTimeMillis());

		this.storage.save(cameraSnapshot);
	}

	/**
	 * Expiry applies only when the settings condition exists and is satisfied; otherwise a
	 * snapshot never expires.
	 */
	private static boolean isCacheExpired(Condition settings, SizeMessage config, long now, long timestamp) {
		if (settings == null || !settings.isSatisfied())
			return false;

		long maxAge = MAX_AGE_SECONDS;
		// The config overrides the limit only when bit 0x8 of width is set and depth is
		// non-negative, and depth is then compared as seconds. For example, width 0x8 with depth
		// 600 gives a ten-minute limit.
		if (config != null && (config.width & 0x8) != 0 && config.depth >= 0)
			maxAge = config.depth;

		// Milliseconds truncate to seconds, so a difference of 3,600,500 ms becomes 3600 s, which
		// reaches the default limit and expires. A timestamp in the future gives a negative age,
		// which is never at or above a limit, because every limit here is zero or more.
		long ageSeconds = TimeUnit.MILLISECONDS.toSeconds(now - timestamp);

		return ageSeconds >= maxAge;
	}
}
