/*
 * Empty class with a package-private constructor; LaneSegment builds one during its static
 * initialization.
 */
package com.google.android.libraries.navigation.internal.ci;

public final class LaneHolder {
  LaneHolder(){
  }
}
