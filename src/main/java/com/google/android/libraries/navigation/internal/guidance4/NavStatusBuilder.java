/*
 * Turns navigation progress into a NetworkStatus protobuf and returns only the fields that differ
 * from the snapshot built on the previous call. buildStatus first fills a full snapshot.
 * Connectivity, remainingDistance, statusMessage and etaSeconds come from the Route when one is
 * given and from ProgressSource otherwise, speed, heading and accuracy come from the snapped
 * Origin or else from ProgressSource, and duration and traffic delay come from Counters. It then
 * compares that snapshot field by field with lastStatus, copies each differing field into a second
 * builder, stores the snapshot as the new lastStatus and returns the delta, so each call's output
 * depends on the call before it.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.navevents.NetworkStatus;
import com.google.android.libraries.navigation.internal.routing7.RouteStepUtils;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;

/**
 * Builds {@link NetworkStatus} messages that hold only the fields changed since the previous
 * call.
 */
final class NavStatusBuilder {
  /**
   * Supplies the units that scale route and location values in the non-null route and snapped
   * branches.
   */
  private final RouteConfig config;
  /**
   * Fallback source when no route or snapped origin is given; its isActive result also decides
   * whether buildStatus does anything.
   */
  private final ProgressSource progress;
  /**
   * Read on every active call for durationSeconds and trafficDelaySeconds.
   */
  private final Counters counters;

  /**
   * Full snapshot from the previous active call, which the next delta is computed against. It is
   * null until the first active call, so that call reports every field. Writing this field from
   * outside changes what the next call treats as unchanged.
   */
  public NetworkStatus lastStatus;

  NavStatusBuilder(RouteConfig config, ProgressSource progress, Counters counters) {
    this.config = config;
    this.progress = progress;
    this.counters = counters;
  }

  /**
   * Maps by ordinal, not by constant. Ordinals 0, 1 and 2 become ONLINE, REROUTING_OFFLINE and
   * OFFLINE, and any other ordinal falls through to UNKNOWN, so reordering or inserting constants
   * in Route.RouteStatus changes this mapping.
   */
  private static NetworkStatus.Connectivity toProtoState(Route.RouteStatus status) {
    switch (status.ordinal()) {
      case 0:
        return NetworkStatus.Connectivity.ONLINE;

      case 1:
        return NetworkStatus.Connectivity.REROUTING_OFFLINE;

      case 2:
        return NetworkStatus.Connectivity.OFFLINE;
    }

    return NetworkStatus.Connectivity.UNKNOWN;
  }

