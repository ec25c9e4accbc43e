/*
 * Wraps a GuidanceRunner behind AsyncGuidance. Location updates and id requests move onto the
 * supplied executor, while status fetches run directly on the caller's thread.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceRunner;
import com.google.android.libraries.navigation.internal.guidanceapi.AsyncGuidance;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Forwards guidance requests, running updates and id requests on the given executor.
 */
public final class AsyncGuidanceController implements AsyncGuidance {
  private final ExecutorService executor;
  private final GuidanceRunner guidance;

  public AsyncGuidanceController(ExecutorService executor, GuidanceRunner guidance) {
    this.executor = executor;
    this.guidance = guidance;
  }

  @Override
  public ListenableFuture<Boolean> fetchStatus(Stop stop) {
    // Not submitted to the executor, because the runner already returns a ListenableFuture, so
    // this call runs on the caller's thread.
    return guidance.fetchStatus(stop);
  }

  @Override
  public Future<Boolean> submitUpdate(LocationUpdate2 location) {
    // Any exception from the runner surfaces as an ExecutionException from Future.get, while a
    // shut-down executor makes submit throw RejectedExecutionException instead.
    return executor.submit(() -> guidance.submitUpdate(location));
  }

  @Override
  public Future<Boolean> requestWithId(long id) {
    return executor.submit(() -> guidance.requestWithId(id));
  }
}
