/*
 * Immutable value class behind RouteDecoration that holds thirteen fields and hands each back
 * unchanged through its accessor. Instances come from StyledPolylineCalloutBuilder.build(), which
 * calls the package-private constructor that takes a byte. That constructor forwards to the
 * private one. Equality compares through the RouteDecoration accessors, so any RouteDecoration
 * with matching values counts as equal. hashCode mixes exactly the fields that equals compares.
 */
package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;

/**
 * Five reference fields are required non-null (decorationInstanceId, the three LegendStyle fields
 * and useCase). The builder enforces this, and equals and hashCode rely on it when they
 * dereference those fields without a check.
 */
final class StyledPolylineCallout extends RouteDecoration {
  private final int startOffsetMeters;
  private final int lengthMeters;
  private final String decorationInstanceId;
  private final LegendStyle layoutStyle;
  private final LegendStyle iconStyle;
  private final LegendStyle titleStyle;
  private final DecorationLayer useCase;
  private final Integer minZoomLevel;
  private final String title;
  private final String accessibilityLabel;
  private final SerializableIdentifiable veType;
  private final DecorationType decorationCategory;
  private final Envelope decorationType;

  /**
   * Stores the arguments as given, with no checks of its own. Non-null guarantees come from the
   * builder that calls the byte overload.
   */
  private StyledPolylineCallout(
      int startOffsetMeters,
      int lengthMeters,
      String decorationInstanceId,
      LegendStyle layoutStyle,
      LegendStyle iconStyle,
      LegendStyle titleStyle,
      DecorationLayer useCase,
      Integer minZoomLevel,
      String title,
      String accessibilityLabel,
      SerializableIdentifiable veType,
      DecorationType decorationCategory,
      Envelope decorationType) {
    this.startOffsetMeters = startOffsetMeters;
    this.lengthMeters = lengthMeters;
    this.decorationInstanceId = decorationInstanceId;
    this.layoutStyle = layoutStyle;
    this.iconStyle = iconStyle;
    this.titleStyle = titleStyle;
    this.useCase = useCase;
    this.minZoomLevel = minZoomLevel;
    this.title = title;
    this.accessibilityLabel = accessibilityLabel;
    this.veType = veType;
    this.decorationCategory = decorationCategory;
    this.decorationType = decorationType;
  }

  @Override
  public final int lengthMeters() {
    return lengthMeters;
  }

  @Override
  public final int startOffsetMeters() {
    return startOffsetMeters;
  }

  @Override
  public final DecorationType decorationCategory() {
    return decorationCategory;
  }

  @Override
  public final DecorationLayer useCase() {
    return useCase;
  }

  @Override
  public final SerializableIdentifiable veType() {
    return veType;
  }

  @Override
  public final Envelope decorationType() {
    return decorationType;
  }

  @Override
  public final LegendStyle iconStyle() {
    return iconStyle;
  }

  @Override
  public final LegendStyle layoutStyle() {
    return layoutStyle;
  }

  @Override
  public final LegendStyle titleStyle() {
    return titleStyle;
  }

  @Override
  public final Integer minZoomLevel() {
    return minZoomLevel;
  }

  @Override
  public final String accessibilityLabel() {
    return accessibilityLabel;
  }

  @Override
  public final String decorationInstanceId() {
    return decorationInstanceId;
  }

  @Override
  public final String title() {
    return title;
  }

  /**
   * Prints all thirteen fields in declaration order, with null shown as "null" for the optional
   * ones.
   */
  @Override
  public final String toString() {
    return "StyledPolylineCallout{startOffsetMeters="
        + startOffsetMeters
        + ", lengthMeters="
        + lengthMeters
        + ", decorationInstanceId="
        + decorationInstanceId
        + ", layoutStyle="
        + layoutStyle
        + ", iconStyle="
        + iconStyle
        + ", titleStyle="
        + titleStyle
        + ", useCase="
        + useCase
        + ", minZoomLevel="
        + minZoomLevel
        + ", title="
        + title
        + ", accessibilityLabel="
        + accessibilityLabel
        + ", veType="
        + veType
        + ", decorationCategory="
        + decorationCategory
        + ", decorationType="
        + decorationType
        + "}";
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Accepts any RouteDecoration, not only this class, and reads the other side only through its
    // public accessors.
    if (object instanceof RouteDecoration) {
      RouteDecoration that = (RouteDecoration) object;
      // Compares the two ints by value and the five required fields with a plain equals call. The
      // six optional fields use a null-aware test, so null equals only null.
      return startOffsetMeters == that.startOffsetMeters()
          && lengthMeters == that.lengthMeters()
          && decorationInstanceId.equals(that.decorationInstanceId())
          && layoutStyle.equals(that.layoutStyle())
          && iconStyle.equals(that.iconStyle())
          && titleStyle.equals(that.titleStyle())
          && useCase.equals(that.useCase())
          && (minZoomLevel == null
              ? that.minZoomLevel() == null
              : minZoomLevel.equals(that.minZoomLevel()))
          && (title == null ? that.title() == null : title.equals(that.title()))
          && (accessibilityLabel == null
              ? that.accessibilityLabel() == null
              : accessibilityLabel.equals(that.accessibilityLabel()))
          && (veType == null ? that.veType() == null : veType.equals(that.veType()))
          && (decorationCategory == null
              ? that.decorationCategory() == null
              : decorationCategory.equals(that.decorationCategory()))
          && (decorationType == null
              ? that.decorationType() == null
              : decorationType.equals(that.decorationType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds with startOffsetMeters ^ 1000003 (for an offset of 0 that is 1000003). For each later
    // field it multiplies the running value by 1000003 and XORs in that field's hash, letting int
    // overflow wrap. A null optional field contributes 0. Any field added to equals must be folded
    // in here in the same way.
    return ((((((((((((startOffsetMeters ^ 1000003) * 1000003 ^ lengthMeters) * 1000003
        ^ decorationInstanceId.hashCode()) * 1000003
        ^ layoutStyle.hashCode()) * 1000003
        ^ iconStyle.hashCode()) * 1000003
        ^ titleStyle.hashCode()) * 1000003
        ^ useCase.hashCode()) * 1000003
        ^ (minZoomLevel == null ? 0 : minZoomLevel.hashCode())) * 1000003
        ^ (title == null ? 0 : title.hashCode())) * 1000003
        ^ (accessibilityLabel == null ? 0 : accessibilityLabel.hashCode())) * 1000003
        ^ (veType == null ? 0 : veType.hashCode())) * 1000003
        ^ (decorationCategory == null ? 0 : decorationCategory.hashCode())) * 1000003
        ^ (decorationType == null ? 0 : decorationType.hashCode());
  }

  /**
   * Package-private entry point used by the builder. The byte argument is ignored and everything
   * else goes straight to the private constructor.
   */
  StyledPolylineCallout(
      int startOffsetMeters,
      int lengthMeters,
      String decorationInstanceId,
      LegendStyle layoutStyle,
      LegendStyle iconStyle,
      LegendStyle titleStyle,
      DecorationLayer useCase,
      Integer minZoomLevel,
      String title,
      String accessibilityLabel,
      SerializableIdentifiable veType,
      DecorationType decorationCategory,
      Envelope decorationType,
      byte b) {
    this(
        startOffsetMeters,
        lengthMeters,
        decorationInstanceId,
        layoutStyle,
        iconStyle,
        titleStyle,
        useCase,
        minZoomLevel,
        title,
        accessibilityLabel,
        veType,
        decorationCategory,
        decorationType);
  }
}
