/*
 * Collects the fields of one stop in public mutable fields and a chained anchor setter, then
 * passes them all to a DeviceCapability constructor in build(). location and source are required;
 * every other field may stay null, hidden defaults to false, and each builder gets its own
 * StopOptions.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.mapstyle.Identifiable;
import com.google.android.libraries.navigation.internal.mapstyle.NavigationRequest;
import com.google.android.libraries.navigation.internal.navstate.DirectionsProto;
import com.google.android.libraries.navigation.internal.routeinfo.RouteInfo;
import com.google.android.libraries.navigation.internal.route.TimeStamp;
import com.google.android.libraries.navigation.internal.model.StopOptions;
import com.google.android.libraries.navigation.internal.model.EventBus2;
import com.google.android.libraries.navigation.internal.telemetry3.TrackedItem;

/**
 * Builder for {@link DeviceCapability} instances.
 */
public final class StopDetailsBuilder {
  public EventBus2 location;

  public TimeStamp source;

  public DirectionsProto.ToggleSettings address;
  public String name;
  public String displayName;
  public String alias;

  public String placeType;

  public Identifiable stopType;

  public RouteInfo extras;

  public boolean hidden = false;

  private NavigationRequest anchor;

  public TrackedItem lookupResult;

  /**
   * Created once per builder, so the same StopOptions reference goes to every instance built from
   * this builder.
   */
  private StopOptions options = new StopOptions();


  public final synchronized StopDetailsBuilder setAnchor(NavigationRequest anchor) {
    this.anchor = anchor;
    return this;
  }

  /**
   * Fails through Checks.checkNotNull if location or source is unset; the two null arguments and
   * the zero byte are always the same.
   */
  public final DeviceCapability build() {
    return new DeviceCapability(Checks.checkNotNull(location),
        Checks.checkNotNull(source), address, name, displayName, alias, placeType, stopType, extras, hidden,
        anchor, lookupResult, null,
        null, options, (byte) 0);
  }
}
