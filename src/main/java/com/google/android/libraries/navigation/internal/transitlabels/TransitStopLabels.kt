/*
 * Builds the map labels for one transit route a single time and lets callers show or hide them
 * through the label manager. Stop labels from RouteStopLabeler come first, followed by line labels
 * from TransitLineLabelFactory. Each LayoutSpec becomes a Label with lat/lng E7 world encoding,
 * and the combined list is built lazily on first access and then cached.
 */
package com.google.android.libraries.navigation.internal.transitlabels

import android.content.Context
import com.google.android.libraries.navigation.internal.navstate2.NavState
import com.google.android.libraries.navigation.internal.contextservices.ServiceHandle
import com.google.android.libraries.navigation.internal.icons.IconManager
import com.google.android.libraries.navigation.internal.label.Label
import com.google.android.libraries.navigation.internal.label.LabelManager
import com.google.android.libraries.navigation.internal.label.StyleSheet
import com.google.android.libraries.navigation.internal.legend.LayoutSpec
import com.google.android.libraries.navigation.internal.legend.WorldEncoding
import com.google.android.libraries.navigation.internal.routing.Route
import com.google.android.libraries.navigation.internal.routing4.RouteSource

/** Wrapper for route stop labels and related transit support. */
class TransitStopLabels(
  clientParameters: NavState,
  context: Context,
  darkModeIndicator: ServiceHandle,
  iconManager: IconManager,
  labels: LabelManager,
  polylineMapData: RouteSource,
  routeDescription: Route,
  styles: StyleSheet,
) {
  val labelRenderer: TransitLineLabelFactory =
    TransitLineLabelFactory(
      context,
      darkModeIndicator,
      iconManager,
      styles,
      clientParameters.directionsParameters.transitDirectionsMapParameters
    )
  val stopLabeler: RouteStopLabeler =
    RouteStopLabeler(styles, clientParameters.directionsParameters.transitDirectionsMapParameters)
  val polylineMapData: RouteSource = polylineMapData
  val routeDescription: Route = routeDescription
  /**
   * Built on the first getStopLabels call and reused after that, so removeStopLabels works on
   * exactly the Label instances that addStopLabels handed to the manager.
   */
  private val stopLabelsLazy =
      lazy {
        val list = mutableListOf<Label>()
        list.addAll(stopLabeler.buildRouteLabels(routeDescription, polylineMapData)
          .map {
            toLatLng(it)
          })
        list.addAll(labelRenderer
          .generateLabelRenderOps(routeDescription, polylineMapData)
          .map {
            toLatLng(it)
          })
        list.toList()
      }

  private val labels: LabelManager = labels
  private fun toLatLng(bs: LayoutSpec): Label = labels.createLabel(bs, WorldEncoding.WORLD_ENCODING_LAT_LNG_E7)

  fun addStopLabels() {
    for (label in getStopLabels()) {
      labels.addLabel(label)
    }
  }

  /**
   * If this is called before addStopLabels, it still forces the lazy list to be built and passes
   * labels to removeLabel that were never added.
   */
  fun removeStopLabels() {
    for (label in getStopLabels()) {
      labels.removeLabel(label)
    }
  }

  fun getStopLabels(): List<Label> = stopLabelsLazy.value
}
