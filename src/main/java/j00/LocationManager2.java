/*
 * Process-wide singleton that drives the location SDK client. startLocating sets the client's
 * coordinate system, phone, channel and app source, then requests continuous updates; stopLocating
 * removes those updates and clears state. Updates arrive at wrappedListener, which forwards them
 * to internalListener. That listener converts each fix into a LocationInfo2, stores a throttled
 * copy in PositionCache, sets valid according to whether the provider is GPS, and passes the raw
 * fix on to one optional external listener. The coordinate getters read the client's last known
 * fix first, then fall back to the cached position, then to fixed defaults.
 */
package j00;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;

import app.driver.proxy.UserSession;

import experiment.ExperimentManager;

import driver.support.GeoUtils;
import driver.support.TimeUtils;

final class LocationManager2 {
    /**
     * Volatile so the double-checked getInstance sees a fully constructed object.
     */
    private static volatile LocationManager2 instance = null;
    /**
     * Set once startLocating has requested updates, and cleared by stopLocating.
     */
    private boolean started;
    private LocationClient locationClient;
    /**
     * Time of the last persisted position, read by isSaveDue's throttle. It starts at 0, so the
     * first non-null fix is normally saved.
     */
    private long lastSaveTime = 0L;
    /**
     * Mode used by the next update request. The constructor sets it to BATTERY_SAVE.
     */
    private DIDILocationUpdateOption.IntervalMode intervalMode;
    /**
     * Coordinate system reported to callers. startLocating keeps it in step with the integer it
     * sets on the client.
     */
    private CoordinateType coordinateType;
    /**
     * Only one outside listener is held. Setting a new one drops the previous one.
     */
    private LocationListener externalListener;
    /**
     * True only while the most recent fix came from the GPS provider. It is volatile so that
     * readers on other threads see the listener's writes.
     */
    private volatile boolean valid;
    /**
     * Most recent converted fix from the update listener. stopLocating clears it.
     */
    private LocationInfo2 lastLocation;
    private final LocationListener internalListener;
    /**
     * The same reference is registered in requestUpdates and removed in removeInternalListener, so
     * removal matches registration.
     */
    private final LocationListener wrappedListener;

    // Allows a save at most once every 300 time units of TimeUtils.
    private boolean isSaveDue(LocationInfo2 info) {
        // A null info returns false without touching the timestamp.
        if (info == null) {
            return false;
        }
        long now = TimeUtils.currentTimeMillis();
        // Example: last save at 1000 and now 1250 gives 250, which is below 300, so the save is
        // skipped. At 1300 the gap is exactly 300 and the save goes ahead.
        if (now - this.lastSaveTime < 300L) {
            return false;
        }
        // The window restarts here, before the save happens. saveLocation, the only caller, always
        // saves when this returns true.
        this.lastSaveTime = now;
        return true;
    }

