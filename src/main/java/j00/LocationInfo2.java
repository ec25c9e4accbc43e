/*
 * Mutable location record whose public fields default to zero, empty strings, or -1 for altitude.
 * It is filled from the location SDK and read through a few getters. A static helper decides
 * whether a provider name means GPS.
 */
package j00;

import android.text.TextUtils;

class LocationInfo2 {
    public float direction = 0.0f;
    public String city = "";
    public String cityCode = "";
    public String provider = "";
    public double latitude = 0.0;
    public double longitude = 0.0;
    public float accuracy = 0.0f;
    public long time = 0L;
    public float speed = 0.0f;
    public float bearing = 0.0f;
    public String address = "";
    public String nation = "";
    public String province = "";
    public String district = "";
    public String street = "";
    public String village = "";
    public Object rawLocation;
    /**
     * -1 marks an unknown altitude. PositionCache and LocationManager2 use the same fallback
     * value.
     */
    public double altitude = -1.0;

    public static boolean isGpsProvider(String provider) {
        // The comparison ignores case, so "GPS" also counts. A null or empty provider returns
        // false before any comparison is made.
        return !TextUtils.isEmpty(provider) && "gps".equalsIgnoreCase(provider);
    }

    public double getAltitude() {
        return this.altitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getProvider() {
        return this.provider;
    }

    @Override
    public String toString() {
        // Prints every field except rawLocation and altitude, under a label that differs from the
        // class name.
        return "DiDiLocation{direction=" + this.direction + ", city=" + this.city + ", cityCode=" + this.cityCode + ", provider=" + this.provider + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ", time=" + this.time + ", speed=" + this.speed + ", bearing=" + this.bearing + ", address=" + this.address + ", nation=" + this.nation + ", province=" + this.province + ", district=" + this.district + ", street=" + this.street + ", village=" + this.village + '}';
    }
}
