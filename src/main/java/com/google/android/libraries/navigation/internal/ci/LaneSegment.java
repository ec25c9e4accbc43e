/*
 * Implements the routing4 az_2 and el.h interfaces; each of its methods, equals and hashCode
 * included, throws NoSuchMethodError when called. Its static initializer creates a LaneHolder.
 */
package com.google.android.libraries.navigation.internal.ci;

import com.google.android.libraries.geo.mapcore.api.model.af_2;
import com.google.android.libraries.geo.mapcore.api.model.at_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.routing4.az_2;
import com.google.android.libraries.navigation.internal.routing4.bg_2;

import java.util.List;

public final class LaneSegment implements az_2, com.google.android.libraries.navigation.internal.el.h {

  static {
    // Runs once when the class is initialized; the created LaneHolder is not stored anywhere.
    new LaneHolder();
  }

  @Override
  public final int a(bg_2 target) {
    throw new NoSuchMethodError();
  }

  @Override
  public final f b(bg_2 target) {
    throw new NoSuchMethodError();
  }

  @Override
  public final z_2 c(bg_2 target) {
    throw new NoSuchMethodError();
  }

  @Override
  public final f a(double value) {
    throw new NoSuchMethodError();
  }

  @Override
  public final af_2 b() {
    throw new NoSuchMethodError();
  }

  @Override
  public final at_2 c() {
    throw new NoSuchMethodError();
  }

  @Override
  public final af_2 a(double first, double second) {
    throw new NoSuchMethodError();
  }

  @Override
  public final af_2 a() {
    throw new NoSuchMethodError();
  }

  /**
   * Declared to return a list of l_2 lanes; calling it throws like the other members.
   */
  public final List<l_2> getLanes(){
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean e() {
    throw new NoSuchMethodError();
  }

  /**
   * Because equals and hashCode both throw, instances cannot be compared or used as keys in
   * hash-based collections.
   */
  @Override
  public final boolean equals(Object obj) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int hashCode() {
    throw new NoSuchMethodError();
  }
}
