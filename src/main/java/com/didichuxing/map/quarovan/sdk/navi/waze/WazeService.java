package com.didichuxing.map.quarovan.sdk.navi.waze;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.map.quarovan.sdk.DeviceCapability;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.quarovan.sdk.util.MapConfigHelper;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.waze.sdk.WazeSDKManager;

import app.inertia.HawaiiWazeMultiConfig;
import app.inertia.MultiSchemeUploader;
import app.mapnav.AutoBackController;
import app.traffic.model2.RouteGeometry;
import tracking.CameraHelper;
import tracking.TrackLogger;
import location.LocationProvider;
import location.LocationService;
import geo.GeoUtils;
import reminder.Reminder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handler is an anonymous inner subclass that holds a reference to this service, and the lint
 * warning for that is suppressed for the whole class.
 */
@SuppressLint("HandlerLeak")
public class WazeService extends Service {

    /**
     * Static, so startWazeService can read it without an instance. It is set from the
     * CONNECTION_STATUS message and cleared by goBack, stopWazeConnect and onDestroy.
     */
    public static boolean wazeConnected = false;

    private static final String TAG = "WazeService";

    /**
     * The destination, filled in by onStartCommand. A 0 in lat or lon counts everywhere as "no
     * coordinates", and the query text is used instead.
     */
    public String query;
    public double lat;
    public double lon;
    public PendingIntent pendingIntent;

    /**
     * Guards goBack so its teardown runs once per navigation. goWazeNav and startNav set it back
     * to false so the next disconnect is handled again.
     */
    private boolean backHandled = false;
    private Context context;
    private Handler handler = null;
    private Messenger messenger = null;
    private String routeGeoJson;//当前waze RouteGeometry
    private int etaMinutes;//当前waze eta时间，可以展示到轻导航里去
    /**
     * -1 means no remaining distance has been reported yet. While it stays at or below 0, each
     * ROUTE message fills it from the route's polyline length.
     */
    private int etaDistance = -1;//当前waze eda距离
    /**
     * Gates the per-fix upload in the location listener. It becomes true only when a route arrives
     * while upload is allowed. Each new start, a too-distant route end, and goBack reset it.
     */
    private boolean routeActive = false;//轻航拍创建标志位

    /**
     * Registered in onCreate at high frequency. Each fix re-uploads only the ETA info (null
     * geometry), so the uploader gets fresh ETA data between the sparser ROUTE messages.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(DIDILocation didiLocation) {
            if (wazeConnected && context != null) {
                if (isUploadAllowed(context) && routeActive) {
                    try {
                        // The same capability check picks the target everywhere in this class:
                        // MultiSchemeUploader on supported devices, SctxDataManager otherwise.
                        if (DeviceCapability.isSupported()) {
                            MultiSchemeUploader.getInstance(context).uploadWazeData(null, CameraHelper.buildEtaInfo(etaMinutes, etaDistance));
                        } else {
                            SctxDataManager.getInstance(context).uploadWazeData(null, CameraHelper.buildEtaInfo(etaMinutes, etaDistance));
                        }
                    } catch (Exception e) {
                        MapUtils.logDebug(TAG, "onLocationChanged uploadAllWazeData exception + " + e.toString());
                    }
                }
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String description) {

        }

        @Override
        public void onLocationError(int errNo, LocationError locationError) {

        }
    };

    /**
     * Upload is allowed if the local config enables it or the remote force flag is on. Either one
     * alone is enough.
     */
    public static boolean isUploadAllowed(Context context){
        return MapConfigHelper.isWazeUploadEnabled(context) || MapDriverApolloConfig.isWazeForceEnabled();
    }

    /**
     * Handles Waze disconnecting. It resets the connection and route flags, stops light-navigation
     * uploading, stops the service, then fires the reminder's pending intent if one was passed in.
     */
    private void goBack() {
        MapUtils.logDebug(TAG, "goBack");

        if (backHandled == false) {
            backHandled = true;
            WazeSDKManager.s().C();
            wazeConnected = false;
            routeActive = false;
            restoreLightNav();
            stopSelf();
            try {
                // A cancelled pending intent is only logged. The service has already been asked to
                // stop by then.
                if (pendingIntent != null)
                    pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
                MapUtils.logDebug(TAG, "CanceledException：" + e.toString());
            }
        }
    }

