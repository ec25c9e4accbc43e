/*
 * Converts between latitude and longitude and a Mercator plane whose width of 2^28 units spans 360
 * degrees. It also measures distances on that plane, and in meters with the haversine formula. It
 * also gives the plane's units per meter at a given latitude.
 */
package app.support;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;

public class MapCoordinateUtil {

    /**
     * 墨卡托坐标系 -> 经纬度
     */
    public static LatLng toLatLng(DoublePoint doublePoint) {
        double lat = 180.0D - (((doublePoint.y * 360.0D) / 2.68435456E8D));
        double lng = ((doublePoint.x * 360.0D) / 2.68435456E8D) - 180.0D;
        double latDegrees = (Math.atan(Math.exp(lat * 0.017453292519943295D)) / 0.008726646259971648D) - 90.0D;
        return new LatLng(latDegrees, lng);
    }

    /**
     * 经纬度 -> 墨卡托坐标系
     */
    public static DoublePoint toDoublePoint(LatLng latLng) {
        double lat = latLng.latitude;
        double lng = latLng.longitude;

        // Mercator projection in degrees: ln(tan((lat+90)·π/360)) divided by π/180. Latitude 0
        // maps to 0. Values approach infinity near ±90.
        double latitude = (Math.log(Math.tan((lat + 90) * 0.008726646259971648d)) / 0.017453292519943295);
        double longitude = (lng + 180L) / 360.0D * 2.68435456E8D;
        DoublePoint doublePoint = new DoublePoint();
        doublePoint.x = longitude;
        // The projected value is subtracted from 180, so northern points get smaller y, and the
        // equator lands at 2^27.
        doublePoint.y = ((180.0D - latitude) / 360.0D) * 2.68435456E8D;
        return doublePoint;
    }

    /**
     * 经纬度系 -> 墨卡托坐标系 -> 计算距离
     */
    public static double pixelDistance(LatLng origin, LatLng destination) {
        // The result is in plane units, not meters. Use distance for meters.
        DoublePoint doublePoint = toDoublePoint(origin);
        DoublePoint doublePoint2 = toDoublePoint(destination);

        double x = doublePoint.x - doublePoint2.x;
        double y = doublePoint.y - doublePoint2.y;

        return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

    }


    /**
     * 经纬度 -> 计算距离
     */
    public static double distance(LatLng origin, LatLng destination) {
        return haversineDistance(origin.latitude, origin.longitude, destination.latitude, destination.longitude);
    }

    /**
     * 半正矢公式计算两点距离 (单位: 米)
     */
    private static double haversineDistance(double startLat, double startLng, double endLat, double endLng) {
        //两点的纬度之差
        double latDiff = toRadians(endLat - startLat);
        //两点的经度之差
        double lngDiff = toRadians(endLng - startLng);
        //起点纬度换算成弧度值
        startLat = toRadians(startLat);
        //终点纬度换算成弧度值
        endLat = toRadians(endLat);

        // Haversine term a = sin²(Δlat/2) + sin²(Δlng/2)·cos(lat1)·cos(lat2). The return line
        // turns it into the central angle 2·atan2(√a, √(1−a)).
        double pow = Math.sin(latDiff / 2) * Math.sin(latDiff / 2);
        double pow1 = Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2) * Math.cos(startLat) * Math.cos(endLat);
        double l = pow + pow1;
        double sqrt = Math.sqrt(l);
        double sqrt1 = Math.sqrt(1 - l);

        // 地球半径 6371 千米
        return Math.atan2(sqrt, sqrt1) * 2 * 6371.0 * 1000.0;
    }

    private static double toRadians(double param) {
        return param * Math.PI / 180.0;
    }

    public static double metersToPixelScale(LatLng position) {
        // The constant is scaled by cos(latitude), so the result grows toward the poles. At
        // latitude 60, cos is 0.5 and the scale is twice its equator value.
        return 2.68435456E8D / (Math.cos(position.latitude * 0.017453292519943295d) * 4.0075035535134405E07d);
    }

}
