/*
 * Converts location data between DIDILocation, Android Location, LatLng and GeoLocation, and
 * validates coordinates. Each from-method builds a new GeoLocation and copies fields into it,
 * returning null for null input. Every isValid method comes down to isValidCoordinate.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.location.Location;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public class LocationUtils {

	public static GeoLocation fromDidiLocation(DIDILocation didiLocation) {
		if (didiLocation == null) {
			return null;
		}

		GeoLocation geoLocation = new GeoLocation();
		geoLocation.provider = didiLocation.getProvider();
		geoLocation.time = didiLocation.getTime();
		// The int cast truncates accuracy, so 12.9 becomes 12.
		geoLocation.accuracy = (int) didiLocation.getAccuracy();
		geoLocation.bearing = didiLocation.getBearing();
		geoLocation.altitude = didiLocation.getAltitude();

		geoLocation.latitude = didiLocation.getLatitude();
		geoLocation.longitude = didiLocation.getLongitude();
		geoLocation.speed = didiLocation.getSpeed();
		// timeInSeconds comes from getLocalTime rather than getTime, divided by 1000 with
		// truncation, so 1234567 becomes 1234.
		geoLocation.timeInSeconds = didiLocation.getLocalTime() / 1000;

		return geoLocation;
	}

	public static GeoLocation fromAndroidLocation(Location location) {
		if (location == null) {
			return null;
		}

		GeoLocation geoLocation = new GeoLocation();
		geoLocation.provider = location.getProvider();
		geoLocation.time = location.getTime();
		geoLocation.accuracy = (int) location.getAccuracy();
		geoLocation.bearing = location.getBearing();
		geoLocation.altitude = location.getAltitude();
		geoLocation.latitude = location.getLatitude();
		geoLocation.longitude = location.getLongitude();
		geoLocation.speed = location.getSpeed();
		// Here timeInSeconds is the fix time getTime converted to seconds, with truncation.
		geoLocation.timeInSeconds = location.getTime()/1000;

		return geoLocation;
	}

	public static Location toAndroidLocation(DIDILocation didiLocation) {
		if (didiLocation == null) {
			return null;
		}
		// Only latitude, longitude, speed, accuracy, time and bearing are set; altitude is left
		// unset.
		Location location = new Location("");
		location.setLatitude(didiLocation.getLatitude());
		location.setLongitude(didiLocation.getLongitude());
		location.setSpeed(didiLocation.getSpeed());
		location.setAccuracy(didiLocation.getAccuracy());
		location.setTime(didiLocation.getTime());
		location.setBearing(didiLocation.getBearing());
		return location;
	}

	public static GeoLocation fromLatLng(LatLng latlng) {
		if (latlng == null) {
			return null;
		}

		GeoLocation loc = new GeoLocation();
		// Only the coordinates are filled in, and the other GeoLocation fields keep their
		// defaults.
		loc.latitude = latlng.latitude;
		loc.longitude = latlng.longitude;
		return loc;
	}

	public static GeoLocation fromDidiLocationFull(DIDILocation didiLocation) {
		if (didiLocation == null) {
			return null;
		}

		// Copies the same fields as fromDidiLocation, with the same int accuracy and seconds taken
		// from local time.
		final GeoLocation geoLocation = new GeoLocation();
		geoLocation.provider = didiLocation.getProvider();
		geoLocation.time = didiLocation.getTime();
		geoLocation.accuracy = (int) didiLocation.getAccuracy();
		geoLocation.bearing = didiLocation.getBearing();
		geoLocation.altitude = didiLocation.getAltitude();

		geoLocation.latitude = didiLocation.getLatitude();
		geoLocation.longitude = didiLocation.getLongitude();
		geoLocation.speed = didiLocation.getSpeed();
		geoLocation.timeInSeconds = didiLocation.getLocalTime() / 1000;

		return geoLocation;
	}


	public static boolean isValidCoordinate(double lat, double lng) {
		// The point (0,0) counts as invalid when both coordinates are within 1e-6 of zero, for
		// example lat 0.0000005 and lng 0. Only both being near zero is rejected, so lat 0 with
		// lng 116 passes.
		if (DoubleUtils.isNearlyEqual(lat,0) && DoubleUtils.isNearlyEqual(lng,0)) {
			return false;
		}
		// The range limits are inclusive, so latitude exactly 90 or longitude exactly -180 still
		// passes.
		if (lng > 180.0D) {
			return false;
		}
		if (lat > 90.0D) {
			return false;
		}
		if (lng < -180.0D) {
			return false;
		}
		if (lat < -90.0D) {
			return false;
		}
		return true;
	}

	public static boolean isValidLocation(GeoLocation location) {
		if (location == null) return false;
		return isValidCoordinate(location.latitude, location.longitude);
	}

	public static boolean isValidLatLng(LatLng latLng) {
		if (latLng == null) return false;
		return isValidCoordinate(latLng.latitude, latLng.longitude);
	}

	public static boolean isValidDidiLocation(DIDILocation location) {
		return location != null
				&& isValidCoordinate(location.getLatitude(), location.getLongitude());
	}

	public static boolean isValidDidiLocationPair(DIDILocation loc1,
			DIDILocation loc2) {
		// 只校验 loc2
		return isValidDidiLocation(loc2);
	}
}
