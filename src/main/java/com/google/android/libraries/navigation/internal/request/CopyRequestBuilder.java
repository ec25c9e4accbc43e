/*
 * Produces a route request that copies a template request, writing this builder's start time back
 * over the copied timestamp when the template carries navigation settings. The base populate runs
 * first only for its side effects, because everything it writes to the request is then discarded.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.NavSettings;

/**
 * A request builder which is based on an existing routing request.
 *
 * <p>The template's timing fields are replaced with this builder's times.
 */
public final class CopyRequestBuilder extends HawaiiYawHandler {
  private final RouteRequest template;

  public CopyRequestBuilder(RouteRequest template, long startTime, long endTime) {
    super(startTime, endTime);
    this.template = template;
  }

  @Override
  final synchronized void populate(RouteRequest.Builder builder) {
    super.populate(builder);
    // Discard everything set so far and start again from the template.
    if (builder.defaultInstance.isMutable()) {
      throw new IllegalArgumentException("Default instance must be immutable.");
    }
    // Replacing the instance drops what the base populate wrote, but the base's consumed flag
    // stays set, so the check in build still passes.
    builder.instance = builder.defaultInstance.newMutableInstance();
    builder.mergeFrom(template);
    // Only when the template has its navigation settings bit (0x80) are the timestamp and the
    // settings timing rewritten; otherwise the template's own values stand.
    if ((template.bitField0 & 0x80) != 0) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      RouteRequest request = (RouteRequest) builder.instance;
      request.bitField0 |= 1;
      request.timestamp = startTime;
      NavSettings vehicleInfo = template.vehicleInfo;
      NavSettings.NavSettingsBuilder navSettingsBuilder =
          NavSettings.DEFAULT_INSTANCE.createBuilder(
              vehicleInfo == null ? NavSettings.DEFAULT_INSTANCE : vehicleInfo);
      // Difference of the two times: for example, a start of 5000 and an end of 2000 give 3000.
      long timestampMs = startTime - endTime;
      if (!navSettingsBuilder.instance.isMutable()) {
        navSettingsBuilder.copyOnWrite();
      }
      NavSettings settings = (NavSettings) navSettingsBuilder.instance;
      settings.bitField0 |= 0x40;
      settings.timestampMs = timestampMs;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      request = (RouteRequest) builder.instance;
      request.vehicleInfo = navSettingsBuilder.build();
      request.bitField0 |= 0x80;
    }
  }
}
