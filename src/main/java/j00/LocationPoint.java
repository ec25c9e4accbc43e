/*
 * Read-only view of a fix: provider, source tag, latitude and longitude.
 */
package j00;

public interface LocationPoint {
    String getProvider();

    String getVdrLocation();

    double getLatitude();

    double getLongitude();
}
