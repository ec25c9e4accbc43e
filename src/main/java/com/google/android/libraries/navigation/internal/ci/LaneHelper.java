/*
 * Holds no state or behavior; only same-package code can construct it.
 */
package com.google.android.libraries.navigation.internal.ci;

public final class LaneHelper {
  LaneHelper(){
  }
}
