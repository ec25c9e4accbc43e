/*
 * Wraps an int type value with an optional name, comparing and hashing by the value alone.
 */
package com.google.android.libraries.navigation.internal.ve;

import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

import java.io.Serializable;

/**
 * Type identified by an integer value, with an optional name.
 */
public final class VeType implements SerializableIdentifiable, Serializable {
  private final int veType;

  /**
   * Name of the type; may be null.
   */
  private final String veName;

  public VeType(int type) {
    this(type, null);
  }

  @Override
  public boolean equals(Object other) {
    // Ignores names and matches any SerializableIdentifiable with the same value, so new VeType(5,
    // "a") equals new VeType(5).
    return other instanceof SerializableIdentifiable && veType == ((SerializableIdentifiable) other).getValue();
  }

  public VeType(int type, String name) {
    super();
    this.veType = type;
    this.veName = name;
  }

  @Override
  public int getValue() {
    return this.veType;
  }

  public String getDisplayName() {
    // Example: new VeType(7) returns "veName not set. veType: 7".
    return veName == null ? "veName not set. veType: " + veType : veName;
  }

  @Override
  public int hashCode() {
    // Depends only on veType, matching equals; large values wrap around in int arithmetic.
    return this.veType * 31;
  }

  @Override
  public String toString() {
    return getDisplayName();
  }
}
