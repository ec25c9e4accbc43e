/*
 * Uploads one order's stored track points to the server as a money request sent over push. execute
 * reads a ChargeParam from the bundle and loads unuploaded points from TrackStore. When none are
 * stored, it falls back to a single point built from the last known location. Points become
 * LocationInfo entries and pass through uploadTrack, sendMoneyRequest and buildMoneyRequestMsg to
 * PushSender. A non-null, non-zero send result deletes the loaded batch from the store and may
 * schedule another run of this task when many points remain.
 */
package app.track3;

import android.content.Context;
import android.os.Bundle;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.driver.charge.ChargeParam;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DispatchMessageType;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderMoneyGetReqV2;
import com.didichuxing.driver.sdk.push.protobuf.GulfstreamOrderType;
import com.didichuxing.driver.sdk.push.protobuf.LocationInfo;
import com.didichuxing.driver.sdk.push.protobuf.LocationType;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didiglobal.driver.util.ViewTextUtils;

import pay.TimingStoreProxy;

import app.driver.proxy.LocationFacade;

import driver.upload.UploadTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import app.order3.OrderCache;

import driver.support.GeoUtils;

import ordertrack.TrackStore;
import ordertrack.TrackPoint;

import registry.AutoRegistered;

import driver.upload.UploadDispatcher;
import driver.upload.OrderTrackLog;
import app.core.log.DriverLogger;
import app.order.phoneprotect.DriverTracker;
import push.PushSender;

/**
 * The same alias string is the action passed to UploadDispatcher.scheduleUpload in
 * scheduleRetryIfTooMany.
 */
@AutoRegistered(alias = "ACTION_UPLOAD_ORDER_TRACK")
public class OrderTrackUploadTask extends UploadTask {

    /**
     * lng maps to x and lat to y, and the coordinate type comes from LocationFacade. gpsTime is
     * divided by 1000 and cast to int, so 5500 becomes 5.
     */
    private LocationInfo toLocationInfo(TrackPoint point) {
        if (point == null) {
            return null;
        }
        return new LocationInfo.Builder()
                .x(point.lng)
                .y(point.lat)
                .type(LocationFacade.getInstance().getCoordinateType())
                .accuracy(point.accuracy)
                .direction(point.direction)
                .speed(point.speed)
                .acceleratedSpeedX(point.accelX)
                .acceleratedSpeedY(point.accelY)
                .acceleratedSpeedZ(point.accelZ)
                .includedAngleYaw(point.orientationY)
                .includedAngleRoll(point.orientationRoll)
                .includedAnglePitch(point.orientationPitch)
                .timestamp((int) (point.gpsTime / 1000L))
                .locType(toLocationType(point.gpsType))
                .build();
    }

    /**
     * A null list gives null, and null entries are skipped, so the result can be shorter than the
     * input.
     */
    private List<LocationInfo> toLocationInfoList(ArrayList<TrackPoint> trackPoints) {
        if (trackPoints == null) {
            return null;
        }
        List<LocationInfo> locationInfos = new ArrayList<>();
        for (TrackPoint trackPoint : trackPoints) {
            LocationInfo locationInfo = toLocationInfo(trackPoint);
            if (locationInfo != null) {
                locationInfos.add(locationInfo);
            }
        }
        return locationInfos;
    }

    /**
     * Deletes the first uploadLocSize points by order id and gpsTime, calling deleteUnlinked after
     * each deletion. uploadLocSize must not exceed trackPoints.size(), or get throws. A size of
     * zero deletes nothing.
     */
    private void clearUploadedTracks(Context context, int uploadLocSize, ArrayList<TrackPoint> trackPoints, ChargeParam chargeParam) {
        if (trackPoints == null || chargeParam == null) {
            return;
        }
        //清空已上传的轨迹点
        for (int i = 0; i < uploadLocSize; i++) {
            TrackPoint point = trackPoints.get(i);
            if (point != null) {
                TrackStore.getInstance(context).deleteByTrackIdAndTime(chargeParam.id, point.gpsTime);
                TrackStore.getInstance(context).deleteUnlinked();
            }
        }
    }

