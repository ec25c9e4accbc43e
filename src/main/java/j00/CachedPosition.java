/*
 * Plain holder for a stored latitude, longitude, altitude and the time it was saved.
 */
package j00;

class CachedPosition {
    public double latitude;
    public double longitude;
    public double altitude;
    public long saveTime;
}
