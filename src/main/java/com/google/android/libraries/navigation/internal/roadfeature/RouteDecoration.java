/*
 * Read-only view of one decoration laid along a route: where it starts and how far it runs in
 * meters, its category and layer, three legend styles, an optional zoom threshold, optional text
 * and an instance id. StyledPolylineCallout implements it, and StyledPolylineCalloutBuilder builds
 * that class.
 */
package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;

public abstract class RouteDecoration {
  public abstract int lengthMeters();

  public abstract int startOffsetMeters();

  public abstract DecorationType decorationCategory();

  public abstract DecorationLayer useCase();

  public abstract SerializableIdentifiable veType();

  public abstract Envelope decorationType();

  public abstract LegendStyle iconStyle();

  public abstract LegendStyle layoutStyle();

  public abstract LegendStyle titleStyle();

  /**
   * Boxed so that it can be null; the shown implementation treats null as a value of its own in
   * equals and hashCode.
   */
  public abstract Integer minZoomLevel();

  public abstract String title();

  public abstract String accessibilityLabel();

  public abstract String decorationInstanceId();
}
