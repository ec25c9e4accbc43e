package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.futures.ResultCallback;
import com.google.android.libraries.navigation.internal.futures.SettableFuture;
import com.google.android.libraries.navigation.internal.location.ExpiryChecker;
import com.google.android.libraries.navigation.internal.location.Location2;
import com.google.android.libraries.navigation.internal.location.LocationEvent;
import com.google.android.libraries.navigation.internal.location.LocationInfo2;
import com.google.android.libraries.navigation.internal.location.LocationUpdate;
import com.google.android.libraries.navigation.internal.location.Status2;
import com.google.android.libraries.navigation.internal.location.StatusEvent;
import com.google.android.libraries.navigation.internal.params.Result2;
import com.google.android.libraries.navigation.internal.params.ResultSupplier;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provider for the "X-Geo" parameter. It contains the latest location, its status and the location
 * info received from the event bus.
 */
public final class GeoHeaderProvider2 implements ResultSupplier<List<LocationInfo2>> {

  private final Clock source;
  /**
   * Guards registerOnce() so the event-bus subscribers are registered at most once per instance,
   * even under concurrent calls.
   */
  private final AtomicBoolean subscribed = new AtomicBoolean(false);
  private final EventBus2 bus;

  /**
   * Guarded by this; read under the lock in collectInfos() and getLocation().
   */
  private Location2 lastLocation;

  private volatile LocationInfo2 cachedInfo;
  private volatile Status2 sessionState;
  // When non-null, always added to the built parameter.
  private final LocationInfo2 fixedInfo;
  /**
   * Shared by all callers waiting for a location; cleared under the lock once a location update
   * can complete it.
   */
  private SettableFuture<Result2<List<LocationInfo2>>> pendingFuture;

  /**
   * Constructs a {@link GeoHeaderProvider2} that builds its parameter from the latest location.
   *
   * @param source The clock used to check whether the location has expired.
   * @param bus The event bus delivering the location events.
   */
  public GeoHeaderProvider2(Clock source, EventBus2 bus) {
    this.source = source;
    this.bus = bus;
    this.fixedInfo = null;
  }

  /**
   * Constructs a {@link GeoHeaderProvider2} sharing {@code other}'s clock and event bus that always
   * includes {@code fixedInfo}.
   */
  public GeoHeaderProvider2(GeoHeaderProvider2 other, LocationInfo2 fixedInfo) {
    this.source = other.source;
    this.bus = other.bus;
    this.fixedInfo = fixedInfo;
  }

  private static void addIfPresent(List<LocationInfo2> list, LocationInfo2 info) {
    if (info != null) {
      list.add(info);
    }
  }

  /**
   * The location is copied under the lock; the other fields are volatile or final. The order is
   * location, status, info, fixed info, and nulls are skipped, so the list holds 0 to 4 entries.
   */
  private List<LocationInfo2> collectInfos() {
    Location2 locCopy;
    synchronized (this) {
      locCopy = lastLocation;
    }
    List<LocationInfo2> list = new ArrayList<>(4);
    addIfPresent(list, locCopy);
    addIfPresent(list, sessionState);
    addIfPresent(list, cachedInfo);
    addIfPresent(list, fixedInfo);
    return list;
  }

  /**
   * Only acts on a provider that has subscribed and carries a fixed info; it then unregisters it
   * from the bus.
   */
  final void republish() {
    if (subscribed.get()) {
      if (fixedInfo != null) {
        bus.unregister(this);
      }
    }
  }

  /**
   * getAndSet makes the first caller alone perform the registration; later callers see true and
   * return.
   */
  private void registerOnce() {
    if (!subscribed.getAndSet(true)) {
      GeoHeaderSubscriber.register(bus, this);
    }
  }

  final synchronized Location2 getLocation() {
    return lastLocation;
  }

  /**
   * Called when a new {@link LocationUpdate} is available.
   *
   * <p>Stores the new location and completes the pending future if a parameter can be built.
   */
  final void onLocationUpdate(LocationUpdate update) {
    Result2<List<LocationInfo2>> next;
    ResultCallback prev = null;
    synchronized (this) {
      lastLocation = update.getLocation();
      next = pendingResult();
      if (next != null) {
        prev = pendingFuture;
        pendingFuture = null;
      }
    }
    // Null when no caller was waiting or no parameter could be built yet; the pending future then
    // stays for a later update.
    if (prev != null) {
      prev.set(next);
    }
  }

  final void onInfoEvent(LocationEvent locationEvent) {
    cachedInfo = locationEvent.getInfo();
  }

  final void onStatusEvent(StatusEvent statusEvent) {
    sessionState = statusEvent.getStatus();
  }

  /**
   * A location counts only if present and not expired against the clock with zero extra allowance.
   */
  private boolean hasLocation() {
    final Location2 locCopy = lastLocation;
    return locCopy != null && !ExpiryChecker.isExpired(locCopy, source, 0L);
  }

  /**
   * Returns a completed future of the parameter if the location has not expired, otherwise a future
   * that is completed by the next location update.
   */
  @Override
  public ListenableFuture<Result2<List<LocationInfo2>>> get() {
    // Registering first makes sure location events start arriving before a caller may wait on the
    // future.
    registerOnce();
    Result2<List<LocationInfo2>> result2;
    synchronized (this) {
      result2 = pendingResult();
      if (result2 != null) {
        return FutureUtils.immediateFuture(result2);
      }
      // Concurrent waiters share one pending future; each gets a view whose cancellation does not
      // cancel it for the others.
      if (pendingFuture != null) {
        return FutureUtils.nonCancellationPropagating(pendingFuture);
      }
      pendingFuture = new SettableFuture<>();
      return FutureUtils.nonCancellationPropagating(pendingFuture);
    }
  }

  /**
   * Returns null when there is no fresh location, which callers treat as not ready.
   */
  private Result2<List<LocationInfo2>> pendingResult() {
    if (hasLocation()) {
      return buildResult();
    }
    return null;
  }

  /**
   * Returns null only when no info at all is present; otherwise the list is sent under the "X-Geo"
   * key.
   */
  public Result2<List<LocationInfo2>> buildResult() {
    registerOnce();
    List<LocationInfo2> list = collectInfos();
    if (list.isEmpty()) {
      return null;
    } else {
      return Result2.of("X-Geo", list);
    }
  }
}