    /**
     * Packs id, phone, token, locations, carpool flag and plus data into DriverOrderMoneyGetReqV2,
     * then serializes it as the payload of a BinaryMsg tagged with the V2 dispatch type value.
     */
    private BinaryMsg buildMoneyRequestMsg(String id, String phone, String token,
                                           List<LocationInfo> locations, boolean isCarpool, String plusRequestData) {
        // Null plus data is replaced by an empty string before it reaches the builder.
        if (plusRequestData == null) {
            plusRequestData = "";
        }

        DriverOrderMoneyGetReqV2 req = new DriverOrderMoneyGetReqV2.Builder()
                .id(id)
                .phone(phone)
                .token(token)
                .info(locations)
                .order_type(isCarpool ? GulfstreamOrderType.CARPOOL : GulfstreamOrderType.NONCARPOOL)
                .plutus_data(plusRequestData)
                .build();

        return new BinaryMsg.Builder()
                .type(DispatchMessageType.kDispatchMessageTypeDriverOrderMoneyGetReqV2.getValue())
                .payload(ByteString.of(req.toByteArray()))
                .build();
    }

    /**
     * "gps" maps to LOC_GPS and "didi_wifi" to LOC_NET. Any other value, null included, maps to
     * LOC_OTHER. Calling equals on the literal keeps null from throwing.
     */
    private static LocationType toLocationType(String tpyeStr) {
        if ("gps".equals(tpyeStr))
            return LocationType.LOC_GPS;
        if ("didi_wifi".equals(tpyeStr))
            return LocationType.LOC_NET;
        return LocationType.LOC_OTHER;
    }

    /**
     * Returns null without sending when the param is null, when id, phone or token is blank, or
     * when locations is null or empty. Otherwise it returns PushSender's result for a
     * kMsgTypeDispatchSvrNoRspReq message.
     */
    private BigInteger sendMoneyRequest(ChargeParam chargeParams, List<LocationInfo> locations, String plusRequestData) {
        if (chargeParams == null) {
            return null;
        }

        String phone = chargeParams.phone;
        String token = chargeParams.token;
        String id = chargeParams.id;
        boolean isCarPool = chargeParams.isCarPool;

        if (ViewTextUtils.isBlank(id) || ViewTextUtils.isBlank(phone) || ViewTextUtils.isBlank(token) || locations == null || locations.isEmpty()) {
            return null;
        }

        BinaryMsg subMessage = buildMoneyRequestMsg(id, phone, token, locations, isCarPool, plusRequestData);

        return PushSender.getInstance().send(MsgType.kMsgTypeDispatchSvrNoRspReq.getValue(), subMessage);

    }

    /**
     * Picks the plus data from OrderCache by order id: travel plus data for carpool orders, plain
     * plus data otherwise.
     */
    private BigInteger uploadTrack(List<LocationInfo> locations, ChargeParam chargeParams) {
        if (chargeParams == null || ViewTextUtils.isBlank(chargeParams.id)) {
            return null;
        }
        //拼车里程车costing
        String plusRequestData = chargeParams.isCarPool ? OrderCache.getInstance().getTravelPlusData(chargeParams.id)
                : OrderCache.getInstance().getPlusData(chargeParams.id);
        return sendMoneyRequest(chargeParams, locations, plusRequestData);
    }

    /**
     * Counts the order's remaining unuploaded points. Only above 10, so 11 or more, and only when
     * the retry switch equals 1, does it schedule this action again. The new bundle carries
     * retry=true and the same param, with 0 and the configured retry interval given to the
     * dispatcher.
     */
    private void scheduleRetryIfTooMany(Context context, ChargeParam param) {
        if (param == null) {
            return;
        }
        int listPointNum = TrackStore.getInstance(context).countUnuploaded(param.id);
        DriverLogger.getInstance().debugMessageWithTag("OrderTrackUploadTask", "listPointsNum = " + listPointNum);
        if (listPointNum > 10) {//剩余轨迹点过多，发起重传
            DriverLogger.getInstance().logWithDefaultTag("trackPoint too many, rest count=" + listPointNum);
            if (TimingStoreProxy.getInstance().getRetrySwitch() == 1) {
                Bundle retryBundle = new Bundle();
                retryBundle.putBoolean("retry", true);
                retryBundle.putSerializable("param_upload", param);
                UploadDispatcher.scheduleUpload(context, "ACTION_UPLOAD_ORDER_TRACK", retryBundle,
                        0, TimingStoreProxy.getInstance().getRetryInterval());
            }
        }
    }

