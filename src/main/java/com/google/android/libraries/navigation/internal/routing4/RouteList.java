/*
 * Holds an ordered set of routes with one selected index and a travel mode. The static factories
 * check their input and build SearchRouteCallback instances, falling back to the shared EMPTY list
 * when there are no routes or the index is out of range. Changing the selection produces a new
 * list rather than mutating this one.
 */
package com.google.android.libraries.navigation.internal.routing4;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.logging.Logs;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class RouteList implements Iterable<Route> {
   /**
    * EMPTY carries selected index -1 and a null travel mode.
    */
   public static final RouteList EMPTY = new SearchRouteCallback(eb_2.h(), -1, (TravelMode2)null);

   public final Route getRouteAt(int index) {
      return (Route)this.getRoutes().get(index);
   }

   public final Route getSelectedRoute() {
      return this.getRouteAt(this.getSelectedIndex());
   }

   public abstract int getSelectedIndex();

   public abstract eb_2<Route> getRoutes();

   public abstract TravelMode2 getTravelMode();

   /**
    * Returns the position of the first route whose latLng equals the argument, skipping routes
    * with no latLng; the result is -1 when none match.
    */
   public final int indexOfLatLng(Polyline latLng) {
      eb_2<Route> routes = this.getRoutes();

      for(int i = 0; i < routes.size(); ++i) {
         if (routes.get(i).latLng != null && routes.get(i).latLng.equals(latLng)) {
            return i;
         }
      }

      return -1;
   }

   /**
    * For three routes, index 3 or -1 is reported and gives EMPTY, while index 1 gives a list
    * selecting the second route; the travel mode is taken from the first route.
    */
   public static RouteList fromIndexAndList(int selectedIndex, List<Route> routes) {
      if (routes != null && !routes.isEmpty()) {
         if (selectedIndex >= routes.size() || selectedIndex < 0) {
            Logs.report("selectedIndex %d not in loaded RouteList, which has size %d.", selectedIndex, routes.size());
            return EMPTY;
         } else {
            return new SearchRouteCallback(eb_2.a(routes), selectedIndex, routes.get(0).travelMode);
         }
      } else {
         return EMPTY;
      }
   }

   public static RouteList fromIndexAndRoutes(int selectedIndex, Route... routes) {
      return fromIndexAndList(selectedIndex, Arrays.asList(routes));
   }

   public static RouteList fromRoute(Route route) {
      return fromIndexAndList(0, eb_2.a(route));
   }

   public static RouteList fromSource(DensityUtils source, Context context, int selectedIndex) {
      av_2.a(context);
      av_2.a(source);
      List<Route> routes = source.loadRoutes(context);
      if (routes.isEmpty()) {
         return EMPTY;
      } else if (selectedIndex >= routes.size()) {
         Logs.report("selectedIndex %d not in loaded RouteList, which has size %d.", selectedIndex, routes.size());
         return EMPTY;
      } else {
         return new SearchRouteCallback(eb_2.a(routes), selectedIndex, source.getTravelMode());
      }
   }

   public final boolean hasRoutes() {
      // XOR with true negates the emptiness check.
      return this.getRoutes().isEmpty() ^ true;
   }

   public final RouteList withSelectedIndex(int selectedIndex) {
      av_2.a(selectedIndex >= 0 && selectedIndex < this.getRoutes().size(), "The selected route index is out of bounds.");
      return new SearchRouteCallback(this.getRoutes(), selectedIndex, this.getTravelMode());
   }

   /**
    * Compares the route lists only; selection and travel mode are ignored.
    */
   public final boolean matchesRoutes(RouteList other) {
      return this.routesEqual(other.getRoutes());
   }

   private final boolean routesEqual(List<Route> routes) {
      return this.getRoutes().equals(routes);
   }

   @Override
   public Iterator<Route> iterator() {
      return this.getRoutes().iterator();
   }
}
