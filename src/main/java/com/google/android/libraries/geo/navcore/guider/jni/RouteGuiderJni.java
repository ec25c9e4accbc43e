/*
 * Wraps a native route guider behind a long handle. The constructor encodes a route, three
 * guidance flags and an optional starting location into byte arrays, and native code turns them
 * into the handle kept in guiderHandle. Each later query or update passes that handle to its
 * matching native method. Location updates and resumed guidance return encoded event bytes, which
 * are parsed back into NavigationSession messages; other byte results are parsed into
 * LocationUpdate or TripGuidanceState. The handle stays in use until deleteGuider or finalize
 * frees it and resets it to zero.
 */
package com.google.android.libraries.geo.navcore.guider.jni;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.b_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.location.telemetry.SensorConfig;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.trip.GuidanceState;
import com.google.android.libraries.navigation.internal.trip.LocationUpdate;
import com.google.android.libraries.navigation.internal.trip.NavigationSession;
import com.google.android.libraries.navigation.internal.trip.TripGuidanceState;

public final class RouteGuiderJni {
  static {
    // The native library must be loaded before nativeInitClass runs, because that call is itself a
    // native method and could not be linked otherwise.
    NativeHelper.ensureLibraryLoaded();
    nativeInitClass();
  }

  /**
   * Opaque handle to the native guider; zero means no guider is held, either never created or
   * already deleted. Methods other than deleteGuider pass it to native code as is.
   */
  private long guiderHandle;

  public RouteGuiderJni(
      Route routeState,
      LocationUpdate2 location,
      boolean guidanceStateActive,
      boolean guidanceStateSimulated,
      double guidanceStateSpeed) {
    // The outer trace scope covers the whole construction, and each nested scope times one
    // encoding step or the native create call on its own.
    try (TraceScope constructorScope = Tracing.begin("RouteGuiderJni")) {
      byte[] tripBytes;
      try (TraceScope ts = Tracing.begin("RouteGuiderJni.serializeTripProto")) {
        tripBytes = GuiderProtoConverter.toRouteProto(routeState).m();
      }

      byte[] paramsBytes;
      try (TraceScope ts = Tracing.begin("RouteGuiderJni.serializeGuiderParamsProto")) {
        GuidanceState.Builder paramsBuilder = GuidanceState.DEFAULT_INSTANCE.o();
        // Each field write copies the message first if it is no longer mutable.
        if (!paramsBuilder.b.y()) {
          paramsBuilder.o();
        }
        GuidanceState activeParams = (GuidanceState) paramsBuilder.b;
        // Each write also sets a bit in bitField0_ (1 for active, 2 for simulated, 4 for speed),
        // so all three fields are marked as set even when the value is false or 0.0.
        activeParams.bitField0_ |= 1;
        activeParams.active_ = guidanceStateActive;
        if (!paramsBuilder.b.y()) {
          paramsBuilder.o();
        }
        GuidanceState simulatedParams = (GuidanceState) paramsBuilder.b;
        simulatedParams.bitField0_ |= 2;
        simulatedParams.simulated_ = guidanceStateSimulated;
        if (!paramsBuilder.b.y()) {
          paramsBuilder.o();
        }
        GuidanceState speedParams = (GuidanceState) paramsBuilder.b;
        speedParams.bitField0_ |= 4;
        speedParams.speed_ = guidanceStateSpeed;
        paramsBytes = paramsBuilder.m().m();
      }

      byte[] locBytes;
      try (TraceScope ts = Tracing.begin("RouteGuiderJni.serializeRouteFromLocationProto")) {
        b_2 locationProto = GuiderProtoConverter.toStatusProto(location);
        // A null status proto is sent as an empty array, so native code always receives a non-null
        // location buffer.
        locBytes = locationProto != null ? locationProto.m() : new byte[0];
      }

      try (TraceScope ts = Tracing.begin("RouteGuiderJni.nativeCreateGuider")) {
        // The handle is assigned only after all three encodings succeed; if any step throws,
        // guiderHandle keeps its default of zero.
        this.guiderHandle = nativeCreateGuider(tripBytes, paramsBytes, locBytes);
      }
    }
  }

