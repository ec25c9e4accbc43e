/*
 * Answers order queries for other modules by reading the current or running order from OrderCache,
 * the serving order from OrderRepository and the active broadcast order from ActiveOrderManager.
 * Most getters return a fixed fallback such as 0, -1, an empty string or a label when no order is
 * cached. getMoneyInfo is the one heavy path: it combines the running order, session credentials,
 * the last known location and sensor readings into a fare request. Listener registration and
 * end-order parsing go straight to OrderListenerHub and OrderRepository.
 */
package driver.order.bridge;

import android.content.Intent;

import com.didi.sdk.util.StringUtils2;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderMoneyGetReqV2;
import com.didichuxing.driver.sdk.push.protobuf.GulfstreamOrderType;
import com.didichuxing.driver.sdk.push.protobuf.LocationInfo;
import com.didichuxing.driver.sdk.push.protobuf.LocationType;
import com.didiglobal.driver.core.support.util.SensorMonitor;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.driver.proxy.ActionCallback;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.OrderApi;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;
import app.order3.OrderCache;
import app.galmedor.ActiveOrderManager;
import driver.order.broadcast.OrderBroadcastModel;
import listener.OrderListenerHub;
import order.serving2.OrderRepository;
import driver.support.GeoUtils;
import driver.support.TimeUtils;

import java.util.Collections;

import registry.AutoRegistered;

@AutoRegistered
public class OrderStateProvider implements OrderApi {
    @Override
    public int getOrderStatus() {
        final NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        // Returns the current order's business_id, or 0 when no current order is cached.
        return orderInfo != null ? orderInfo.business_id : 0;
    }

    @Override
    public DriverOrderMoneyGetReqV2 getMoneyInfo() {
        // Reads the running order, not the current one; a missing order, phone, token, valid
        // location or travel id each yields null rather than a partial request.
        final NOrderInfo orderInfo = OrderCache.getInstance().getRunningOrder();
        if (orderInfo == null) {
            return null;
        }

        // 账号信息
        final String phone = UserSession.getInstance().getPhone();
        final String token = UserSession.getInstance().getToken();
        if (StringUtils2.isEmpty(phone) || StringUtils2.isEmpty(token)) {
            return null;
        }

        // 最新位置
        final DIDILocation location = LocationFacade.getInstance().getLastKnownLocation();
        // The latitude is passed as the first coordinate and the longitude as the second; the
        // builder below sets x from the longitude and y from the latitude.
        if (location == null || !GeoUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            return null;
        }

        // travelId
        final String travelId;
        final boolean isCarPool = orderInfo.isCarPool();
        // Carpool orders are keyed by travel id and others by order id; the same id chooses the
        // travel or the plain plus-data lookup below.
        if (isCarPool) {
            travelId = orderInfo.mTravelId;
        } else {
            travelId = orderInfo.mOrderId;
        }
        if (StringUtils2.isEmpty(travelId)) {
            return null;
        }

        final OrderCache cache = OrderCache.getInstance();
        final String plusData;
        if(isCarPool){
            plusData =cache.getTravelPlusData(travelId);
        }else{
            plusData =cache.getPlusData(travelId);
        }

        final String loctype = location.getProvider();
        final LocationType locationType;
        // gps maps to LOC_GPS, the wifi provider to LOC_NET, and any other value, null included,
        // to LOC_OTHER.
        if ("gps".equals(loctype)) {
            locationType = LocationType.LOC_GPS;
        } else if ("didi_wifi".equals(loctype)) {
            locationType = LocationType.LOC_NET;
        } else {
            locationType = LocationType.LOC_OTHER;
        }

        final SensorMonitor sensor = SensorMonitor.getInstance();
        // A location time of zero or less falls back to the current clock; milliseconds are
        // divided by 1000 for the timestamp, so 12,345 ms becomes 12.
        final long time = location.getTime() > 0 ? location.getTime() : TimeUtils.currentTimeMillis();
        // Yaw is read from orientation X, roll from Z and pitch from Y; a null plus data is sent
        // as an empty string.
        return new DriverOrderMoneyGetReqV2.Builder()
                .id(travelId)
                .phone(phone)
                .token(token)
                .info(Collections.singletonList(new LocationInfo.Builder()
                        .x(location.getLongitude())
                        .y(location.getLatitude())
                        .type(LocationFacade.getInstance().getCoordinateType())
                        .accuracy((double) location.getAccuracy())
                        .direction((double) location.getDirection())
                        .speed((double) location.getSpeed())
                        .acceleratedSpeedX(sensor.getAccelerationX())
                        .acceleratedSpeedY(sensor.getAccelerationY())
                        .acceleratedSpeedZ(sensor.getAccelerationZ())
                        .includedAngleYaw(sensor.getOrientationX())
                        .includedAngleRoll(sensor.getOrientationZ())
                        .includedAnglePitch(sensor.getOrientationY())
                        .timestamp((int) (time / 1000L))
                        .locType(locationType)
                        .build()))
                .order_type(orderInfo.isCarPool() ? GulfstreamOrderType.CARPOOL : GulfstreamOrderType.NONCARPOOL)
                .plutus_data(plusData == null ? "" : plusData)
                .build();
    }

