/*
 * Holds nineteen optional display settings, each left null when unset, and moves them through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and DisplayParamsCreator,
 * reached through CREATOR, reads them back in that same order. Integer and Float fields go through
 * writeValue, which records a type marker and so can carry null; String fields go through
 * writeString, which also accepts null. Adding, removing or reordering a field means changing both
 * writeToParcel and DisplayParamsCreator.readFromParcel together.
 */
package com.google.android.libraries.navigation.internal.display;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Optional display values that can be written to and read from a {@link Parcel}.
 */
public class DisplayParams implements Parcelable {

  public Integer leadingIconResId = null;

  public Integer trailingIconResId = null;

  public Integer backgroundResId = null;

  public Integer titleStyleResId = null;

  public Integer subtitleStyleResId = null;

  public Integer paddingResId = null;

  public String contentDescription = null;

  public Integer maxLines = null;

  public Float lineSpacing = null;

  public Float letterSpacing = null;

  public String fontFamilyName = null;

  public Integer gravity = null;

  public Float alpha = null;

  public String tooltipText = null;

  public Integer elevation = null;

  public Float scale = null;

  public Integer iconTintColor = null;

  public Float rotation = null;

  public Integer priority = null;

  public DisplayParams() {}

  /**
   * Copies every field by reference. Integer, Float and String are immutable, so later assignments
   * to either object do not show up in the other.
   */
  public DisplayParams(DisplayParams other) {
    leadingIconResId = other.leadingIconResId;
    trailingIconResId = other.trailingIconResId;
    backgroundResId = other.backgroundResId;
    titleStyleResId = other.titleStyleResId;
    subtitleStyleResId = other.subtitleStyleResId;
    paddingResId = other.paddingResId;
    contentDescription = other.contentDescription;
    maxLines = other.maxLines;
    lineSpacing = other.lineSpacing;
    letterSpacing = other.letterSpacing;
    fontFamilyName = other.fontFamilyName;
    gravity = other.gravity;
    alpha = other.alpha;
    tooltipText = other.tooltipText;
    elevation = other.elevation;
    scale = other.scale;
    iconTintColor = other.iconTintColor;
    rotation = other.rotation;
    priority = other.priority;
  }

  @Override
  public int describeContents() {
    // No field holds a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is the wire format and must match DisplayParamsCreator.readFromParcel field
    // for field; a mismatch shifts every later field.
    dest.writeValue(leadingIconResId);
    dest.writeValue(trailingIconResId);
    dest.writeValue(backgroundResId);
    dest.writeValue(titleStyleResId);
    dest.writeValue(subtitleStyleResId);
    dest.writeValue(paddingResId);
    dest.writeString(contentDescription);
    dest.writeValue(maxLines);
    dest.writeValue(lineSpacing);
    dest.writeValue(letterSpacing);
    dest.writeString(fontFamilyName);
    dest.writeValue(gravity);
    dest.writeValue(alpha);
    dest.writeString(tooltipText);
    dest.writeValue(elevation);
    dest.writeValue(scale);
    dest.writeValue(iconTintColor);
    dest.writeValue(rotation);
    dest.writeValue(priority);
  }

  /**
   * Android looks up this public static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<DisplayParams> CREATOR =
      new DisplayParamsCreator();
}
