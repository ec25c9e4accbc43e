/*
 * Builds a Wire protobuf DriverOrderRouteReq with event type 4 and sends its bytes through
 * MessageSender. reportRoute is the entry point: it starts a thread that runs sendRouteReport,
 * which builds the request with buildRouteReq and catches and logs any failure. buildRouteReq
 * fills session and order fields from DriverSession and OrderInfo, the start and end points, an
 * extras string from buildRouteExtras, and a history trajectory from buildHisTraj made of recent
 * locations. That trajectory stores its first point scaled by 1e5 and every later point as integer
 * deltas from the one before, scaled by 1e7.
 */
package com.didi.map.sdk.sharetrack.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DiffGeoPoints;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.proto.driver_gl.DriverOrderRouteReq;
import com.didi.map.sdk.proto.driver_gl.HisTraj;
import com.didi.map.sdk.proto.driver_gl.LocationSource;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationManager2;
import com.squareup.wire.Message;

import map.nav.NavModelChecker;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.config.DeviceUtils;

import tracking.LocationConverter;
import app.sharetrack2.MessageSender;

import app.traffic.model2.PassPointItem;

import app.debug2.DebugLog;

import session.DriverSession;

public class TrafficReportSender {

    private static HisTraj buildHisTraj() {
        // Asks for 20 recent fixes; a null or empty list leaves trajs empty, and the method then
        // returns null.
        List<DIDILocation> list = LocationManager2.getInstance().getRecentLocations(20);
        List<GeoLocation> trajs = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0, size = list.size(); i < size; i++) {
                trajs.add(LocationConverter.convert(list.get(i)));
            }
        }
        if (!trajs.isEmpty()) {
            HisTraj.Builder hisTrajBuilder = new HisTraj.Builder();

            DiffGeoPoints.Builder pointsBuilder = new DiffGeoPoints.Builder();
            List<Float> hisAccuracy = new ArrayList<>();
            List<Integer> hisDir = new ArrayList<>();
            List<Integer> hisSpeed = new ArrayList<>();
            List<Long> hisTime = new ArrayList<>();
            List<LocationSource> hisSource = new ArrayList<>();
            List<Integer> dlats = new ArrayList<>();
            List<Integer> dlngs = new ArrayList<>();

            for (int i = 0, size = trajs.size(); i < size; i++) {
                GeoLocation local = trajs.get(i);

                hisAccuracy.add(local.accuracy);
                // The int cast applies before %, so a bearing of -90.5 becomes (int) 269.5 = 269,
                // and 370 becomes 10.
                hisDir.add((int) (local.bearing + 360) % 360);
                hisSpeed.add((int) local.speed);
                // Milliseconds truncated to whole seconds.
                hisTime.add(local.time / 1000);
                hisSource.add(toLocationSource(local.provider));

                // The first point serves only as the base, so each delta list has one entry fewer
                // than the per-point lists.
                if (i > 0) {
                    GeoLocation pre = trajs.get(i - 1);
                    // Degrees times 1e7, truncated toward zero; a latitude step of 0.00012 degrees
                    // gives 1200.
                    Integer dLat = (int) ((local.latitude - pre.latitude) * 100000 * 100);
                    Integer dLng = (int) ((local.longitude - pre.longitude) * 100000 * 100);
                    dlats.add(dLat);
                    dlngs.add(dLng);
                }
            }
            DoublePoint.Builder basePointBuilder = new DoublePoint.Builder();
            GeoLocation base = trajs.get(0);
            // The base uses 1e5, not the 1e7 of the deltas; latitude 39.9 gives 3990000, and
            // lat/lng carry the same value as float.
            double dLat = base.latitude * 100000;
            double dLng = base.longitude * 100000;
            basePointBuilder
                    .dlat(dLat)
                    .dlng(dLng)
                    .lat((float) dLat)
                    .lng((float) dLng)
                    .accuracy((double) base.accuracy)
                    .timestamp(base.time / 1000)
                    .gpsTimestamp(base.time / 1000)
                    .speed((int) base.speed)
                    .gpsSource(toLocationSource(base.provider));

            pointsBuilder.base(basePointBuilder.build())
                    .dlats(dlats)
                    .dlngs(dlngs);

            hisTrajBuilder.hisAccuracy(hisAccuracy)
                    .hisDirection(hisDir)
                    .hisSpeed(hisSpeed)
                    .hisTimestamp(hisTime)
                    .historyTraj(pointsBuilder.build())
                    .hisLocationSource(hisSource);

            return hisTrajBuilder.build();
        }
        return null;
    }

    private static LocationSource toLocationSource(String provider) {
        // A null or empty provider maps to Unknown; otherwise matching ignores case.
        if (TextUtils.isEmpty(provider)) {
            return LocationSource.Unknown;
        }
        if (provider.equalsIgnoreCase("gps")) {
            return LocationSource.GPS;
        } else if (provider.equalsIgnoreCase("nlp_network")) {
            return LocationSource.Network;
        } else {
            return LocationSource.Unknown;
        }
    }

    /**
     * Session values are read from DriverSession at build time, on the sending thread.
     */
    private static DriverOrderRouteReq buildRouteReq(Context context, OrderInfo orderInfo, GeoLocation location, LatLng desPoint, PassPointItem routeItem) {
        DriverOrderRouteReq.Builder builder = new DriverOrderRouteReq.Builder();
        builder.ticket(DriverSession.getInstance().getTicket())
                .phoneNum(DriverSession.getInstance().getPhoneNum())
                .driverId(DriverSession.getInstance().getDriverId())
                .traverId(DriverSession.getInstance().getTraverId())
                .travelMode(DriverSession.getInstance().getTravelMode());
        if (location != null) {
            // Unlike the trajectory base, this point carries raw degrees; the separate accuracy
            // and speed fields go out as 0 while the point itself holds the real values, and
            // direction is normalized as in buildHisTraj.
            builder.startPoint(new DoublePoint.Builder()
                    .dlat(location.latitude)
                    .dlng(location.longitude)
                    .lat((float)location.latitude)
                    .lng((float)location.longitude)
                    .accuracy((double)location.accuracy)
                    .timestamp(location.time / 1000)
                    .gpsTimestamp(location.time / 1000)
                    .phoneTimestamp(location.phoneTime)
                    .speed((int)location.speed)
                    .gpsSource(toLocationSource(location.provider))
                    .build()
            ).startPointAccuracy(0)
                    .startPointDirection((int) (location.bearing + 360) % 360)
                    .startPointSpeed(0);
        }
        if (desPoint != null) {
            // Only float lat/lng are set for the destination.
            builder.endPoint(new DoublePoint.Builder().lat((float)desPoint.latitude).lng((float)desPoint.longitude).build());
        }
        String route_extras = buildRouteExtras();
        // The extras text is ASCII, so the default charset does not change its bytes.
        byte[] routeExtras = route_extras.getBytes();
        String version = "5";
        final String sdkType = NavModelChecker.isInHouseMap() ? "didi" : "google";

        // A null orderInfo sends an empty order id and stage 0. A route id that is not a decimal
        // long makes parseLong throw, which sendRouteReport catches, so nothing is sent.
        builder.eventType(4)
                .timestamp(System.currentTimeMillis())
                .orderId(orderInfo == null ? "" : orderInfo.getOrderId())
                .bizType(DriverSession.getInstance().getBizType())
                .orderStage(orderInfo == null ? 0 : orderInfo.getOrderStage())
                .countryId(DriverSession.getInstance().getCountryId())
                .productId(String.valueOf(DriverSession.getInstance().getBizType()))
                .imei(DeviceUtils.getImei(context))
                .routeEngineReqPack(ByteString.of(routeExtras))
                .version(version)
                .sdkmaptype(sdkType)
                .curRouteId(routeItem != null ? Long.parseLong(routeItem.getRouteId()) : 0)
                .didiVersion(DriverSession.getInstance().getAppVersion());

        builder.noNeedGeo(true);
        // Null when there are no recent locations.
        builder.trajs(buildHisTraj());
        return builder.build();
    }

    private static String buildRouteExtras() {
        String route_extras = "";
        String lineVisitable = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("line_visible", 1);
            String result = jsonObject.toString();
            // Base64.DEFAULT ends its output with a newline, which the substring below strips.
            lineVisitable = Base64.encodeToString(result.getBytes(), Base64.DEFAULT);
            if (lineVisitable.length() > 0) {
                lineVisitable = lineVisitable.substring(0, lineVisitable.length() - 1);
            }
        } catch (JSONException e) {
            DebugLog.debug("PushEventTypeManager", "json error:" + e.getMessage());
        }
        // Gives is_yaw_reject=false&yaw_version=0&DriverSyncMsg= followed by the encoded JSON, or
        // nothing after the last = if the JSON step failed.
        route_extras += ("is_yaw_reject=false" + "&yaw_version=" + 0 + "&DriverSyncMsg=" + lineVisitable);
        return route_extras;
    }

    private static void sendRouteReport(OrderInfo orderInfo, Context context, GeoLocation location, LatLng desPoint, PassPointItem routeItem) {
        try {
            // -1 in the log stands for a missing order.
            DebugLog.debug("PushEventTypeManager", "sendToSever -- evenType = 4, orderStage = " + (orderInfo == null ? -1 : orderInfo.getOrderStage()));
            Message message = buildRouteReq(context, orderInfo, location, desPoint, routeItem);
            MessageSender.send(CameraHelper.getChannel(context), message.toByteArray());
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.debug("PushEventTypeManager", " sendToSever -- evenType = 4 ： Exception = ", e.toString());
        }
    }

    public static void reportRoute(final Context context, final OrderInfo orderInfo, final GeoLocation location, final LatLng desPoint, final PassPointItem routeItem) {
        // A new thread per call keeps building and sending off the caller's thread; separate calls
        // finish in no set order.
        new Thread(() -> sendRouteReport(orderInfo, context, location, desPoint, routeItem)).start();
    }

}