    @Override
    public int getPayType() {
        // Returns mStatus, the same field getRouteId switches on, or -1 with no current order.
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (null == orderInfo) {
            return -1;
        }

        return orderInfo.mStatus;
    }
    @Override
    public String getRouteId() {
        // Voice playback is checked first, so while nothing plays the result is OffRunning even if
        // an order exists.
        if (!VoiceFacade.getInstance().isPlaying()) {
            return "OffRunning";
        }

        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (null == orderInfo) {
            return "Listening";
        }

        // Statuses 1, 2, 4 and 5 have names; any other, such as 3, gives Listening, the same as
        // having no order.
        switch (orderInfo.mStatus) {
            case 1:
                return "GetP";
            case 2:
                return "WaitGo";
            case 4:
                return "Going";
            case 5:
                return "End";
            default:
                return "Listening";
        }
    }

    @Override
    public String getStartAddress() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        // Returns the current order's travel id, or an empty string with none.
        return orderInfo == null ? "" : orderInfo.mTravelId;
    }

    @Override
    public String getEndAddress() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        // Returns the current order's order id, or an empty string with none.
        return orderInfo == null ? "" : orderInfo.mOrderId;
    }

    @Override
    public String getCouponCode() {
        NOrderInfo orderInfo;
        try {
            // The lookup throws without a current order; any exception gives an empty key.
            orderInfo = OrderRepository.getCurrentServingOrder();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Built from four fields of the serving order from OrderRepository, not from OrderCache.
        return orderInfo.mSid + orderInfo.strive_car_level + orderInfo.mIsCarPool + orderInfo.mStatus;
    }

    @Override
    public String getOrderNo() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (null == orderInfo) {
            return "";
        }

        // Same carpool rule as getMoneyInfo: travel id for carpool, order id otherwise.
        return orderInfo.isCarPool() ? orderInfo.mTravelId : orderInfo.mOrderId;
    }

    @Override
    public int getCarType() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (orderInfo == null) {
            // 1025 is returned with no current order; otherwise the order's status code.
            return 1025;
        }

        return orderInfo.getStatusCode();
    }

    @Override
    public String getPassengerPhone() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (null == orderInfo) {
            return "serving page but null";
        }

        // Codes 1, 2 and 4 give pick, arrival and proc; any other code returns the same text as
        // having no order.
        int stage = orderInfo.getStatusCode();
        if (stage == 1) {
            return "pick";
        }

        if (stage == 2) {
            return "arrival";
        }

        if (stage == 4) {
            return "proc";
        }

        return "serving page but null";
    }

    @Override
    public int getSeatCount() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (orderInfo != null) {
            // Returns mIsCarPool directly, or -1 with no current order.
            return orderInfo.mIsCarPool;
        }
        return -1;
    }

    @Override
    public boolean isPriority() {
        OrderBroadcastModel model = ActiveOrderManager.getInstance().getActiveModel();
        // True only when an active broadcast model exists and carries an order.
        return model != null && model.getOrder() != null;
    }

    @Override
    public void addOrderListener(OrderListener listener) {
        OrderListenerHub.addListener(listener);
    }

    @Override
    public boolean hasOrder(String id) {
        return OrderRepository.getOrderById(id) != null;
    }

    @Override
    public void removeOrderListener(OrderListener listener) {
        OrderListenerHub.removeListener(listener);
    }

    @Override
    public void parseOrderIntent(Intent intent, boolean isFromPush, ActionCallback callback) {
        // Passes the intent, push flag and callback unchanged to OrderRepository.requestEndOrder.
        OrderRepository.requestEndOrder(intent, isFromPush, callback);
    }

    @Override
    public boolean isPooling() {
        // True whenever a running order is cached, the same lookup getMoneyInfo starts from.
        return OrderCache.getInstance().getRunningOrder() != null;
    }

    @Override
    public boolean isCarpool() {
        // Answers from ActiveOrderManager.hasComingOrder, not from the cached order's carpool
        // flag.
        return ActiveOrderManager.getInstance().hasComingOrder();
    }
}