    /**
     * Double-checked locking. The outer check avoids taking the class lock once the instance
     * exists, and the inner check stops two racing threads from both constructing one.
     */
    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }


    /**
     * Builds a continuous request, not a one-shot one, under a fixed module key, and registers
     * wrappedListener with it.
     */
    private void requestUpdates(DIDILocationUpdateOption.IntervalMode intervalMode) {
        DIDILocationUpdateOption option = new DIDILocationUpdateOption();
        option.setIntervalMode(intervalMode);
        option.setModuleKey("driver_key");
        option.setOnce(false);
        this.locationClient.requestLocationUpdates(this.wrappedListener, option);
    }

    /**
     * Persists only when the throttle allows. PositionCache stamps the entry with its own save
     * time.
     */
    private void saveLocation(LocationInfo2 info) {
        if (this.isSaveDue(info)) {
            PositionCache.getInstance().savePosition(info.getLatitude(), info.getLongitude(), info.getAltitude());
        }
    }

    /**
     * Unregisters by the same wrappedListener reference that requestUpdates registered.
     */
    private void removeInternalListener() {
        this.locationClient.removeLocationUpdates(this.wrappedListener);
    }


    /**
     * Converts an SDK fix into a LocationInfo2, copying the numeric fields and the provider, and
     * keeps the original object in rawLocation. City and address fields stay at their empty
     * defaults.
     */
    private static LocationInfo2 fromDidiLocation(DIDILocation location) {
        if (location == null) {
            return null;
        }
        LocationInfo2 info = new LocationInfo2();
        info.accuracy = location.getAccuracy();
        info.altitude = location.getAltitude();
        info.time = location.getTime();
        // The SDK bearing fills both direction and bearing.
        info.direction = location.getBearing();
        info.speed = location.getSpeed();
        info.latitude = location.getLatitude();
        info.longitude = location.getLongitude();
        info.provider = location.getProvider();
        info.rawLocation = location;
        info.bearing = location.getBearing();
        return info;
    }

    /**
     * Stores the mode, then either starts locating with it or, if locating has already started,
     * refreshes the client's phone and requests updates again with the new mode. Calling this
     * before startLocating therefore starts locating.
     */
    public synchronized void setIntervalMode(DIDILocationUpdateOption.IntervalMode intervalMode) {
        if (this.intervalMode != intervalMode) {
            this.intervalMode = intervalMode;
        }
        if (!this.isStarted()) {
            this.startLocating();
        } else {
            String phone = UserSession.getInstance().getPhone();
            this.locationClient.setPhone(phone);
            this.restartUpdates(this.intervalMode);
        }
    }

    /**
     * Falls back from the client's last fix to a cached position that PositionCache still
     * considers fresh, then to -1 for unknown.
     */
    public double getAltitude() {
        LocationInfo2 info = this.getLastLocation();
        if (info != null) {
            return info.getAltitude();
        }
        CachedPosition cachedPosition = PositionCache.getInstance().loadPosition();
        if (cachedPosition != null) {
            return cachedPosition.altitude;
        }
        return -1.0;
    }

    public CoordinateType getCoordinateType() {
        return this.coordinateType;
    }

    /**
     * Latitude and longitude are looked up separately, so a fix arriving between the two calls can
     * mix values from two fixes. Returns null when GeoUtils rejects the pair.
     */
    public LatLng getLatLng() {
        double latitude = this.getLatitude();
        double longitude = this.getLongitude();
        if (GeoUtils.isValidCoordinate(latitude, longitude)) {
            return new LatLng(latitude, longitude);
        }
        return null;
    }

    /**
     * Builds a new LocationInfo2 from the client on every call instead of returning the listener's
     * stored fix. Returns null when the client has no fix.
     */
    public LocationInfo2 getLastLocation() {
        DIDILocation location = this.locationClient.getLastKnownLocation();
        if (location != null) {
            return LocationManager2.fromDidiLocation(location);
        }
        return null;
    }

    /**
     * Returns the raw SDK object without conversion.
     */
    public DIDILocation getLastKnownLocation() {
        return this.locationClient.getLastKnownLocation();
    }

    /**
     * Order of lookup: live fix, then cached position, then 0.0.
     */
    public double getLatitude() {
        LocationInfo2 info = this.getLastLocation();
        if (info != null) {
            return info.getLatitude();
        }
        CachedPosition cachedPosition = PositionCache.getInstance().loadPosition();
        return cachedPosition != null ? cachedPosition.latitude : 0.0;
    }

    /**
     * Same fallback order as getLatitude, ending at 0.0.
     */
    public double getLongitude() {
        LocationInfo2 info = this.getLastLocation();
        if (info != null) {
            return info.getLongitude();
        }
        CachedPosition cachedPosition = PositionCache.getInstance().loadPosition();
        return cachedPosition != null ? cachedPosition.longitude : 0.0;
    }

    /**
     * False before the first fix and after stopLocating, and false whenever the latest fix came
     * from a provider other than GPS.
     */
    public boolean isValid() {
        return this.valid;
    }

    /**
     * Fetches the client again if it is null, resets the coordinate type and optionally switches
     * it, sets identity fields, and requests updates with the current mode. started is set only
     * after the request, so an exception along the way leaves it false.
     */
    public synchronized void startLocating() {
        if (this.locationClient == null) {
            this.locationClient = LocationClient.getInstance(DriverApplication.getInstance().getApplicationContext());
        }
        String phone = UserSession.getInstance().getPhone();
        // Here 0 is paired with WGS_84 and, below, 1 with GCJ_02. The client setting and the
        // reported type must change together.
        this.locationClient.setCoordinateType(0);
        this.coordinateType = CoordinateType.WGS_84;
        // Road-test simulation switches the client and the reported type to GCJ-02.
        if (ExperimentManager.getToggle("global_road_test_simulate_toggle").isAllowed()) {
            this.locationClient.setCoordinateType(1);
            // Otherwise coordinateType stays WGS-84, matching the client reset above.
            this.coordinateType = CoordinateType.GCJ_02;
        }
        this.locationClient.setPhone(phone);
        this.locationClient.setChannelId(DriverApplication.getInstance().getChannelId());
        this.locationClient.setAppSource("gs");
        this.restartUpdates(this.intervalMode);
        this.started = true;
    }

    /**
     * Removes the updates and clears started, valid and lastLocation. The external listener stays
     * set; LocationServiceImpl clears it with a separate call.
     */
    public synchronized void stopLocating() {
        this.removeInternalListener();
        this.started = false;
        this.valid = false;
        this.lastLocation = null;
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Requests updates again without first removing the earlier registration.
     */
    private void restartUpdates(DIDILocationUpdateOption.IntervalMode intervalMode) {
        this.requestUpdates(intervalMode);
    }

    /**
     * Only one external listener is kept here. LocationServiceImpl installs its own fan-out
     * listener in this slot.
     */
    public void setExternalListener(LocationListener locationListener) {
        this.externalListener = locationListener;
    }

    public void clearExternalListener() {
        this.externalListener = null;
    }

    /**
     * Private, so instances come only from getInstance. It builds both listeners and then fetches
     * the client, turning on client debug output when the session is in debug mode.
     */
    private LocationManager2() {
        this.started = false;
        this.valid = false;
        this.intervalMode = DIDILocationUpdateOption.IntervalMode.BATTERY_SAVE;
        this.coordinateType = CoordinateType.WGS_84;
        this.internalListener = new LocationListener(){

            @Override
            public void onLocationChanged(DIDILocation location) {
                // A null fix skips the state updates but is still forwarded to the external
                // listener.
                if (location != null) {
                    LocationInfo2 info = LocationManager2.fromDidiLocation(location);
                    // The save runs before lastLocation is replaced. Validity depends only on the
                    // provider, so a network fix sets valid to false.
                    LocationManager2.this.saveLocation(info);
                    LocationManager2.this.lastLocation = info;
                    LocationManager2.this.valid = LocationInfo2.isGpsProvider(info.getProvider());
                }
                if (LocationManager2.this.externalListener != null) {
                    LocationManager2.this.externalListener.onLocationChanged(location);
                }
            }

            @Override
            public void onLocationError(int errorCode, LocationError locationError) {
                // Errors pass straight through without touching stored state.
                if (LocationManager2.this.externalListener != null) {
                    LocationManager2.this.externalListener.onLocationError(errorCode, locationError);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String description) {
                // Status changes are forwarded without touching stored state.
                if (LocationManager2.this.externalListener != null) {
                    LocationManager2.this.externalListener.onStatusUpdate(name, status, description);
                }
            }
        };
        // The instance registered with the client; forwards everything to internalListener.
        this.wrappedListener = new LocationListener(){

            @Override
            public void onLocationChanged(DIDILocation location) {
                LocationManager2.this.internalListener.onLocationChanged(location);
            }

            @Override
            public void onLocationError(int errorCode, LocationError locationError) {
                LocationManager2.this.internalListener.onLocationError(errorCode, locationError);
            }

            @Override
            public void onStatusUpdate(String name, int status, String description) {
                LocationManager2.this.internalListener.onStatusUpdate(name, status, description);
            }
        };
        // The client is fetched here as well, so getters called before startLocating still have a
        // client to query.
        this.locationClient = LocationClient.getInstance(DriverApplication.getInstance().getApplicationContext());
        if (UserSession.getInstance().isDebug()) {
            this.locationClient.setDebug(true);
        }
    }

}
