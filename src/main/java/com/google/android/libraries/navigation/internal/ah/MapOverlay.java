package com.google.android.libraries.navigation.internal.ah;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.MapModel;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.pe.RouteSpan;

/**
 * Declares what a map overlay must offer callers: styling a MapModel at a point, computing a Rect
 * for a RouteSpan, returning a LatLng2, querying and removing Token features by span or token, and
 * refreshing.
 */
public interface MapOverlay {
   void applyStyle(MapModel model, IntPoint3 point);

   Rect computeBounds(RouteSpan span, Rect bounds);

   LatLng2 getModel();

   eb_2<Token> queryFeatures(Iterable<RouteSpan> spans, Iterable<Token> tokens, boolean flag);

   void refresh();

   void removeAll(Iterable<Token> tokens);

   void removeItem(RouteSpan span);
}
