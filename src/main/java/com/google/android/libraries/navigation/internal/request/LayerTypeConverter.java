/*
 * Converts a MapLayer to its MapLayerType by switching on the layer's ordinal.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.layers.MapLayer;
import com.google.android.libraries.navigation.internal.maplayers.MapLayerType;

class LayerTypeConverter implements Function<MapLayer, MapLayerType> {

   @Override
   public final MapLayerType apply(MapLayer layer) {
      // The cases follow MapLayer's declaration order, so adding or reordering constants there
      // shifts this mapping. Ordinals 5, 8 and 11 give UNKNOWN_MAP_LAYER_TYPE, and a null layer
      // throws NullPointerException from ordinal().
      switch(layer.ordinal()) {
      case 0:
         return MapLayerType.TRAFFIC;
      case 1:
         return MapLayerType.BIKE;
      case 2:
         return MapLayerType.TRANSIT;
      case 3:
         return MapLayerType.SATELLITE;
      case 4:
         return MapLayerType.TERRAIN;
      case 5:
         return MapLayerType.UNKNOWN_MAP_LAYER_TYPE;
      case 6:
         return MapLayerType.STREET_VIEW;
      case 7:
         return MapLayerType.THREE_DIMENSIONAL;
      case 8:
         return MapLayerType.UNKNOWN_MAP_LAYER_TYPE;
      case 9:
         return MapLayerType.AIR_QUALITY;
      case 10:
         return MapLayerType.WILDFIRES;
      case 11:
         return MapLayerType.UNKNOWN_MAP_LAYER_TYPE;
      // Reached only for ordinals of 12 or more, that is, MapLayer constants that have no case
      // here.
      default:
         throw new IllegalArgumentException("unknown enum value: " + layer);
      }
   }
}
