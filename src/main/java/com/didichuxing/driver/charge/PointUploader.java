/*
 * Stores location fixes as track points in the local TrackStore and deletes them per track id or
 * all at once. savePoint filters out null or invalid coordinates, then converts the fix together
 * with current sensor readings into a TrackPoint and inserts it; nothing is sent over the network
 * here. lastUploadTime records when the last point was built and is read by ChargeImpl to space
 * out stored points.
 */
package com.didichuxing.driver.charge;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.SensorMonitor;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.support.GeoUtils;
import driver.support.TimeUtils;

import ordertrack.TrackPoint;
import ordertrack.TrackStore;

/**
 * 轨迹点存储、清空等操作
 */

class PointUploader {
    /**
     * Set only when a point is actually built, so rejected fixes do not restart the interval.
     */
    private long lastUploadTime = 0;

    private TrackPoint convert(DIDILocation location, String orderId) {
        // A blank id or null location yields no point and leaves the timestamp unchanged.
        if (ViewTextUtils.isBlank(orderId) || location == null) {
            return null;
        }
        lastUploadTime = TimeUtils.now();
        final SensorMonitor monitor = SensorMonitor.getInstance();
        return new TrackPoint.Builder()
                .setTrackId(orderId)
                .setAccuracy(location.getAccuracy())
                .setDirection(location.getDirection())
                .setLat(location.getLatitude())
                .setLng(location.getLongitude())
                .setSpeed(location.getSpeed())
                .setGpsType(location.getGpsType())
                .setGpsTime(location.getGpsTime())
                .setAccelX(monitor.getAccelerationX())
                .setAccelY(monitor.getAccelerationY())
                .setAccelZ(monitor.getAccelerationZ())
                .setOrientationY(monitor.getOrientationX())
                .setOrientationRoll(monitor.getOrientationZ())
                .setOrientationPitch(monitor.getOrientationY())
                .build();
    }

    private void upload(DIDILocation location, String orderId){
        TrackPoint point = convert(location,orderId);
        if ( point != null ){
            TrackStore.getInstance(DriverApplication.getInstance()).insert(point);
        }
    }

    public void savePoint(DIDILocation location,String orderId){
        if (isValid(location) != 0 ) {
            upload(location,orderId);
        }
    }

    /**
     * Returns 1 for coordinates GeoUtils accepts and 0 for rejected ones or a null location.
     */
    private int isValid(DIDILocation didiLocation) {
        if (didiLocation != null) {
            double lat = didiLocation.getLatitude();
            double lng = didiLocation.getLongitude();
            return GeoUtils.isValidCoordinate(lat, lng) ? 1 : 0;
        }
        return 0;
    }

    public void flush() {
        // Removes the points of every track, not only the current order's.
        TrackStore.getInstance(DriverApplication.getInstance()).deleteAll();
    }

    public void cancel(String id) {
        TrackStore.getInstance(DriverApplication.getInstance()).deleteByTrackId(id);
    }

    public long getLastUploadTime(){
        return lastUploadTime;
    }
}