  /**
   * Returns null in two cases: progress is inactive, which leaves lastStatus untouched, or nothing
   * differs from lastStatus. Otherwise the result holds only the changed fields, each with its bit
   * set in stepIndex. The route and snapped arguments may each be null, and they decide which
   * source fills which fields.
   */
  final NetworkStatus buildStatus(final Route route, final Origin snapped) {
    if (!this.progress.isActive()) {
      return null;
    }

    final NetworkStatus defaultInstance = NetworkStatus.DEFAULT_INSTANCE;
    // Snapshot builder that holds every field for this call and becomes lastStatus at the end.
    final NetworkStatus.Builder currentBuilder = (NetworkStatus.Builder) defaultInstance.newBuilder();
    final int durationSeconds = this.counters.durationSeconds;
    // A protobuf-lite builder may wrap an immutable instance, and copyOnWrite gives it a private
    // mutable copy before a direct field write. The same check comes before every write below.
    if (!currentBuilder.instance.isMutable()) {
      currentBuilder.copyOnWrite();
    }
    final NetworkStatus networkStatus = (NetworkStatus) currentBuilder.instance;
    final NetworkStatus networkStatus2 = networkStatus;
    // Each field write ORs its own bit into stepIndex: 0x1 connectivity in distanceMeters, 0x2
    // durationSeconds, 0x4 trafficDelay, 0x8 etaSeconds, 0x10 remainingDistance, 0x20 speed, 0x40
    // heading, 0x80 accuracy and 0x100 statusMessage.
    networkStatus2.stepIndex |= 0x2;
    networkStatus2.durationSeconds = durationSeconds;
    final int trafficDelaySeconds = this.counters.trafficDelaySeconds;
    if (!networkStatus.isMutable()) {
      currentBuilder.copyOnWrite();
    }
    final NetworkStatus networkStatus3 = (NetworkStatus) currentBuilder.instance;
    networkStatus3.stepIndex |= 0x4;
    networkStatus3.trafficDelay = trafficDelaySeconds;
    // Without a route, these four fields come from ProgressSource. The else branch fills the same
    // four fields and bits from the route instead.
    if (route == null) {
      final NetworkStatus.Connectivity proto = toProtoState(this.progress.getStatus());
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus4 = (NetworkStatus) currentBuilder.instance;
      // distanceMeters carries the Connectivity enum's number, which is read back as a
      // Connectivity when the delta is built.
      networkStatus4.distanceMeters = proto.number;
      networkStatus4.stepIndex |= 0x1;
      final int distanceMeters = this.progress.getRemainingDistance();
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus5 = (NetworkStatus) currentBuilder.instance;
      networkStatus5.stepIndex |= 0x10;
      networkStatus5.remainingDistance = distanceMeters;
      final String rerouteReason = this.progress.getStatusMessage();
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus6 = (NetworkStatus) currentBuilder.instance;
      // getClass throws NullPointerException on a null message, so a null status message ends the
      // call before lastStatus is updated.
      rerouteReason.getClass();
      networkStatus6.stepIndex |= 0x100;
      networkStatus6.statusMessage = rerouteReason;
      final int secondsToNextStep = this.progress.getEtaSeconds();
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus7 = (NetworkStatus) currentBuilder.instance;
      networkStatus7.stepIndex |= 0x8;
      networkStatus7.etaSeconds = secondsToNextStep;
    } else {
      // With a route, remainingDistance takes route.stepNumber, statusMessage takes route.stepId,
      // and etaSeconds takes route.nextStepDistance scaled by config.units.
      final NetworkStatus.Connectivity proto = toProtoState(route.status);
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus4 = (NetworkStatus) currentBuilder.instance;
      networkStatus4.distanceMeters = proto.number;
      networkStatus4.stepIndex |= 0x1;
      final int stepNumber = route.stepNumber;
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus5 = (NetworkStatus) currentBuilder.instance;
      networkStatus5.stepIndex |= 0x10;
      networkStatus5.remainingDistance = stepNumber;
      final String currentStepId = route.stepId;
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus6 = (NetworkStatus) currentBuilder.instance;
      // A null stepId fails here with NullPointerException.
      currentStepId.getClass();
      networkStatus6.stepIndex |= 0x100;
      networkStatus6.statusMessage = currentStepId;
      final int metersToNextStep = RouteStepUtils.scaleRouteValue(this.config.units, route.nextStepDistance);
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus7 = (NetworkStatus) currentBuilder.instance;
      networkStatus7.stepIndex |= 0x8;
      networkStatus7.etaSeconds = metersToNextStep;
    }
    // Without a snapped origin, speed, heading and accuracy all come from ProgressSource.
    if (snapped == null) {
      final int metersPerSecond = this.progress.getSpeed();
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus4 = (NetworkStatus) currentBuilder.instance;
      networkStatus4.stepIndex |= 0x20;
      networkStatus4.speed = metersPerSecond;
      final int degrees = this.progress.getHeading();
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus5 = (NetworkStatus) currentBuilder.instance;
      networkStatus5.stepIndex |= 0x40;
      networkStatus5.heading = degrees;
      final int metersAccuracy = this.progress.getAccuracy();
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus6 = (NetworkStatus) currentBuilder.instance;
      networkStatus6.stepIndex |= 0x80;
      networkStatus6.accuracy = metersAccuracy;
    } else {
      // Snapped speed is scaled by config.units before it is stored.
      final int metersPerSecond = RouteStepUtils.scaleLocationValue(this.config.units, snapped.speed);
      if (!currentBuilder.instance.isMutable()) {
        currentBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus4 = (NetworkStatus) currentBuilder.instance;
      networkStatus4.stepIndex |= 0x20;
      networkStatus4.speed = metersPerSecond;
      final RouteStep match = snapped.step;
      // Heading takes the matched step's bearing and accuracy takes the snapped accuracy only when
      // a step was matched. Otherwise both are set to -1, still with bits 0x40 and 0x80, so
      // gaining or losing a match shows up as a change.
      if (match != null) {
        final int degrees2 = match.bearing;
        if (!currentBuilder.instance.isMutable()) {
          currentBuilder.copyOnWrite();
        }
        final NetworkStatus networkStatus5 = (NetworkStatus) currentBuilder.instance;
        networkStatus5.stepIndex |= 0x40;
        networkStatus5.heading = degrees2;
        final int metersAccuracy = snapped.accuracy;
        if (!currentBuilder.instance.isMutable()) {
          currentBuilder.copyOnWrite();
        }
        final NetworkStatus networkStatus6 = (NetworkStatus) currentBuilder.instance;
        networkStatus6.stepIndex |= 0x80;
        networkStatus6.accuracy = metersAccuracy;
      } else {
        if (!currentBuilder.instance.isMutable()) {
          currentBuilder.copyOnWrite();
        }
        final NetworkStatus networkStatus5 = (NetworkStatus) currentBuilder.instance;
        networkStatus5.stepIndex |= 0x40;
        networkStatus5.heading = -1;
        if (!currentBuilder.instance.isMutable()) {
          currentBuilder.copyOnWrite();
        }
        final NetworkStatus networkStatus6 = (NetworkStatus) currentBuilder.instance;
        networkStatus6.stepIndex |= 0x80;
        networkStatus6.accuracy = -1;
      }
    }
    // Delta builder that starts empty and receives only the fields whose value differs from
    // lastStatus, or every field when lastStatus is null.
    final NetworkStatus.Builder deltaBuilder = (NetworkStatus.Builder) defaultInstance.newBuilder();
    final NetworkStatus status = this.lastStatus;
    boolean connectivityChanged = true;
    if (status != null) {
      // Connectivity is compared as enum values, and an unrecognised number counts as UNKNOWN, so
      // two different unrecognised numbers are treated as unchanged.
      final NetworkStatus.Connectivity current = NetworkStatus.Connectivity.fromNumber(((NetworkStatus) currentBuilder.instance).distanceMeters);
      final NetworkStatus.Connectivity previous = NetworkStatus.Connectivity.fromNumber(status.distanceMeters);
      connectivityChanged = (current == null ? NetworkStatus.Connectivity.UNKNOWN : current) != (previous == null ? NetworkStatus.Connectivity.UNKNOWN : previous);
    }
    if (connectivityChanged) {
      NetworkStatus.Connectivity distanceMeters2 = NetworkStatus.Connectivity.fromNumber(((NetworkStatus) currentBuilder.instance).distanceMeters);
      if (distanceMeters2 == null) {
        distanceMeters2 = NetworkStatus.Connectivity.UNKNOWN;
      }
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus8 = (NetworkStatus) deltaBuilder.instance;
      networkStatus8.distanceMeters = distanceMeters2.number;
      networkStatus8.stepIndex |= 0x1;
    }
    // Every remaining field follows the same pattern: it is copied when there is no previous
    // snapshot or when its value differs. Example: previous speed 10 and current speed 12, with
    // everything else equal, gives a delta holding only speed 12 with bit 0x20.
    if (status == null || ((NetworkStatus) currentBuilder.instance).durationSeconds != ((NetworkStatus) status).durationSeconds) {
      final int durationSeconds2 = ((NetworkStatus) currentBuilder.instance).durationSeconds;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus9 = (NetworkStatus) deltaBuilder.instance;
      networkStatus9.stepIndex |= 0x2;
      networkStatus9.durationSeconds = durationSeconds2;
    }
    if (status == null || ((NetworkStatus) currentBuilder.instance).trafficDelay != ((NetworkStatus) status).trafficDelay) {
      final int trafficDelaySeconds2 = ((NetworkStatus) currentBuilder.instance).trafficDelay;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus10 = (NetworkStatus) deltaBuilder.instance;
      networkStatus10.stepIndex |= 0x4;
      networkStatus10.trafficDelay = trafficDelaySeconds2;
    }
    if (status == null || ((NetworkStatus) currentBuilder.instance).etaSeconds != ((NetworkStatus) status).etaSeconds) {
      final int metersToNextStep2 = ((NetworkStatus) currentBuilder.instance).etaSeconds;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus11 = (NetworkStatus) deltaBuilder.instance;
      networkStatus11.stepIndex |= 0x8;
      networkStatus11.etaSeconds = metersToNextStep2;
    }
    if (status == null || ((NetworkStatus) currentBuilder.instance).remainingDistance != ((NetworkStatus) status).remainingDistance) {
      final int remainingDistance2 = ((NetworkStatus) currentBuilder.instance).remainingDistance;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus12 = (NetworkStatus) deltaBuilder.instance;
      networkStatus12.stepIndex |= 0x10;
      networkStatus12.remainingDistance = remainingDistance2;
    }
    // Strings are compared with equals. The snapshot's statusMessage cannot be null here, because
    // both branches above would have thrown on null.
    if (status == null || !((NetworkStatus) currentBuilder.instance).statusMessage.equals(status.statusMessage)) {
      final String statusMessage = ((NetworkStatus) currentBuilder.instance).statusMessage;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus13 = (NetworkStatus) deltaBuilder.instance;
      statusMessage.getClass();
      networkStatus13.stepIndex |= 0x100;
      networkStatus13.statusMessage = statusMessage;
    }
    if (status == null || ((NetworkStatus) currentBuilder.instance).speed != ((NetworkStatus) status).speed) {
      final int speed = ((NetworkStatus) currentBuilder.instance).speed;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus14 = (NetworkStatus) deltaBuilder.instance;
      networkStatus14.stepIndex |= 0x20;
      networkStatus14.speed = speed;
    }
    if (status == null || ((NetworkStatus) currentBuilder.instance).heading != ((NetworkStatus) status).heading) {
      final int heading = ((NetworkStatus) currentBuilder.instance).heading;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus15 = (NetworkStatus) deltaBuilder.instance;
      networkStatus15.stepIndex |= 0x40;
      networkStatus15.heading = heading;
    }
    if (status == null || ((NetworkStatus) currentBuilder.instance).accuracy != ((NetworkStatus) status).accuracy) {
      final int accuracy = ((NetworkStatus) currentBuilder.instance).accuracy;
      if (!deltaBuilder.instance.isMutable()) {
        deltaBuilder.copyOnWrite();
      }
      final NetworkStatus networkStatus16 = (NetworkStatus) deltaBuilder.instance;
      networkStatus16.stepIndex |= 0x80;
      networkStatus16.accuracy = accuracy;
    }
    // The full snapshot is stored rather than the delta, so the next call compares against current
    // values even for fields left out of this result.
    this.lastStatus = (NetworkStatus) currentBuilder.build();
    final NetworkStatus networkStatus17 = (NetworkStatus) deltaBuilder.build();
    final NetworkStatus networkStatus18 = networkStatus17;
    // A delta with no fields copied equals the default instance, so a call with no changes returns
    // null. The first active call never returns null here, because every field is copied and
    // marked.
    if (networkStatus18.equals(defaultInstance)) {
      return null;
    }
    return networkStatus18;
  }
}
