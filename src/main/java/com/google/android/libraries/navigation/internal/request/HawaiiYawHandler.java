/*
 * Holds the common parts of a route request (a start and end time, plus an optional message, tag,
 * flag and limit) and turns them into a RouteRequest on each call to build. build makes a fresh
 * builder and calls populate, which subclasses override and must chain back to this version; the
 * consumed flag proves that the chain reached here. The setters and getters share the object's
 * lock with build, so a build sees one consistent set of values.
 */
package com.google.android.libraries.navigation.internal.request;

import androidx.annotation.CallSuper;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.IntPair;
import com.google.android.libraries.navigation.internal.actions.RecoveryStepList;

/**
 * Base builder for route requests.
 *
 * <p>This code is thread-safe.
 */
public class HawaiiYawHandler {
  public final long startTime;
  public final long endTime;
  private ParkingSessionDetails message;
  private String tag;
  private boolean flagged;
  private Integer limit;

  /** Set by {@link #populate} so that {@link #build} can verify the super chain was called. */
  private boolean consumed = false;

  /**
   * Uses the one time for both start and end.
   */
  public HawaiiYawHandler(long endTime) {
    this(endTime, endTime);
  }

  public HawaiiYawHandler(long startTime, long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  private synchronized HawaiiYawHandler setLimit(int round) {
    this.limit = round;
    return this;
  }

  /**
   * Sets the limit only if none is set yet: ensureValue(5) followed by ensureValue(9) leaves the
   * limit at 5.
   */
  public final synchronized HawaiiYawHandler ensureValue(int round) {
    if (this.limit == null) {
      return setLimit(round);
    }

    return this;
  }

  public final synchronized RouteRequest build() {
    RouteRequest.Builder routeRequestBuilder = RouteRequest.DEFAULT_INSTANCE.createBuilder();
    populate(routeRequestBuilder);
    Checks.checkState(consumed);
    // Cleared again so that the next build must reach the base populate afresh; a subclass that
    // skips super.populate fails the check instead of returning a half-filled request.
    consumed = false;
    return routeRequestBuilder.build();
  }

  public final synchronized void enableFlag() {
    this.flagged = true;
  }

  /**
   * Returns a builder seeded through mergeFrom with the stored message, or an empty default
   * builder when none is stored. Callers can change it, and the stored message stays as it was
   * until they assign a built result back.
   */
  protected final synchronized ParkingSessionDetails.ParkingSessionDetailsBuilder getMessageBuilder() {
    if (message != null) {
      ParkingSessionDetails.ParkingSessionDetailsBuilder parkingSessionDetailsBuilder =
          (ParkingSessionDetails.ParkingSessionDetailsBuilder)
              ((ProtoMessage.Builder) message.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null))
                  .mergeFrom(message);
      return parkingSessionDetailsBuilder;
    }
    return ParkingSessionDetails.DEFAULT_INSTANCE.createBuilder();
  }

  @CallSuper
  synchronized void populate(RouteRequest.Builder builder) {
    consumed = true;
    // Every write to a builder's instance is preceded by this mutability check, so copyOnWrite
    // gives the builder a writable instance before fields and presence bits are set.
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    RouteRequest request = (RouteRequest) builder.instance;
    request.bitField0 |= 1;
    request.timestamp = startTime;
    ParkingSessionDetails parkingSessionDetails = message;
    if (parkingSessionDetails != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      request = (RouteRequest) builder.instance;
      request.origin = parkingSessionDetails;
      request.bitField0 |= 4;
    }
    String str = tag;
    if (str != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      request = (RouteRequest) builder.instance;
      request.bitField0 |= 2;
      request.label = str;
    }
    if (flagged) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      request = (RouteRequest) builder.instance;
      request.bitField0 |= 0x20;
      request.enabled = true;
    }
    // The limit becomes the minorCode of a new IntPair, which is set as the request's locationInfo
    // with bit 0x40; with no limit the field is left unset.
    Integer num = limit;
    if (num != null) {
      IntPair.Builder intPairBuilder = IntPair.DEFAULT_INSTANCE.createBuilder();
      int value = num;
      if (!intPairBuilder.instance.isMutable()) {
        intPairBuilder.copyOnWrite();
      }
      IntPair intPair = (IntPair) intPairBuilder.instance;
      intPair.bitField0 |= 1;
      intPair.minorCode = value;
      IntPair locationInfo = intPairBuilder.build();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      request = (RouteRequest) builder.instance;
      request.locationInfo = locationInfo;
      request.bitField0 |= 0x40;
    }
  }

  public final synchronized void setTag(String str) {
    this.tag = str;
  }

  @Deprecated
  public final synchronized void setMessage(ParkingSessionDetails streetViewPanoDetails) {
    this.message = streetViewPanoDetails;
  }

  /**
   * A null manifest changes nothing; otherwise the stored message is rebuilt with the manifest as
   * its config, keeping any fields it already had.
   */
  public final synchronized void setMetadata(RecoveryStepList manifest) {
    if (manifest != null) {
      ParkingSessionDetails.ParkingSessionDetailsBuilder parkingSessionDetailsBuilder =
          getMessageBuilder();
      if (!parkingSessionDetailsBuilder.instance.isMutable()) {
        parkingSessionDetailsBuilder.copyOnWrite();
      }
      ParkingSessionDetails details = (ParkingSessionDetails) parkingSessionDetailsBuilder.instance;
      details.config = manifest;
      details.bitField0 |= 0x400000;
      message = parkingSessionDetailsBuilder.build();
    }
  }

  public final synchronized ParkingSessionDetails getMessage() {
    return this.message;
  }

  /** Returns the tag associated with this request. */
  public final synchronized String getTag() {
    return this.tag;
  }

  /** Returns false unless overridden. */
  public boolean isCacheable() {
    return false;
  }
}
