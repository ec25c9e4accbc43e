/*
 * A reusable position record with time, status, coordinates, speed, bearing and source, which
 * reset zeroes for reuse.
 */
package nav.matcher;

public class LocationSnapshot {
    public long timestamp = 0;
    public int status = 0;
    public double latitude;
    public double longitude;
    public double speed;
    public double bearing;
    public String source;

    public void reset() {
        timestamp = 0;
        status = 0;
        latitude = 0;
        longitude = 0;
        speed = 0;
        bearing = 0;
        // After reset, source is an empty string, whereas a new instance starts with null.
        source = "";
    }
}
