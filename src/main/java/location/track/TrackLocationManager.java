/*
 * Connects a track-upload client to the driver's push channel, session data, location status and
 * sensors. start() builds a TrackConfig whose push delegate sends messages through PushSender with
 * city and country added, and whose info delegate reads phone, user id, city, country and token
 * from the session. It then initialises TrackUploadManager and registers a location status
 * listener: tracking stops when location updates start, starts when they stop, and follows their
 * interval changes. startTrack creates the client on first use through initClient, which picks a
 * client type and id by region and installs a data provider that packs the last known location and
 * sensor readings. trackClient and uploadIntervalMode are the state shared between these calls.
 */
package location.track;

import android.content.Context;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.trackupload.sdk.TrackClient;
import com.didi.trackupload.sdk.TrackClientType;
import com.didi.trackupload.sdk.TrackConfig;
import com.didi.trackupload.sdk.TrackOptions;
import com.didi.trackupload.sdk.TrackUploadManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.push.protobuf.CollectSvrCoordinateReq;
import com.didiglobal.driver.core.support.util.SensorMonitor;
import com.didiglobal.driver.util.ViewTextUtils;

import pay.CoordinateCollectorProxy;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationApi;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;

import trackinfo.ICommonInfoDelegate;
import trackinfo.TrackDataProvider;

import trackpush.PushDelegate;
import trackpush.PushListener;

import j00.LocationPoint;
import j00.LocationPointImpl;

import app.core.log.DriverLogger;
import push.PushSender;
import app.tracking3.OrderStateHolder;

import java.math.BigInteger;

import app.push.core.PushManager;

import proxy.LocationProxy;

/**
 * 轨迹服务管理器
 */
public final class TrackLocationManager {

    /**
     * Null until the first startTrack runs initClient, so stopTrack and updateInterval do nothing
     * to a client before then.
     */
    private TrackClient trackClient;

    private TrackLocationManager() {
    }

    public static TrackLocationManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initialises this holder class once, on the first getInstance call, so the single
     * instance is built lazily and only once.
     */
    private static final class SingletonHolder {

        static final TrackLocationManager instance = new TrackLocationManager();

    }

    /**
     * Call once: each call initialises the upload manager again and adds another status listener,
     * so repeated calls would run startTrack and stopTrack once per added listener.
     */
    public void start() {

        Context context = DriverApplication.getInstance().getBaseContext();
        TrackConfig.Builder builder = new TrackConfig.Builder();

        builder.setPushDelegate(new PushDelegate() {
            @Override
            public boolean isConnected() {
                return PushManager.getInstance().isConnected();
            }

            @Override
            public BigInteger sendMessage(int businessId, BinaryMsg msg) {
                // A null message is not sent, and the caller gets null instead of a message id.
                if (msg != null) {
                    return PushSender.getInstance().send(businessId, withCityInfo(msg));
                }
                return null;
            }

            // The given listener is not stored, so this delegate registers nothing for incoming
            // messages.
            @Override
            public void setPushListener(PushListener listener) {

            }

            // Returns a rebuilt message with location fields added. For example, a session city of
            // "12" sets city_id 12 and location_cityid "12", while a blank or non-numeric city
            // such as "abc" leaves both fields as they were in msg. The country code is set
            // whenever it is not blank.
            private BinaryMsg withCityInfo(BinaryMsg msg) {
                String cityIdStr = UserSession.getInstance().getCityId();
                String country = CountryInfo.getInstance().getCountryCode();

                // Stays 0 when the city is blank or fails to parse, and a value of 0 or below
                // skips the city fields.
                long cityId = 0;
                if (!ViewTextUtils.isBlank(cityIdStr)) {
                    try {
                        cityId = Long.parseLong(cityIdStr);
                    } catch (NumberFormatException e) {
                        DriverLogger.getInstance().logLocation("TrackLocationManager--parseLong exception");
                    }
                }

                // The builder starts from msg's fields, so only the fields set below change.
                BinaryMsg.Builder builder = new BinaryMsg.Builder(msg);

                if (cityId > 0) {
                    builder.city_id(cityId);
                    builder.location_cityid(cityIdStr);
                }

                if (!ViewTextUtils.isBlank(country)) {
                    builder.location_country(country);
                }

                return builder.build();
            }
        });

        builder.setCommonInfoDelegate(new ICommonInfoDelegate() {
            @Override
            public String getPhone() {
                return UserSession.getInstance().getPhone();
            }

            @Override
            public String getUid() {
                return UserSession.getInstance().getUserId();
            }

            @Override
            public long getCityId() {
                // Unlike withCityInfo there is no blank check here. An empty or null city makes
                // parseLong throw NumberFormatException, which is logged, and 0 is returned.
                long cityId = 0;
                String cityIdStr = UserSession.getInstance().getCityId();
                try {
                    cityId = Long.parseLong(cityIdStr);
                } catch (NumberFormatException e) {
                    DriverLogger.getInstance().logLocation("TrackLocationManager--parseLong exception-ICommonInfoDelegate-getCityId");
                }
                return cityId;
            }

            @Override
            public long getCountryId() {
                // The country code is parsed as a number, so a code that is not all digits is
                // logged and reported as country id 0.
                long countryId = 0;
                String countryStr = CountryInfo.getInstance().getCountryCode();
                try {
                    countryId = Long.parseLong(countryStr);
                } catch (NumberFormatException e) {
                    DriverLogger.getInstance().logLocation("TrackLocationManager--parseLong exception-ICommonInfoDelegate-getCountryId");
                }
                return countryId;
            }

            @Override
            public String getToken() {
                return UserSession.getInstance().getToken();
            }
        });

        builder.applyDefaults();

        TrackUploadManager.getInstance().init(context, builder.build());

        // The mapping is inverted on purpose by the code: location onStarted stops tracking and
        // onStopped starts it, and interval changes go to updateInterval.
        LocationFacade.getInstance().addStatusListener(new LocationApi.StatusListener() {
            @Override
            public void onStarted() {
                stopTrack();
            }

            @Override
            public void onStopped() {
                startTrack();
            }

            @Override
            public void onIntervalChanged(DIDILocationUpdateOption.IntervalMode intervalMode) {
                updateInterval(intervalMode);
            }
        });
    }

