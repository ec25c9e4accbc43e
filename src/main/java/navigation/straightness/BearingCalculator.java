/*
 * Computes the initial great-circle bearing from the first lat/lon point to the second, in degrees
 * clockwise from north, kept within 0 to 360.
 */
package navigation.straightness;

public class BearingCalculator {

    /**
     * Example: (0,0) to (0,1) gives y = sin(1°) > 0 and x = 0, so atan2 yields 90, due east.
     */
    public static float computeBearing(double lat1, double lon1, double lat2, double lon2) {
        // 将经纬度转换为弧度
        double deltaLon = Math.toRadians(lon2 - lon1);
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);

        // 计算经纬度之间的差值
        double y = Math.sin(deltaLon) * Math.cos(radLat2);
        double x = Math.cos(radLat1) * Math.sin(radLat2) - Math.sin(radLat1) * Math.cos(radLat2) * Math.cos(deltaLon);

        // 计算方位角，并将结果转换为度数
        double bearing = Math.toDegrees(Math.atan2(y, x));

        // 调整方位角范围为 0-360 度
        return (float) (bearing + 360) % 360;
    }
}
