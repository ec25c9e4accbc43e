/*
 * Keys a PolylineLocation by its offset for comparisons.
 */
package com.google.android.libraries.navigation.internal.ci

internal object OffsetSelector : (PolylineLocation) -> Comparable<*> {
  override fun invoke(it: PolylineLocation): Comparable<*> {
    return it.offset
  }
}
