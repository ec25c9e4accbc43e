/*
 * Rebuilds DisplayParams objects from a Parcel for the Parcelable framework. createFromParcel
 * delegates to readFromParcel, which reads the nineteen fields in the exact order
 * DisplayParams.writeToParcel wrote them. newArray gives a typed DisplayParams array of the
 * requested size.
 */
package com.google.android.libraries.navigation.internal.display;

import android.os.Parcel;
import android.os.Parcelable;

/*package*/
final class DisplayParamsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return new DisplayParams[size];
  }

  /**
   * Each readValue result is cast to the type written at that position. If the parcel was written
   * in another order, a cast can throw ClassCastException, or values can land in the wrong fields.
   */
  private static DisplayParams readFromParcel(Parcel parcel) {
    DisplayParams result = new DisplayParams();
    // These loaders are only passed to readValue; both classes are part of the platform, so the
    // loaders resolve nothing specific to this package.
    ClassLoader integerClassLoader = Integer.class.getClassLoader();
    ClassLoader floatClassLoader = Float.class.getClassLoader();
    result.leadingIconResId = (Integer) parcel.readValue(integerClassLoader);
    result.trailingIconResId = (Integer) parcel.readValue(integerClassLoader);
    result.backgroundResId = (Integer) parcel.readValue(integerClassLoader);
    result.titleStyleResId = (Integer) parcel.readValue(integerClassLoader);
    result.subtitleStyleResId = (Integer) parcel.readValue(integerClassLoader);
    result.paddingResId = (Integer) parcel.readValue(integerClassLoader);
    // readString pairs with writeString and returns null where null was written.
    result.contentDescription = parcel.readString();
    result.maxLines = (Integer) parcel.readValue(integerClassLoader);
    result.lineSpacing = (Float) parcel.readValue(floatClassLoader);
    result.letterSpacing = (Float) parcel.readValue(floatClassLoader);
    result.fontFamilyName = parcel.readString();
    result.gravity = (Integer) parcel.readValue(integerClassLoader);
    result.alpha = (Float) parcel.readValue(floatClassLoader);
    result.tooltipText = parcel.readString();
    result.elevation = (Integer) parcel.readValue(integerClassLoader);
    result.scale = (Float) parcel.readValue(floatClassLoader);
    result.iconTintColor = (Integer) parcel.readValue(integerClassLoader);
    result.rotation = (Float) parcel.readValue(floatClassLoader);
    result.priority = (Integer) parcel.readValue(integerClassLoader);
    return result;
  }
}
