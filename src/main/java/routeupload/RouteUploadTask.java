package routeupload;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.proto.driver_gl.DriverPushRouteReq;
import com.didi.map.sdk.proto.driver_gl.DriverPushRouteRes;
import com.didi.map.sdk.proto.driver_gl.LegInfo;
import com.didi.map.sdk.proto.driver_gl.LocationSource;
import com.didi.map.sdk.proto.driver_gl.OdPoint;
import com.didi.map.sdk.proto.driver_gl.enumOSType;
import com.didi.map.sdk.sharetrack.net.NetConstants;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

import app.map3.OraListener;
import app.traffic.model2.PassPoint;
import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;
import network.EventParamsFactory;
import session.DriverSession;
import trajectory.TrajectoryUtil;

/**
 * The older way of uploading a route that another navigation app planned: the caller builds the
 * request with buildPayload and runs a new task with it; the route id and pickup hint of the
 * server's answer go to the listener on the main thread (0 and no hint when the upload fails).
 */
public class RouteUploadTask extends AsyncTask<byte[], Void, DriverPushRouteRes> {

    private final OraListener listener;

    public RouteUploadTask(Context context, OraListener listener) {
        this.listener = listener;
    }

    /**
     * One leg per status (its metres left, and its minutes left as seconds), with the points of the
     * geometry at the same index when there is one geometry per status; the trace is sent as the
     * driver's recent trajectory.
     */
    public static byte[] buildPayload(List<RouteGeometry> routeGeometries, List<RouteStatus> routeStatuses,
                                      List<PassPoint> odPoints, long odPointsTimestamp, Location driverLoc,
                                      String orderId, int orderStage, PassPoint destPoint,
                                      List<GeoLocation> trace, String dynamicParameter, String mapType,
                                      String mapVersion, int yawState, int routeSource) {
        DriverPushRouteReq.Builder req = new DriverPushRouteReq.Builder();
        req.timestamp = System.currentTimeMillis();
        req.ticket = DriverSession.getInstance().getTicket();
        req.orderId = orderId;
        req.orderStage = orderStage;
        req.phoneNum = DriverSession.getInstance().getPhoneNum();
        req.productId = String.valueOf(DriverSession.getInstance().getProductId());
        req.countryId = DriverSession.getInstance().getCountryId();
        req.OS = enumOSType.Android;
        req.driverId = DriverSession.getInstance().getDriverId();
        req.version = "5";
        List<LegInfo> legs = new ArrayList<>();
        if (routeStatuses != null) {
            boolean withGeometry = routeGeometries != null && routeGeometries.size() == routeStatuses.size();
            for (int i = 0; i < routeStatuses.size(); i++) {
                LegInfo.Builder leg = new LegInfo.Builder();
                leg.eda = routeStatuses.get(i).getEndIndex();
                leg.eta = routeStatuses.get(i).getStartIndex() * 60;
                if (withGeometry && routeGeometries.get(i).getPoints() != null) {
                    List<DoublePoint> geos = new ArrayList<>();
                    for (LatLng latLng : routeGeometries.get(i).getPoints()) {
                        geos.add(new DoublePoint((float) latLng.latitude, (float) latLng.longitude, null, null));
                    }
                    leg.geos = geos;
                }
                legs.add(leg.build());
            }
        }
        req.legsInfo = legs;
        req.mapType = TextUtils.isEmpty(mapType) ? "googleNav" : mapType;
        req.mapVersion = TextUtils.isEmpty(mapVersion) ? "1.6.3" : mapVersion;
        if (odPoints != null && !odPoints.isEmpty()) {
            List<OdPoint> points = new ArrayList<>();
            for (PassPoint point : odPoints) {
                if (point != null && point.position != null) {
                    points.add(toOdPoint(point));
                }
            }
            req.odPoints = points;
        }
        req.odPointsTimestamp = odPointsTimestamp;
        req.destPoint = destPoint != null && destPoint.position != null ? toOdPoint(destPoint) : null;
        req.dynamicParameter = dynamicParameter;
        req.isOffRoute = yawState;
        req.routeSource = routeSource;
        req.trajs = TrajectoryUtil.toDidiTrajs(trace);
        if (driverLoc != null) {
            DoublePoint.Builder loc = new DoublePoint.Builder();
            loc.lat = (float) driverLoc.getLatitude();
            loc.lng = (float) driverLoc.getLongitude();
            loc.dlat = driverLoc.getLatitude();
            loc.dlng = driverLoc.getLongitude();
            loc.speed = Math.round(driverLoc.getSpeed());
            loc.gpsTimestamp = driverLoc.getTime() / 1000;
            loc.accuracy = (double) driverLoc.getAccuracy();
            loc.gpsSource = driverLoc.getAccuracy() > 30 ? LocationSource.Network : LocationSource.GPS;
            req.driverLocation = loc.build();
            req.driverDirection = (int) driverLoc.getBearing();
        }
        return req.build().toByteArray();
    }

    private static OdPoint toOdPoint(PassPoint point) {
        return new OdPoint(point.orderId, point.type,
                new DoublePoint((float) point.position.latitude, (float) point.position.longitude, null, null),
                point.name, point.poiId, 0f, 0, null, "");
    }

    @Override
    protected DriverPushRouteRes doInBackground(byte[]... payloads) {
        try {
            byte[] answer = EventParamsFactory.post(NetConstants.getPushRouteUrl(), payloads[0]);
            return answer == null ? null : new Wire().parseFrom(answer, DriverPushRouteRes.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(DriverPushRouteRes res) {
        if (listener == null) {
            return;
        }
        if (res != null && res.routeIds != null && !res.routeIds.isEmpty()) {
            listener.onPickupHint(res.routeIds.get(0), res.pickupHint);
        } else {
            listener.onPickupHint(0, null);
        }
    }
}
