package com.google.android.libraries.navigation.internal.ci

/**
 * Keys a PolylineLocation by its distance for comparisons.
 */
internal object PolylineSelector : (PolylineLocation) -> Comparable<*> {
  override fun invoke(it: PolylineLocation): Comparable<*> {
    return it.distance
  }
}