    /**
     * Creates the client on the first call. Every call then sets options again from the current
     * gather mode and the stored upload mode before starting, so a restart picks up any interval
     * change made in between.
     */
    public void startTrack() {

        if (trackClient == null) {
            initClient();
        }

        trackClient.setTrackOptions(new TrackOptions(getGatherIntervalMode(), uploadIntervalMode));
        trackClient.start();
    }

    public void stopTrack() {
        if (trackClient != null) {
            trackClient.stop();
        }
    }

    /**
     * The region checks run in order and the first match wins: brazil, then australia, then latin
     * or Russia. Those three cases use a fixed id string. Every other region also uses the
     * DRIVER_MEXICO type, but takes the terminal id from AppInfo2 as its id.
     */
    private void initClient() {

        TrackClientType type;
        String id;

        if (RegionChecker.isRegion("brazil")) {
            type = TrackClientType.DRIVER_BRAZIL;
            id = "TRACK_SDK_ID_BRAZIL";
        } else if (RegionChecker.isRegion("australia")) {
            type = TrackClientType.DRIVER_AUSTRALIA;
            id = "TRACK_SDK_ID_AUSTRALIA";
        } else if (RegionChecker.isRegion("latin") || RegionChecker.isRussia()) {
            type = TrackClientType.DRIVER_MEXICO;
            id = "TRACK_SDK_ID_MEXICO";
        } else {
            type = TrackClientType.DRIVER_MEXICO;
            id = AppInfo2.getInstance().getTerminalId();
        }

        trackClient = TrackUploadManager.getInstance().createClient(type, id);

        // getData builds the serialized payload for each upload and returns null when any step
        // throws.
        trackClient.setDataProvider(new TrackDataProvider() {
            @Override
            public byte[] getData() {

                byte[] SocketData = null;

                try {

                    CollectSvrCoordinateReq.Builder reqBuilder = new CollectSvrCoordinateReq.Builder();

                    LocationPoint coordinate;
                    // Both branches read LocationFacade's last known location. Latin and Brazil
                    // convert it with fromLocationWithOptions and null options, and other regions
                    // use fromLocation.
                    if (RegionChecker.isAnyRegion("latin", "brazil")) {
                        LocationProxy.getInstance().getLastKnownLocation();
                        coordinate = LocationPointImpl.fromLocationWithOptions(LocationFacade.getInstance().getLastKnownLocation(), null);
                    } else {
                        coordinate = LocationPointImpl.fromLocation(LocationFacade.getInstance().getLastKnownLocation());
                    }

                    SensorMonitor sensorMonitor = SensorMonitor.getInstance();
                    String didiVDRLocation = coordinate.getVdrLocation();

                    // listen_status is set to 2 and pull_peer to false before fillRequest runs.
                    // The state stored on the next line is whatever fillRequest leaves in
                    // listen_status.
                    reqBuilder.acceleratedSpeedX(sensorMonitor.getAccelerationX()).acceleratedSpeedY(sensorMonitor.getAccelerationY()).acceleratedSpeedZ(sensorMonitor.getAccelerationZ()).includedAngleYaw(sensorMonitor.getOrientationX()).includedAnglePitch(sensorMonitor.getOrientationY()).includedAngleRoll(sensorMonitor.getOrientationZ()).air_pressure(SensorMonitor.getInstance().getPressure()).pull_peer(false).listen_status(2);
                    CoordinateCollectorProxy.getInstance().fillRequest(reqBuilder);
                    OrderStateHolder.getInstance().setOrderState(reqBuilder.listen_status);
                    // Logs the request's business fields next to the coordinate read here. The
                    // track stream sets lat and lng in the upload itself.
                    StringBuilder append = new StringBuilder();
                    append.append(">>>Upload CollectInfo by track: {");
                    append.append("CollectListenMode=").append(reqBuilder.listen_status).append("; ");
                    append.append("rt_status=").append(reqBuilder.rt_status).append("; ");
                    append.append("bizstatus=").append(reqBuilder.bizstatus).append("; ");
                    append.append("car_levels_type=").append(reqBuilder.state_ext).append("; ");
                    append.append("driver_require_levels=").append(reqBuilder.require_levels).append("；");
                    append.append("didiVDRLocation=").append(didiVDRLocation).append("; ");
                    append.append("order_biztype=").append(reqBuilder.order_biztype).append("; ");
                    append.append("轨迹流内部自行赋值， ").append("业务侧lat=").append(coordinate.getLatitude()).append("; ");
                    append.append("轨迹流内部自行赋值， ").append("业务侧lng=").append(coordinate.getLongitude()).append("; ");
                    append.append("is_billing=").append(reqBuilder.is_billing).append("}");
                    DriverLogger.getInstance().logPush(append.toString());
                    SocketData = reqBuilder.build().toByteArray();

                } catch (Exception e) {
                    // Catching Error as well as Exception keeps any failure from leaving getData.
                    // SocketData stays null in that case.
                    e.printStackTrace();
                } catch (
                        Error error) {
                    error.printStackTrace();
                }

                return SocketData;
            }
        });
    }