    /**
     * Fallback when the SDK cannot be used: it opens Waze through a deep link. It returns false on
     * a null context or when startActivity throws.
     */
    private boolean goWazeNav(Context context, double lat, double lng) {
        if (context == null) {
            MapUtils.logDebug(TAG, "goWazeNav with url , mapNavInfo is null");
            return false;
        }

        try {
            String url = "waze://?ll=" + lat + "," + lng + "&navigate=yes";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Pinning the package sends the intent only to the Waze app. If it is not installed,
            // startActivity throws, and the method returns false through the catch.
            intent.setPackage("com.waze");
            // Required because the context may be the application context or a service, neither of
            // which is an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            backHandled = false;
            MapUtils.logDebug(TAG, "goWazeNav with url success");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            MapUtils.logDebug(TAG, "goWazeNav with url Exception:" + e.toString());
        }

        return false;
    }

    /**
     * Same OR rule as isUploadAllowed, applied to the traffic setting.
     */
    public static boolean isTrafficAllowed(Context context){
        return MapConfigHelper.isWazeTrafficEnabled(context) || MapDriverApolloConfig.isWazeForceEnabled();
    }

    /**
     * Undoes light navigation. Supported devices stop the multi-scheme uploader. Others stop
     * SctxDataManager's light navigation, but only when that feature is enabled remotely.
     */
    private void restoreLightNav(){
        if(DeviceCapability.isSupported()){
            MultiSchemeUploader.getInstance(context).stop();
        }else if(MapDriverApolloConfig.isLightNavEnabled(context)){
            SctxDataManager.getInstance(context).stopLightNav();
        }
    }

