/*
 * Snapshot of an SDK fix exposed through LocationPoint. The class has no setters, and only the
 * static factories create instances, returning null for a null fix. Speed, accuracy, time,
 * direction, altitude, source type and the mock flag are captured but are not exposed through the
 * interface.
 */
package j00;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.driver.sdk.push.protobuf.GPSSource;

public final class LocationPointImpl
implements LocationPoint {
    private String provider;
    private double latitude;
    private double longitude;
    private float accuracy;
    private float speed;
    private long time;
    private float direction;
    private double altitude;
    /**
     * Numeric GPSSource value captured at construction.
     */
    private int sourceType;
    private boolean mock;

    private LocationPointImpl(DIDILocation location) {
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
        this.accuracy = location.getAccuracy();
        this.speed = location.getSpeed();
        this.time = location.getTime();
        this.direction = location.getBearing();
        this.altitude = location.getAltitude();
        // GPS-model when the provider string is GPS, compared without regard to case; any other or
        // empty provider is treated as network.
        this.sourceType = (LocationInfo2.isGpsProvider(location.getProvider()) ? GPSSource.GPSSourceFromGPSModel : GPSSource.GPSSourceFromNetwork).getValue();
        this.mock = location.isMock();
        // The provider field holds the SDK's source as text, not the provider name that sourceType
        // is based on.
        this.provider = String.valueOf(location.getSource());
    }

    public static LocationPointImpl fromLocation(DIDILocation location) {
        if (location != null) {
            return new LocationPointImpl(location);
        }
        return null;
    }

    /**
     * Behaves exactly like fromLocation; the extras argument is not read.
     */
    public static LocationPointImpl fromLocationWithOptions(DIDILocation location, LocationExtras locationExtras) {
        if (location != null) {
            return new LocationPointImpl(location);
        }
        return null;
    }


    @Override
    public String getProvider() {
        return this.provider;
    }

    /** The fix's source as the location SDK tags it, which tells a dead-reckoned (VDR) fix. */
    @Override
    public String getVdrLocation() {
        return this.provider;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

}