  private final native long nativeCreateGuider(byte[] tripBytes, byte[] guiderBytes, byte[] locBytes);

  private static native boolean nativeInitClass();

  @Override
  public final void finalize() {
    // Frees the native guider at collection time if deleteGuider was not called earlier; the zero
    // check there turns this second call into a no-op.
    deleteGuider();
  }

  /**
   * Synchronization plus zeroing the handle after the native delete means repeated or concurrent
   * calls free the native guider at most once.
   */
  public final synchronized void deleteGuider() {
    if (this.guiderHandle != 0) {
      nativeDeleteGuider(this.guiderHandle);
      this.guiderHandle = 0;
    }
  }

  private final native void nativeDeleteGuider(long handle);

  private final native boolean nativeIsViable(long handle);

  public final boolean isViable() {
    return nativeIsViable(this.guiderHandle);
  }

  private final native boolean nativeIsLastLocationGpsAccurate(long handle);

  public final boolean isLastLocationGpsAccurate() {
    return nativeIsLastLocationGpsAccurate(this.guiderHandle);
  }

  public final NavigationSession resumeGuidanceEvents() {
    // The returned buffer is decoded by parseEvents, so a malformed buffer surfaces as
    // IllegalArgumentException.
    return parseEvents(nativeResumeGeneratingGuidanceEvents(this.guiderHandle));
  }

  private final native byte[] nativeResumeGeneratingGuidanceEvents(long guiderHandle);

  public final void pauseGuidanceEvents() {
    nativePauseGeneratingGuidanceEvents(this.guiderHandle);
  }

  private final native void nativePauseGeneratingGuidanceEvents(long handle);

  public final int getLastPassedViapointIndex() {
    return nativeGetLastPassedViapointIndex(this.guiderHandle);
  }

  private final native int nativeGetLastPassedViapointIndex(long handle);

  public final LocationUpdate getCurrentProjection() {
    byte[] projection = nativeGetCurrentProjection(this.guiderHandle);
    // A null buffer from native code is returned as null rather than parsed, so callers must
    // handle a missing projection.
    if (projection == null) {
      return null;
    }
    return parseProjection(projection);
  }

  public final TripGuidanceState buildTripGuidanceState() {
    byte[] encoded = nativeBuildTripGuidanceState(this.guiderHandle);
    // Unlike getCurrentProjection, the buffer is parsed with no null check.
    return parseTripGuidanceState(encoded);
  }

  private final native byte[] nativeBuildTripGuidanceState(long guiderHandle);

  private final native byte[] nativeGetCurrentProjection(long guiderHandle);

  public final boolean isOnRouteWithConfidence(double confidence,
      double maxDiametersFromTrace) {
    // Both thresholds are forwarded unchanged; the on-route decision is made entirely in native
    // code.
    return nativeIsOnRouteWithConfidenceThreshold(this.guiderHandle, confidence,
        maxDiametersFromTrace);
  }

  private final native boolean nativeIsOnRoute(long handle);

  private final native boolean nativeIsOnRouteWithConfidenceThreshold(long handle,
      double confidenceThreshold, double maxDiametersFromTrace);

  public final double getRemainingMetersToNextDestination() {
    return nativeGetRemainingMetersToNextDestination(this.guiderHandle);
  }

  private final native double nativeGetRemainingMetersToNextDestination(long handle);

  public final double getMetersFromStart() {
    return nativeGetMetersFromStart(this.guiderHandle);
  }

  private final native double nativeGetMetersFromStart(long handle);

  public final double getSecondsToNextDestination() {
    return nativeGetSecondsToNextDestination(this.guiderHandle);
  }

  private final native double nativeGetSecondsToNextDestination(long handle);

  public final double getSecondsToFinalDestination() {
    return nativeGetSecondsToFinalDestination(this.guiderHandle);
  }

  private final native double nativeGetSecondsToFinalDestination(long handle);

  public final double getSecondsUntilNextEventRelevance() {
    return nativeGetSecondsUntilNextEventRelevance(this.guiderHandle);
  }

  private final native double nativeGetSecondsUntilNextEventRelevance(long handle);