    /**
     * Returns null, so clients cannot bind. The service works only through startService intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        MapUtils.logDebug(TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        MapUtils.logDebug(TAG, "onCreate:");
        context = WazeService.this;
        // Paired with the unregister call in onDestroy. Without it the listener would keep
        // uploading after the service ends.
        LocationService.getInstance().registerListener(WazeService.this, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, locationListener);

        // Created on the thread running onCreate, the main thread, so every Waze callback and
        // timeout runs there and the fields need no locking.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                String out = msg.getData() != null ? msg.getData().toString() : "";
                MapUtils.logDebug(TAG, "Waze handleMessage:" + msg.what + ", data = " + out);

                // 1000 is the init timeout posted in onStartCommand. Any CONNECTION_STATUS message
                // removes it first, so reaching here means the SDK never answered.
                if (msg.what == 1000) {
                    //waze SDK初始化超时，改用url唤起waze
                    MapUtils.logDebug(TAG, "WazeSDKManager init: fail ");
                    goWazeNav(getApplicationContext(), lat, lon);
                    TrackLogger.logger.trackConnectStatus(2);
                    return;

                } else if (msg.what == 1001) {
                    //超时状态回调,等待导航开始30秒，表明异常
                    TrackLogger.logger.trackNavStatus(-1,1,-1);
                    return;
                } else if (msg.what == 1002) {
                    //超时状态回调,等待剩余时间30秒，表明异常
                    TrackLogger.logger.trackNavStatus(-1,1,-1);
                    return;
                } else {
                    // Any other code is treated as the ordinal of a Waze_Message value.
                    WazeSDKManager.Waze_Message[] values = WazeSDKManager.Waze_Message.values();
                    if (values != null && (values.length > 0)) {
                        WazeSDKManager.Waze_Message type = values[msg.what];
                        switch (type) {
                            case Waze_Message_CONNECTION_STATUS:
                                String status = msg.getData().getString("STATUS");
                                MapUtils.logDebug(TAG, "Waze_Message_CONNECTION_STATUS: status = " + status + ", msg.getData() = " + msg.getData());
                                // The old value separates the two disconnect cases. If it was
                                // already false, a false status means the connection never came
                                // up, and only that case is tracked as status 1.
                                boolean wazeConnectedOld = wazeConnected;
                                // Boolean.valueOf yields true only for "true" in any case. A
                                // missing STATUS or any other text counts as disconnected.
                                wazeConnected = Boolean.valueOf(status);
                                if (wazeConnected == false) {
                                    goBack();
                                    if(wazeConnectedOld == false){
                                        TrackLogger.logger.trackConnectStatus(1);
                                    }
                                } else {
                                    // Once connected, navigation is requested for the stored
                                    // destination and the multi-scheme uploader is started on
                                    // supported devices.
                                    startNav();
                                    if (DeviceCapability.isSupported()) {
                                        MultiSchemeUploader.getInstance(context).start();
                                    }
                                    TrackLogger.logger.trackConnectStatus(0);
                                }
                                // The SDK answered, whether connected or not, so the URL fallback
                                // must not fire afterwards.
                                if (handler != null) {
                                    handler.removeMessages(1000);
                                }

                                break;
                            case Waze_Message_UNUSED:
                                MapUtils.logDebug(TAG, "Waze_Message_UNUSED:");
                                break;
                            case Waze_Message_NAVIGATION_STATUS:
                                MapUtils.logDebug(TAG, "Waze_Message_NAVIGATION_STATUS:" + msg.getData().toString());
                                break;
                            case Waze_Message_ROUTE:
                                String RouteGeometry = msg.getData().getString("GeoJson");
                                routeGeoJson = RouteGeometry;
                                // The geometry is kept even when upload is not allowed. Only the
                                // flag that enables per-fix uploads depends on the setting.
                                if (isUploadAllowed(context)) {
                                    routeActive = true;
                                }
                                //Waze路线终点与目的地距离超过阈值时，结束waze轻导
                                try {
                                    // Expects GeoJSON with a geometry.coordinates array. If
                                    // geometry is absent, the end check, distance fill, upload and
                                    // timeouts below are all skipped.
                                    JSONObject jsonObject = new JSONObject(routeGeoJson);
                                    JSONObject geometry = jsonObject.optJSONObject("geometry");
                                    if(geometry != null){
                                        JSONArray coordinates = geometry.optJSONArray("coordinates");
                                        List<RouteGeometry> geo = CameraHelper.parseRoutes(coordinates);
                                        if(geo != null && geo.size() > 0){
                                            RouteGeometry rg = geo.get(0);
                                            List<LatLng> geolls = rg.getPoints();
                                            if(geolls != null && geolls.size() > 0){
                                                // Compares the last point of the first route with
                                                // the destination. For example, with a threshold of
                                                // 500 m, a route ending 800 m away stops the
                                                // session: it reports the end, clears routeActive
                                                // and returns before uploading.
                                                LatLng endll = rg.getPoints().get(geolls.size() - 1);
                                                double dis = GeoUtils.getDistance(endll, new LatLng(lat, lon));
                                                if(DeviceCapability.isSupported()){
                                                    if(dis > HawaiiWazeMultiConfig.getMaxDis()){
                                                        MultiSchemeUploader.getInstance(context).reportEnd(1, 2);
                                                        routeActive = false;
                                                        return;
                                                    }
                                                }else {
                                                    if(dis > MapDriverApolloConfig.getMaxEndDistance(context)){
                                                        SctxDataManager.getInstance(context).stopLightNav();
                                                        SctxDataManager.getInstance(context).reportEnd(1,1,1,2);
                                                        routeActive = false;
                                                        return;
                                                    }
                                                }
                                            }
                                        }

                                        // For example, if no ETA_DISTANCE has arrived (value -1)
                                        // and the first route's polyline measures 4200.7 m,
                                        // etaDistance becomes 4200 after the int cast truncates
                                        // it.
                                        if(etaDistance <= 0){
                                            if(geo != null && (geo.size() > 0 && geo.get(0).getPoints() != null
                                                    && geo.get(0).getPoints().size() > 0)){
                                                etaDistance = (int) GeoUtils.getPolylineLength(geo.get(0).getPoints(),0,geo.get(0).getPoints().size() - 1);
                                            }
                                        }

                                        if (DeviceCapability.isSupported()) {
                                            MultiSchemeUploader.getInstance(context).uploadWazeData(geo,CameraHelper.buildEtaInfo(etaMinutes,etaDistance));
                                        }else {
                                            SctxDataManager.getInstance(context).uploadWazeData(geo, CameraHelper.buildEtaInfo(etaMinutes,etaDistance));
                                        }

                                        //唤起waze成功了，30秒之后如果还没开始就算异常
                                        if (handler != null) {
                                            handler.removeMessages(1001);
                                            handler.removeMessages(1002);
                                            handler.sendEmptyMessageDelayed(1001, 30 * 1000);
                                            handler.sendEmptyMessageDelayed(1002, 30 * 1000);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    MapUtils.logDebug(TAG, "Waze_Message_ROUTE uploadAllWazeData exception + " + e.toString());
                                }
                                MapUtils.logDebug(TAG, "Waze_Message_ROUTE: RouteGeometry = " + RouteGeometry);
                                break;
                            case Waze_Message_DISTANCE:
                                MapUtils.logDebug(TAG, "Waze_Message_DISTANCE:"
                                        + "Distance = " + msg.getData().getString("DISTANCE_METERS")
                                        + ", DisplayDistance = " + msg.getData().getString("DISTANCE_DISPLAY"));
                                break;
                            case Waze_Message_ETA:
                                String eta_minutes = msg.getData().getString("ETA_MINUTES");
                                MapUtils.logDebug(TAG, "Waze_Message_ETA: " + eta_minutes);
                                try {
                                    // A missing or non-numeric value throws here and is only
                                    // logged. etaMinutes keeps its previous value and the 1002
                                    // timeout stays armed.
                                    etaMinutes = Integer.valueOf(eta_minutes);
                                    if (handler != null) {
                                        handler.removeMessages(1002);
                                    }
                                    // An ETA of 0 minutes is tracked as a separate navigation
                                    // status.
                                    if(etaMinutes == 0){
                                        TrackLogger.logger.trackNavStatus(0,2,-1);
                                    }
                                } catch (Exception e) {
                                    MapUtils.logDebug(TAG, "Waze_Message_DISTANCE: eda format exception");
                                }
                                break;
                            case Waze_Message_ETA_DISTANCE:
                                String eda = msg.getData().getString("ETA_DISTANCE");
                                try {
                                    etaDistance = Integer.valueOf(eda);
                                    // The straight-line distance from the last known fix to the
                                    // destination goes to the auto-back controller together with
                                    // Waze's road distance. This is skipped when there is no fix
                                    // yet.
                                    DIDILocation didiLocation = LocationProvider.getLastLocation(context);
                                    if (didiLocation != null) {
                                        double dlat = didiLocation.getLatitude();
                                        double dlng = didiLocation.getLongitude();
                                        LatLng latLng = new LatLng(dlat, dlng);
                                        int distance = (int) GeoUtils.getDistance(latLng, new LatLng(lat, lon));
                                        AutoBackController.getInstance(context).updateDistance(etaDistance, distance);
                                    }

                                    if(handler != null){
                                        handler.removeMessages(1001);
                                    }

                                    // A negative distance from Waze is tracked with its value as
                                    // the status code.
                                    if(etaDistance < 0){
                                        TrackLogger.logger.trackNavStatus(etaDistance,2,-1);
                                    }
                                } catch (Exception e) {
                                    MapUtils.logDebug(TAG, "Waze_Message_ETA_DISTANCE: eda format exception");
                                }
                                MapUtils.logDebug(TAG, "Waze_Message_ETA_DISTANCE:eda Distance = " + eda);
                                break;
                            case Waze_Message_INSTRUCTION:
                                MapUtils.logDebug(TAG, "Waze_Message_INSTRUCTION:");
                                String instruction = msg.getData().getString("INSTRUCTION");
                                try {
                                    // The INSTRUCTION value is an ordinal of
                                    // Waze_Instructions_Types. A non-numeric value is caught and
                                    // logged.
                                    int index = Integer.valueOf(instruction);
                                    WazeSDKManager.Waze_Instructions_Types[] types = WazeSDKManager.Waze_Instructions_Types.values();
                                    if (types != null && (types.length > 0)) {
                                        WazeSDKManager.Waze_Instructions_Types type1 = types[index];
                                        MapUtils.logDebug(TAG, type1.toString());
                                        // Only the approaching-destination instruction acts. It
                                        // reports arrival with the last known remaining distance
                                        // to whichever uploader the device uses.
                                        if (type1 == WazeSDKManager.Waze_Instructions_Types.APPROACHING_DESTINATION) {
                                            MapUtils.logDebug(TAG, "Arrived at Destination 0");
                                            int i = etaDistance;
                                            if (DeviceCapability.isSupported()) {
                                                MultiSchemeUploader.getInstance(context).onArrive(etaDistance);
                                            } else {
                                                SctxDataManager.getInstance(WazeService.this.context).onArrive(etaDistance, -1, -1);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    MapUtils.logDebug(TAG, "Waze_Message_INSTRUCTION Exception:" + e.toString());
                                    e.printStackTrace();
                                }

                                break;
                            case Waze_Message_INSTRUCTION_EXIT:
                                MapUtils.logDebug(TAG, "Waze_Message_INSTRUCTION_EXIT:");
                                break;

                            default:
                                break;
                        }
                    }
                }

                super.handleMessage(msg);
            }
        };
        messenger = new Messenger(handler);
        super.onCreate();
    }

    /**
     * Static teardown that callers can use without an instance. It does nothing unless the
     * manager's w() returns true. The navigation-stop call is added only at the end scene, with
     * the remote flag on and v() returning true.
     */
    public static void stopWazeConnect(Context context, IncomingSceneType sceneType) {
        MapUtils.logDebug(TAG, "stopWazeConnect");
        if (WazeSDKManager.s().w()) {
            //结束waze导航
            if (MapDriverApolloConfig.isStopNavOnEndEnabled() && (sceneType == IncomingSceneType.END_SCENE) && WazeSDKManager.s().v()) {
                WazeSDKManager.s().B();
                MapUtils.logDebug(TAG, "stopWazeConnect stopNavigationRequest");
            }

            WazeSDKManager.s().C();
            MapUtils.logDebug(TAG, "stopWazeConnect terminateSDK");
            wazeConnected = false;

            if (DeviceCapability.isSupported()) {
                MultiSchemeUploader.getInstance(context).stop();
            }
        }
    }

