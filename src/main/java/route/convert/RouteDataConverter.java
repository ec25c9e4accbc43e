/*
 * Converts route data from the Google Maps navigation types into the app's own models. Each list
 * method returns null for a null list and otherwise maps the elements one by one in order; a null
 * coordinate becomes a null entry. Segments keep their destination point and point list.
 * Time-and-distance entries store meters and a rounded number of minutes.
 */
package route.convert;

import com.didi.common.map.model.LatLng;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.TimeAndDistance;

import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;

import java.util.ArrayList;
import java.util.List;

public class RouteDataConverter {
   public static List<LatLng> toSdkLatLngs(List<com.google.android.gms.maps.model.LatLng> latlngs) {
      if (latlngs == null) {
         return null;
      } else {
         List<LatLng> result = new ArrayList<>();

         for (com.google.android.gms.maps.model.LatLng ll : latlngs) {
            result.add(toSdkLatLng(ll));
         }

         return result;
      }
   }

   public static List<RouteGeometry> toRouteSegmentModels(List<RouteSegment> segments) {
      if (segments == null) {
         return null;
      } else {
         List<RouteGeometry> models = new ArrayList<>();

         for (RouteSegment segment : segments) {
            RouteGeometry model = new RouteGeometry();
            model.setPoint(toSdkLatLng(segment.getDestinationLatLng()));
            // The point list goes through the same null-preserving conversion, so a null list
            // stays null on the model.
            model.setPoints(toSdkLatLngs(segment.getLatLngs()));
            models.add(model);
         }

         return models;
      }
   }

   public static List<RouteStatus> toTimeDistanceModels(List<TimeAndDistance> list) {
      if (list == null) {
         return null;
      } else {
         List<RouteStatus> models = new ArrayList<>();

         for (TimeAndDistance tad : list) {
            RouteStatus model = new RouteStatus();
            // endIndex holds meters and startIndex holds minutes: 89 s gives (89+30)/60 = 1, and
            // 90 s gives 2.
            model.setEndIndex(tad.getMeters());
            // seconds rounded to the nearest minute
            model.setStartIndex((tad.getSeconds() + 30) / 60);
            models.add(model);
         }

         return models;
      }
   }

   public static LatLng toSdkLatLng(com.google.android.gms.maps.model.LatLng latLng) {
      return latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude);
   }
}