    /**
     * A null bundle, a missing param or a blank id each ends the run before anything is loaded or
     * sent.
     */
    @Override
    protected void execute(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        ChargeParam chargeParams = (ChargeParam) bundle.getSerializable("param_upload");
        if (chargeParams == null) {
            OrderTrackLog.log(">>>> chargeParam is not init");
            return;
        }
        String id = chargeParams.id;
        if (ViewTextUtils.isBlank(id)) {
            OrderTrackLog.log(">>>> id can not null");
            return;
        }
        /**
         * 轨迹点信息，经纬度等
         */
        List<LocationInfo> locationInfos = new ArrayList<>();
        OrderTrackLog.log("chargeParam id = " + chargeParams.id +" isCarpool = " + chargeParams.isCarPool);
        // Passes the configured upload batch size. The result is used without a null check, so
        // loadUnuploaded must return a list.
        ArrayList<TrackPoint> trackPoints = TrackStore.getInstance(DriverApplication.getInstance())
                .loadUnuploaded(id,
                        TimingStoreProxy.getInstance().getUploadBatchSize());
        int listPointsNum = trackPoints.size();
        OrderTrackLog.log(">>>> unupload tracks size =" + listPointsNum);
        // The fallback point is never stored. listPointsNum stays 0, so later cleanup deletes
        // nothing. An absent location or one failing isValidCoordinate ends the run unsent.
        if (trackPoints.isEmpty()) {
            DIDILocation location = LocationFacade.getInstance().getLastKnownLocation();
            if (location == null || !GeoUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
                OrderTrackLog.log(">>>> LocationService getLastKnownLocation not invalid");
                return;
            }
            TrackPoint trackPoint = new TrackPoint.Builder()
                    .setTrackId(id)
                    .setGpsType(location.getProvider())//gps , 网络位置信息
                    .setAccuracy(location.getAccuracy())
                    .setDirection(location.getBearing())
                    .setLat(location.getLatitude())
                    .setLng(location.getLongitude())
                    .setSpeed(location.getSpeed())
                    .setGpsTime(location.getTime())
                    .build();
            locationInfos.add(toLocationInfo(trackPoint));
        } else {
            locationInfos = toLocationInfoList(trackPoints);
        }
        // uploadLocSize counts converted entries and can be smaller than listPointsNum when stored
        // points were null.
        int uploadLocSize = 0;
        if (locationInfos != null) {
            uploadLocSize = locationInfos.size();
        }
        OrderTrackLog.log(">>>> uploadLocSize size =" + uploadLocSize);
        if (locationInfos == null || locationInfos.isEmpty()) {
            return;
        }
        //订单的总轨迹点少于两个点的埋点
        if (uploadLocSize <= 1) {
            DriverTracker.trackOrderTrackLess(id);
        }

        // Logs each point's x and y, skipping null entries.
        for (int i = 0; i < locationInfos.size(); i++) {
            LocationInfo info = locationInfos.get(i);
            if (info != null) {
                OrderTrackLog.log("upload point:" + info.x + "," + info.y);
            }
        }
        // A null result means nothing was sent. Otherwise it is PushSender's return value.
        BigInteger errno = uploadTrack(locationInfos, chargeParams);
        OrderTrackLog.log("upload result: " + (errno == null ? " null " : errno.toString()));
        // Cleanup covers listPointsNum, the full loaded batch, not uploadLocSize. It runs before
        // the retry check, so the count there reflects only the points left after deletion.
        if (errno != null && errno.intValue() != 0) {
            //清空已上传的轨迹点
            clearUploadedTracks(context, listPointsNum, trackPoints, chargeParams);
            //剩余轨迹点过多时发起重传
            scheduleRetryIfTooMany(context, chargeParams);
        }
    }
}