    /**
     * Each start intent replaces the stored destination and pending intent, so a second start
     * while connected redirects the current Waze session.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MapUtils.logDebug(TAG, "onStartCommand");
        if (intent != null) {

            lat = intent.getDoubleExtra("lat", 0);
            lon = intent.getDoubleExtra("lon", 0);
            query = intent.getStringExtra("query");
            pendingIntent = intent.getParcelableExtra("pendingintent");
            // Pauses the per-fix uploads until a route for the new destination arrives.
            routeActive = false;

            // Needs either two non-zero coordinates or a query. For example, lat 0, lon 12.5 and
            // an empty query only log. The same pair with query "Main St" goes on, and startNav
            // then navigates by the query.
            if ((lat == 0 || lon == 0) && TextUtils.isEmpty(query)) {
                MapUtils.logDebug(TAG, "param is null");
            } else {
                // When already connected, the SDK is not set up again and navigation is requested
                // directly.
                if (wazeConnected == false) {
                    MapUtils.logDebug(TAG, "WazeSDKManager init: %f,%f ,%s", lat, lon, query);
                    try {
                        //初始化waze的service
                         com.waze.sdk.a_2 config = new com.waze.sdk.a_2.b_2()
                                .c(pendingIntent)
                                .b(true)
                                .a();
                        WazeSDKManager.s().t (WazeService.this.getApplicationContext(), messenger, config, lon, lat);
                        if (handler != null) {
                            // If no CONNECTION_STATUS arrives within the configured timeout,
                            // message 1000 switches to the deep-link fallback.
                            handler.sendEmptyMessageDelayed(1000, MapConfigHelper.getInitTimeout(WazeService.this.context));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MapUtils.logDebug(TAG, "initSDK fail:" + e.toString());
                        // A synchronous failure skips the timeout and goes to the deep link at
                        // once.
                        goWazeNav(WazeService.this.getApplicationContext(), lat, lon);
                    }
                } else {
                    MapUtils.logDebug(TAG, "isWazeConnected:2");
                    startNav();
                }
            }
        }

        // Returns the base class's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        MapUtils.logDebug(TAG, "onDestroy");
        // Cleanup runs whether or not goBack already ran, so light navigation is always stopped
        // when the service ends.
        super.onDestroy();
        restoreLightNav();
        LocationService.getInstance().unregisterListener(WazeService.this, locationListener);
        if (handler != null) {
            handler.removeMessages(1000);
            handler.removeMessages(1001);
            handler.removeMessages(1002);
            // All three timeouts are removed before the handler is dropped, so none can fire on a
            // destroyed service.
            handler = null;
        }

        wazeConnected = false;
    }


    /**
     * Coordinates take priority. The query is used only when lat or lon is 0, and nothing is
     * requested when both are missing. It also re-arms goBack for the next disconnect.
     */
    private void startNav() {
        MapUtils.logDebug(TAG, "startNav");
        backHandled = false;

        try {
            if (lat == 0 || lon == 0) {
                if (!TextUtils.isEmpty(query)) {
                    WazeSDKManager.s().y(query);
                }
            } else {
                WazeSDKManager.s().p (lon, lat);
            }
        } catch (Exception e) {
            MapUtils.logDebug(TAG, "startNav failed: " + e.getMessage());
        }
    }

