package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.guidance2.RerouteRequest;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;

/** Prompt offering the user a better route. */
public class BetterRouteEvent extends AbstractNavEvent implements RouteInfo {

  /** The reroute decision this event was created from. */
  public final RerouteRequest.RerouteDecision decision;

  /**
   * The origin is the route passed at construction, independent of the route list.
   */
  @Override
  public final Route getOrigin() {
    return route;
  }

  @Override
  public final Route getDestination() {
    return routeList.getSelectedRoute();
  }

  /** The resulting alternate route list */
  public final RouteList routeList;

  public final Route route;

  @Override
  public final RouteList getRoute() {
    return routeList;
  }

  /** The time the prompt expires. */
  private final long expiry;

  /** The alert spec of the decision's details, or the default instance if either is unset. */
  private final AlertSettings.AlertSpec alertSpec;

  /**
   * The decision must be non-null; its details and alert spec may each be null and fall back to
   * defaults.
   */
  public BetterRouteEvent(
    RerouteRequest.RerouteDecision decision, RouteList routeList, Route route, long expiry) {
    this.decision = decision;
    this.routeList = routeList;
    this.route = route;
    this.expiry = expiry;
    // Resolves the alert spec once so getAlertConfig never returns null.
    AlertSettings settings = decision.details;
    if (settings == null) {
      settings = AlertSettings.DEFAULT_INSTANCE;
    }
    AlertSettings.AlertSpec spec = settings.alertSpec;
    this.alertSpec =
      (spec == null) ? AlertSettings.AlertSpec.DEFAULT_INSTANCE : spec;
  }

  @Override
  public final long getExpiry() {
    return expiry;
  }

  @Override
  public final PromptKind getEventType() {
    return PromptKind.BETTER_ROUTE;
  }

  @Override
  public final AlertSettings.AlertSpec getAlertConfig() {
    return alertSpec;
  }

  /**
   * A better-route offer is non-interruptive, dismissable and not persistent.
   */
  @Override
  public final boolean isInterruptive() {
    return false;
  }

  @Override
  public final boolean isDismissable() {
    return true;
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }
}
