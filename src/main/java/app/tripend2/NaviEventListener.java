/*
 * Callback contract that a navigation component queries for car marker and origin match point
 * positions and EDA, the origin GPS fix, road binding, order info and route separation.
 */
package app.tripend2;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

public interface NaviEventListener {
   int getCarMarkerEDA();

   LatLng getCarMarkerLatLng();

   GeoLocation getOriginGpsLocation();

   int getOriginMatchPointEDA();

   LatLng getOriginMatchPointLatLng();

   int getRoadBind();

   OrderInfo getOrderInfo();

   boolean isVehicleRouteSeparated();
}