    /**
     * Returns false only for a null reminder or context, or when every fallback fails. Otherwise
     * the reminder's coordinates, label and intent travel to onStartCommand as extras.
     */
    public static boolean startWazeService(Context context, Reminder reminder) {
        MapUtils.logDebug(TAG, "startWazeService");

        if (reminder == null || context == null) {
            return false;
        }

        double lat = reminder.getLatitude();
        double lon = reminder.getLongitude();

        try {
            Intent startIntent = new Intent(context, WazeService.class);
            startIntent.putExtra("lat", lat);
            startIntent.putExtra("lon", lon);
            startIntent.putExtra("query", reminder.getLabel());
            startIntent.putExtra("pendingintent", reminder.getIntent());
            context.startService(startIntent);
            return true;
        } catch (Exception e) {
            // If the service cannot be started but a Waze connection is already up, navigation is
            // requested directly, with the same coordinate-or-label choice as startNav.
            if (WazeService.wazeConnected == true) {
                if (lat == 0 || lon == 0) {
                    if (!TextUtils.isEmpty(reminder.getLabel())) {
                        WazeSDKManager.s().y(reminder.getLabel());
                    }
                } else {
                    // This call passes longitude first, matching startNav.
                    WazeSDKManager.s().p (lon, lat);
                }
                return true;
            } else {
                // Without a connection, it falls back to the same deep link that goWazeNav builds.
                // This copy does not touch backHandled because no instance exists here.
                try {
                    String url = "waze://?ll=" + lat + "," + lon + "&navigate=yes";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage("com.waze");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    MapUtils.logDebug(TAG, "[startWazeService] goWazeNav with url success ver:" + Build.VERSION.SDK_INT);
                    return true;
                } catch (Exception ee) {
                    return false;
                }
            }
        }
    }
}
