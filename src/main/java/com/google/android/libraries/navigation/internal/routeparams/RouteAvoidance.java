/*
 * Gives each of three avoidance options a single-character code, exposed through the public final
 * field code.
 */
package com.google.android.libraries.navigation.internal.routeparams;

/**
 * Enum for route avoidance options.
 */
public enum RouteAvoidance {
  AVOID_TOLLS('t'),
  AVOID_HIGHWAYS('h'),
  AVOID_FERRIES('f');

  public final char code;

  RouteAvoidance(char code) {
    this.code = code;
  }
}
