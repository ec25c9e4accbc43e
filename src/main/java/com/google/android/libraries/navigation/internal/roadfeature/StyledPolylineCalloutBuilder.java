/*
 * Mutable builder that collects the fields of a StyledPolylineCallout through the setter names it
 * inherits from SegmentBuilder, then checks them in build(). Each setter writes one field and
 * returns this, so calls can chain in any order. Setters for required references reject null at
 * once. The two int fields are tracked by bits in initBits, because an int has no unset value.
 * build() leaves the builder's state unchanged, so calling it again yields an equal object.
 */
package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;

import java.util.Objects;

public final class StyledPolylineCalloutBuilder extends SegmentBuilder {
  private int startOffsetMeters;
  private int lengthMeters;
  private String decorationInstanceId;
  private LegendStyle layoutStyle;
  private LegendStyle iconStyle;
  private LegendStyle titleStyle;
  private DecorationLayer useCase;
  private SerializableIdentifiable veType;
  private Envelope decorationType;
  private String title;
  private String accessibilityLabel;
  private Integer minZoomLevel;
  private DecorationType decorationCategory;
  /**
   * Bit 1 is set once startOffsetMeters is given and bit 2 once lengthMeters is given; build()
   * requires the value 3, meaning both.
   */
  private byte initBits;

  @Override
  public final SegmentBuilder setLabel(String label) {
    accessibilityLabel = label;
    return this;
  }

  @Override
  public final SegmentBuilder setKey(String key) {
    this.decorationInstanceId = Objects.requireNonNull(key, "Null decorationInstanceId");
    return this;
  }

  @Override
  public final SegmentBuilder setDescription(String desc) {
    title = desc;
    return this;
  }

  @Override
  public final SegmentBuilder setFeatureType(DecorationType type) {
    decorationCategory = type;
    return this;
  }

  @Override
  public final SegmentBuilder setMidpoint(LegendStyle style) {
    this.titleStyle = Objects.requireNonNull(style, "Null titleStyle");
    return this;
  }

  @Override
  public final SegmentBuilder setRestriction(Envelope env) {
    decorationType = env;
    return this;
  }

  @Override
  public final SegmentBuilder setEndPoint(LegendStyle layout) {
    this.layoutStyle = Objects.requireNonNull(layout, "Null layoutStyle");
    return this;
  }

  @Override
  public final SegmentBuilder setStartPoint(LegendStyle icon) {
    this.iconStyle = Objects.requireNonNull(icon, "Null iconStyle");
    return this;
  }

  @Override
  public final SegmentBuilder setCount(int count) {
    this.startOffsetMeters = count;
    this.initBits = (byte) (this.initBits | 1);
    return this;
  }

  @Override
  public final SegmentBuilder setFlags(int flags) {
    this.lengthMeters = flags;
    this.initBits = (byte) (this.initBits | 2);
    return this;
  }

  @Override
  public final SegmentBuilder setPriority(Integer priority) {
    this.minZoomLevel = priority;
    return this;
  }

  @Override
  public final SegmentBuilder setSpan(DecorationLayer layer) {
    this.useCase = Objects.requireNonNull(layer, "Null useCase");
    return this;
  }

  @Override
  public final SegmentBuilder setGeometry(SerializableIdentifiable id) {
    veType = id;
    return this;
  }

  @Override
  public final RouteDecoration build() {
    // Required reference setters already reject null, so a null here means that setter was never
    // called.
    if (this.initBits == 3
        && this.decorationInstanceId != null
        && this.layoutStyle != null
        && this.iconStyle != null
        && this.titleStyle != null
        && this.useCase != null) {
      return new StyledPolylineCallout(
          this.startOffsetMeters,
          this.lengthMeters,
          this.decorationInstanceId,
          this.layoutStyle,
          this.iconStyle,
          this.titleStyle,
          this.useCase,
          this.minZoomLevel,
          this.title,
          this.accessibilityLabel,
          this.veType,
          this.decorationCategory,
          this.decorationType,
          (byte) 0);
    }
    // Names every missing property, not just the first. For example, if only setCount ran,
    // initBits is 1 and the message reads "Missing required properties: lengthMeters
    // decorationInstanceId layoutStyle iconStyle titleStyle useCase".
    StringBuilder sb = new StringBuilder();
    if ((this.initBits & 1) == 0) {
      sb.append(" startOffsetMeters");
    }
    if ((this.initBits & 2) == 0) {
      sb.append(" lengthMeters");
    }
    if (this.decorationInstanceId == null) {
      sb.append(" decorationInstanceId");
    }
    if (this.layoutStyle == null) {
      sb.append(" layoutStyle");
    }
    if (this.iconStyle == null) {
      sb.append(" iconStyle");
    }
    if (this.titleStyle == null) {
      sb.append(" titleStyle");
    }
    if (this.useCase == null) {
      sb.append(" useCase");
    }
    throw new IllegalStateException("Missing required properties:" + sb);
  }
}
