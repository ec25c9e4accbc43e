/*
 * Builds the LayoutSpec for a legend pinned to a point on the route. The distance precision picks
 * the route point, and the legend style number picks a styled layer from the render engine. The
 * two are assembled into a start annotation and a centered decoration. Missing sub-messages fall
 * back to their default instances. Missing presence bits or a missing route point make the whole
 * result LayoutSpec.DEFAULT_INSTANCE. The method is synchronized, so calls on one factory run one
 * at a time.
 */
package com.google.android.libraries.navigation.internal.dy;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.labelstyle.PointConverter;
import com.google.android.libraries.navigation.internal.layers.StyledLayer;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.legend.Point2;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class LegendStyleFactory {
   private final RenderEngine styleService;

   public LegendStyleFactory(RenderEngine service) {
      this.styleService = service;
   }

   public final synchronized LayoutSpec buildLegendStyle(AudioOutput.Settings config, Route route) {
      int bits = config.bitField;
      // Both presence bits 1 and 2 have to be set.
      if ((bits & 1) != 0 && (bits & 2) != 0) {
         DistanceSettings distance = config.distance;
         if (distance == null) {
            distance = DistanceSettings.DEFAULT_INSTANCE;
         }

         // When the route yields no point for the precision value, the empty default spec is
         // returned.
         IntPoint3 pos = route.pointAt(distance.precision);
         if (pos == null) {
            return LayoutSpec.DEFAULT_INSTANCE;
         }

         Point2 point = PointConverter.toPoint(pos);
         RenderEngine styleService = this.styleService;
         AudioOutput.Settings.Legend legend = config.legend;
         if (legend == null) {
            legend = AudioOutput.Settings.Legend.DEFAULT_INSTANCE;
         }

         // Unknown style numbers map to LEGEND_STYLE_UNDEFINED rather than failing.
         LegendStyle styleId = LegendStyle.fromNumber(legend.styleNumber);
         if (styleId == null) {
            styleId = LegendStyle.LEGEND_STYLE_UNDEFINED;
         }

         StyledLayer styledLayer = styleService.createLayerFromSpec(styleId);
         ProtoMessage.Builder layout = (LayoutSpec.Builder)LayoutSpec.DEFAULT_INSTANCE.newBuilder();
         Annotation2 region = (Annotation2)((Annotation2.Builder)Annotation2.DEFAULT_INSTANCE.newBuilder()).addLocations(styledLayer.getDecoration()).build();
         // copyOnWrite gives the builder a mutable instance; instance is read again after each
         // check because the copy may replace it.
         if (!layout.instance.isMutable()) {
            layout.copyOnWrite();
         }

         LayoutSpec builder = (LayoutSpec)layout.instance;
         // getClass() serves as a null check: a null region, point or style throws
         // NullPointerException here.
         region.getClass();
         builder.start = region;
         // Each field write is paired with its presence bit: 1 for start, 1 and 2 in the
         // decoration for position and alignment, 8 for style, and 64 for minZoom.
         builder.bitField |= 1;
         ProtoMessage.Builder decoration = (Decoration.Builder)Decoration.DEFAULT_INSTANCE.newBuilder();
         if (!decoration.instance.isMutable()) {
            decoration.copyOnWrite();
         }

         Decoration decoration2 = (Decoration)decoration.instance;
         point.getClass();
         decoration2.position = point;
         decoration2.bitField |= 1;
         Decoration.Alignment alignment = Decoration.Alignment.CENTER;
         if (!decoration.instance.isMutable()) {
            decoration.copyOnWrite();
         }

         decoration2 = (Decoration)decoration.instance;
         decoration2.alignment = alignment.number;
         decoration2.bitField |= 2;
         if (!layout.instance.isMutable()) {
            layout.copyOnWrite();
         }

         builder = (LayoutSpec)layout.instance;
         Decoration style = (Decoration)decoration.build();
         style.getClass();
         builder.style = style;
         builder.bitField |= 8;
         if (!layout.instance.isMutable()) {
            layout.copyOnWrite();
         }

         builder = (LayoutSpec)layout.instance;
         builder.bitField |= 64;
         builder.minZoom = 1;
         return (LayoutSpec)layout.build();
      }

      // For example, bitField 3 passes the check above, while 1 or 2 alone lands here.
      return LayoutSpec.DEFAULT_INSTANCE;
   }
}