    /**
     * Maps CoordinateCollectorProxy's interval value to a gather mode by exact match. For example,
     * 3000 gives NORMAL, and any value not listed, such as 0 or 5000, gives NEVER.
     */
    private TrackOptions.GatherIntervalMode getGatherIntervalMode() {

        int mode = CoordinateCollectorProxy.getInstance().getIntervalSeconds();

        switch (mode) {
            case 1000:
                return TrackOptions.GatherIntervalMode.HIGH_FREQUENCY;
            case 3000:
                return TrackOptions.GatherIntervalMode.NORMAL;
            case 9000:
                return TrackOptions.GatherIntervalMode.LOW_FREQUENCY;
            case 36000:
                return TrackOptions.GatherIntervalMode.BATTERY_SAVE;
            default:
                return TrackOptions.GatherIntervalMode.NEVER;
        }

    }

    /**
     * Starts at LOW_FREQUENCY and keeps the last value set by updateInterval, even while no client
     * exists, so a later startTrack uses it.
     */
    private TrackOptions.UploadIntervalMode uploadIntervalMode = TrackOptions.UploadIntervalMode.LOW_FREQUENCY;

    /**
     * Maps each location interval one step up on the upload side: HIGH_FREQUENCY to
     * ULTRAHIGH_FREQUENCY, NORMAL to HIGH_FREQUENCY, LOW_FREQUENCY to NORMAL and MORE_BATTERY_SAVE
     * to BATTERY_SAVE, with LOW_FREQUENCY for any other mode. A null mode throws
     * NullPointerException at the switch.
     */
    public void updateInterval(DIDILocationUpdateOption.IntervalMode intervalMode) {
        DriverLogger.getInstance().logTagged("TrackLocationManager", "updateInterval " + intervalMode);

        switch (intervalMode) {
            case HIGH_FREQUENCY:
                uploadIntervalMode = TrackOptions.UploadIntervalMode.ULTRAHIGH_FREQUENCY;
                break;
            case NORMAL:
                uploadIntervalMode = TrackOptions.UploadIntervalMode.HIGH_FREQUENCY;
                break;
            case LOW_FREQUENCY:
                uploadIntervalMode = TrackOptions.UploadIntervalMode.NORMAL;
                break;
            case MORE_BATTERY_SAVE:
                uploadIntervalMode = TrackOptions.UploadIntervalMode.BATTERY_SAVE;
                break;
            default:
                uploadIntervalMode = TrackOptions.UploadIntervalMode.LOW_FREQUENCY;
        }

        // Applies the change at once to an existing client and recomputes the gather mode at the
        // same time.
        if (trackClient != null) {
            trackClient.setTrackOptions(new TrackOptions(getGatherIntervalMode(), uploadIntervalMode));
        }
    }
}
