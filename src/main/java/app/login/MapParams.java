/*
 * Supplies latitude, longitude, map type, city id and UTC offset values.
 */
package app.login;

public interface MapParams {
    double getLat();
    double getLng();
    String getMapType();
    int getCityId();
    int getUtcOffset();
}
