/*
 * Traffic report prompt built from alert settings and a route list. The constructor turns the
 * settings' timeout into an absolute expiry in milliseconds. getAlertConfig and isSilent read the
 * settings on each call and fall back to defaults when fields are unset. The prompt is neither
 * interruptive, dismissable nor persistent.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;

import java.util.concurrent.TimeUnit;

/** Traffic report prompt on a route list that expires after the alert timeout. */
public class RoutePrompt extends AbstractNavEvent implements RouteInfo {

  public final AlertSettings alertSettings;

  private final RouteList routeList;

  @Override
  public final Route getDestination() {
    // With an empty route list this returns null instead of asking for a selected route.
    if (routeList.hasRoutes()) {
      return routeList.getSelectedRoute();
    }
    return null;
  }

  @Override
  public final AlertSettings.AlertSpec getAlertConfig() {
    AlertSettings.AlertSpec spec = alertSettings.alertSpec;
    return spec == null ? AlertSettings.AlertSpec.DEFAULT_INSTANCE : spec;
  }

  @Override
  public final boolean isSilent() {
    // A volume number that forNumber can't map becomes ALERT_UNKNOWN and counts as not silent;
    // only AUDIO_ONLY makes the prompt silent.
    AlertSettings.AlertMode mode = AlertSettings.AlertMode.forNumber(
      alertSettings.volume);
    if (mode == null) {
      mode = AlertSettings.AlertMode.ALERT_UNKNOWN;
    }
    return mode == AlertSettings.AlertMode.AUDIO_ONLY;
  }

  /** The time this prompt started, in milliseconds */
  public final long startTime;

  /** The expiration time, in milliseconds */
  private final long expiry;

  public RoutePrompt(
    AlertSettings alertSettings, RouteList routeList, long startTime) {
    this.alertSettings = alertSettings;
    this.routeList = routeList;
    this.startTime = startTime;
    // alertSettings must not be null, because it is dereferenced here.
    AlertSettings.AlertTimeout timeout = alertSettings.timeout;
    if (timeout == null) {
      timeout = AlertSettings.AlertTimeout.DEFAULT_INSTANCE;
    }
    // Example: a startTime of 10000 with a 30-second timeout gives an expiry of 40000.
    this.expiry = startTime + TimeUnit.SECONDS.toMillis(timeout.seconds);
  }

  @Override
  public final long getExpiry() {
    return expiry;
  }

  @Override
  public final PromptKind getEventType() {
    return PromptKind.TRAFFIC_REPORT;
  }

  @Override
  public final boolean isInterruptive() {
    return false;
  }

  @Override
  public final boolean isDismissable() {
    return false;
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }

  @Override
  public final Route getOrigin() {
    // This prompt never has an origin route.
    return null;
  }

  @Override
  public final RouteList getRoute() {
    return routeList;
  }
}