  public final boolean routeCompletedSuccessfully() {
    return nativeRouteCompletedSuccessfully(this.guiderHandle);
  }

  private final native boolean nativeRouteCompletedSuccessfully(long handle);

  public final boolean hasEverBeenOnRoute() {
    return nativeHasEverBeenOnRoute(this.guiderHandle);
  }

  private final native boolean nativeHasEverBeenOnRoute(long handle);

  public final NavigationSession onLocationChanged(LocationUpdate2 location) {
    // The update is flattened into primitives through the NavLocation getters; the level from
    // getTrafficInfo is encoded with toLegacyProto, or sent as an empty array when absent.
    NavLocation navLoc = NavLocation.fromNavState(location);
    LevelId traffic = navLoc.getTrafficInfo();
    return parseEvents(
        nativeOnLocationChanged2(
            this.guiderHandle,
            navLoc.getAltitude(),
            navLoc.getSpeed(),
            navLoc.getLatitude(),
            navLoc.getBearing(),
            navLoc.getLongitude(),
            navLoc.getAccuracy(),
            navLoc.hasAltitude(),
            traffic == null ? new byte[0] : traffic.toLegacyProto().m(),
            navLoc.isMoving()));
  }

  private final native byte[] nativeOnLocationChanged2(
      long guiderHandle,
      double altitude,
      double speed,
      double latitude,
      double bearing,
      double longitude,
      double accuracy,
      boolean hasBearing,
      byte[] levelBytes,
      boolean moving);

  public final NavigationSession onLocationChanged(SensorConfig serialized, boolean isGpsAccurate) {
    // The sensor configuration is serialized with m() and sent with the accuracy flag; the
    // returned bytes are parsed as events, as in the other overload.
    return parseEvents(nativeOnLocationChanged1(this.guiderHandle, serialized.m(), isGpsAccurate));
  }

  private final native byte[] nativeOnLocationChanged1(long guiderHandle, byte[] serialized, boolean isGpsAccurate);

  public final void updateTrafficData(LaneDetails trafficData) {
    // Non-null data replaces the native traffic data, and the early return keeps it from being
    // cleared right after; a null argument clears it instead.
    if (trafficData != null) {
      nativeUpdateTrafficData(this.guiderHandle, trafficData.m());
      return;
    }
    nativeClearTrafficData(this.guiderHandle);
  }

  private final native void nativeUpdateTrafficData(long handle, byte[] encoded);

  private final native void nativeClearTrafficData(long handle);

  public final int getCurrentStepIndex() {
    return nativeGetCurrentStepIndex(this.guiderHandle);
  }

  private final native int nativeGetCurrentStepIndex(long guiderHandle);

  public final int getStepIndexFromLastUpdate() {
    return nativeGetStepIndexFromLastUpdate(this.guiderHandle);
  }

  private final native int nativeGetStepIndexFromLastUpdate(long handle);

  private static LocationUpdate parseProjection(byte[] encoded) {
    // Each parser takes the registry from ae.a() and parses against the message's default
    // instance; a bj_2 raised while parsing is rethrown wrapped in IllegalArgumentException, so
    // the public methods declare no exception.
    ae registry = ae.a();
    try {
      return ap_2.a(LocationUpdate.DEFAULT_INSTANCE, encoded, registry);
    } catch (bj_2 ex) {
      throw new IllegalArgumentException(ex);
    }
  }

  private static TripGuidanceState parseTripGuidanceState(byte[] encoded) {
    ae registry = ae.a();
    try {
      return ap_2.a(
          TripGuidanceState.DEFAULT_INSTANCE,
          encoded,
          registry);
    } catch (bj_2 ex) {
      throw new IllegalArgumentException(ex);
    }
  }

  /**
   * Shared by resumeGuidanceEvents and both onLocationChanged overloads to decode native event
   * buffers.
   */
  private static NavigationSession parseEvents(byte[] encoded) {
    ae registry = ae.a();
    try {
      return ap_2.a(NavigationSession.DEFAULT_INSTANCE, encoded, registry);
    } catch (bj_2 ex) {
      throw new IllegalArgumentException(ex);
    }
  }
}
