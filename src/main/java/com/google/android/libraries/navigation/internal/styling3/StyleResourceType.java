/*
 * Enumerates six style resource kinds numbered 1 to 6, with fromNumber mapping a number back to
 * its constant and getValidator exposing the shared checker built on that lookup.
 */
package com.google.android.libraries.navigation.internal.styling3;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

/**
 * Types of style resources.
 */
public enum StyleResourceType implements aw_2 {
  RESOURCE(1),
  STYLE_TABLE(2),
  COMPACT_STYLE_TABLE(3),
  COMMON_STYLE_DATA(4),
  EPOCH_RESOURCES(5),
  PROPERTY(6);

  public final int number;

  StyleResourceType(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }

  /**
   * Includes the identity hash, so the text varies between runs; name() and number stay fixed.
   */
  @Override
  public final String toString() {
    return "<" + StyleResourceType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(
        this)) + " number=" + number + " name=" + name() + ">";
  }

  /**
   * Returns null for any number without a constant, e.g. 0 or 7; 3 gives COMPACT_STYLE_TABLE.
   */
  public static StyleResourceType fromNumber(int number) {
    switch (number) {
      case 1:
        return RESOURCE;
      case 2:
        return STYLE_TABLE;
      case 3:
        return COMPACT_STYLE_TABLE;
      case 4:
        return COMMON_STYLE_DATA;
      case 5:
        return EPOCH_RESOURCES;
      case 6:
        return PROPERTY;
      default:
        return null;
    }
  }


  /**
   * Returns the verifier that accepts the numbers of this enum.
   */
  public static ay_2 getValidator() {
    return EnumValidator.INSTANCE;
  }
}
