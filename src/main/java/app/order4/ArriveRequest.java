/*
 * Client for the driver order flow: checking status, fetching order detail, arriving, starting and
 * ending charging, carpool steps, way points and route planning. Some calls go through the shared
 * BffClient with named driver/ endpoints. Others build a NetRequest with an API name and send it
 * through OneNetClient, carrying this instance's thread type. Results reach the caller's
 * ResponseCallback. queryOrderDetailWithLambo also repacks the detail response and updates the
 * navigation voice mode.
 */
package app.order4;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didichuxing.driver.orderflow.common.net.model.NArriveWayPointResponse;
import com.didichuxing.driver.orderflow.common.net.model.NCarPoolOrderStateResponse;
import com.didichuxing.driver.orderflow.common.net.model.NCheckOrderResponse;
import com.didichuxing.driver.orderflow.common.net.model.NOrderArrivedResponse;
import com.didichuxing.driver.orderflow.common.net.model.NOrderBeginChargeResponse;
import com.didichuxing.driver.orderflow.common.net.model.NOrderEndChargeResponse;
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanResponse;
import com.didichuxing.driver.orderflow.common.net.model.OrderDetailData;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.order.model.WayPoint;
import com.didiglobal.teemo.model.LamboInfo;
import com.google.gson.Gson;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;
import com.garvidor.didi.tnet.NetRequest;

import app.driver.proxy.UserInfoFacade;

import app.net.BffClient;
import app.net.BffClient.BffParam;


import app.order3.OrderCache;
import app.order.phoneprotect.DriverTracker;

import driver.support.TimeUtils;

import app.core.log.DriverLogger;

import map.nav.NavSetter;

import order.serving2.OrderRepository;

import java.util.ArrayList;
import java.util.List;

public class ArriveRequest {
    /**
     * Applied only to NetRequest-based calls through setThreadType; the BffClient calls do not use
     * it.
     */
    private final ThreadType threadType;

    /**
     * The default instance uses ThreadType.MAIN for its NetRequest calls.
     */
    public ArriveRequest() {
        this(ThreadType.MAIN);
    }

    public void checkOrderStatus(String orderId, ResponseCallback<NCheckOrderResponse> responseCallback) {
        BffClient.getInstance().callVarargs("driver/dCheckOrderStatus", responseCallback, new BffParam("oid", orderId));
    }

    public void getRunningOrderInfo(ResponseCallback<OrderDetailResponse> responseCallback) {
        // Uses a newly built BffClient rather than getInstance and passes no parameters of its
        // own.
        new BffClient().callVarargs("driver/dGetRunningOrderInfoV2", responseCallback);
    }

    public void queryOrderDetail(@NonNull String orderId, ResponseCallback<OrderDetailResponse> responseCallback) {
        // Passing null for lamboInfo means no lambo_info parameter is sent.
        queryOrderDetailWithLambo(orderId, null, responseCallback);
    }

    /**
     * Sets the navigation voice mode from the current order's travelMode, or -1 when the response
     * or its mCurOrder is null; so a failed detail query resets the mode to -1.
     */
    private void reportTravelMode(OrderDetailResponse orderDetailResponse) {
        NOrderInfo curOrder;
        if (orderDetailResponse == null || (curOrder = orderDetailResponse.mCurOrder) == null) {
            NavSetter.setVoiceMode(-1);
        } else {
            NavSetter.setVoiceMode(curOrder.travelMode);
        }
    }

    /**
     * Package-private; lets same-package code choose the thread type given to every NetRequest
     * built here.
     */
    ArriveRequest(ThreadType threadType) {
        this.threadType = threadType;
    }

    public void arriveOrder(@NonNull String orderId, int needControl, double lng, double lat, boolean useTypeZero, ResponseCallback<NOrderArrivedResponse> responseCallback) {
        // The type parameter is inverted from the flag: useTypeZero true sends 0, false sends 1.
        // Longitude and latitude are sent as from_lng and from_lat.
        BffClient.getInstance().callVarargs("driver/dArrived", responseCallback, new BffParam("oid", orderId), new BffParam("from_lng", Double.valueOf(lng)), new BffParam("from_lat", Double.valueOf(lat)), new BffParam("needControl", Integer.valueOf(needControl)), new BffParam("type", Integer.valueOf(!useTypeZero ? 1 : 0)));
    }

    public void arriveCarpool(@NonNull String travelId, @NonNull String orderId, int needControl, @NonNull String orderIds, boolean useTypeZero, ResponseCallback<NOrderArrivedResponse> responseCallback) {
        // Carpool arrival sends the travel id, the single oid and the oids string, with the same
        // inverted type flag as arriveOrder.
        NetRequest build = new NetRequest.Builder().setApiName("dArrivalCarpool").setBaseUrl(UserInfoFacade.getInstance().getLicense()).addParam("travel_id", travelId).addParam("oid", orderId).addParam("oids", orderIds).addParam("needControl", Integer.valueOf(needControl)).addParam("type", Integer.valueOf(!useTypeZero ? 1 : 0)).setThreadType(this.threadType).build();
        OneNetClient.getInstance().request(build, responseCallback);
    }

    public void beginChargeCarpool(@NonNull String beginOrderIds, @NonNull String cancelOrderIds, int needControl, @NonNull String travelId, ResponseCallback<NOrderBeginChargeResponse> responseCallback) {
        // time is in whole seconds: for example 12345678 ms becomes "12345" through integer
        // division. price_driver, new_price_conf and is_station are always sent as 1.
        NetRequest build = new NetRequest.Builder().setApiName("dBeginChargeCarpool").setBaseUrl(UserInfoFacade.getInstance().getLicense()).addParam("time", String.valueOf(TimeUtils.currentTimeMillis() / 1000)).addParam("price_driver", Integer.valueOf(1)).addParam("new_price_conf", Integer.valueOf(1)).addParam("is_station", Integer.valueOf(1)).addParam("begin_oids", beginOrderIds).addParam("cancel_oids", cancelOrderIds).addParam("needControl", Integer.valueOf(needControl)).addParam("travel_id", travelId).setThreadType(this.threadType).build();
        OneNetClient.getInstance().request(build, responseCallback);
    }

    public void endCharge(@NonNull String orderId, @NonNull ResponseCallback<NOrderEndChargeResponse> responseCallback) {
        // plutus_data is read from OrderCache for this order at call time.
        BffClient.getInstance().callVarargs("driver/dEndCharge", responseCallback, new BffParam("oid", orderId), new BffParam("plutus_data", OrderCache.getInstance().getPlusData(orderId)));
    }

    public void beginCharge(@NonNull NOrderInfo orderInfo, int needControl, ResponseCallback<NOrderBeginChargeResponse> responseCallback) {
        BffClient.getInstance().callVarargs("driver/dBeginCharge", responseCallback, new BffParam("oid", orderInfo.mOrderId), new BffParam("new_price_conf", 1), new BffParam("needControl", Integer.valueOf(needControl)));
    }

    public void queryCarpoolOrderStatus(String orderIds, ResponseCallback<NCarPoolOrderStateResponse> responseCallback) {
        // Null or empty orderIds return at once: no request is sent, the callback is never invoked
        // and nothing is tracked.
        if (TextUtils.isEmpty(orderIds)) {
            return;
        }
        NetRequest build = new NetRequest.Builder().setApiName("dCheckCarpoolOrderStatus").addParam("oids", orderIds).setThreadType(this.threadType).build();
        OneNetClient.getInstance().request(build, responseCallback);
        // Tracking runs right after the request is handed to OneNetClient, before any response
        // arrives.
        DriverTracker.trackCheckCarpoolRequest();
    }

    /**
     * lambo_info is added only for a non-empty lamboInfo, as the JSON of a LamboInfo built with a
     * null second argument.
     */
    public void queryOrderDetailWithLambo(@NonNull String orderId, String lamboInfo, final ResponseCallback<OrderDetailResponse> responseCallback) {
        ArrayList params = new ArrayList();
        params.add(new BffParam("oid", orderId));
        if (!TextUtils.isEmpty(lamboInfo)) {
            params.add(new BffParam("lambo_info", new LamboInfo(lamboInfo, null).toJson()));
        }
        BffClient.getInstance().callList("driver/dOrderDetailV2", new ResponseCallback<OrderDetailData>() {
            @Override // com.garvidor.didi.tnet.ResponseCallback
            public void onFailure(String api, NBaseResponse nBaseResponse) {
                // The caller's failure callback runs first; the voice mode is then reset to -1.
                responseCallback.onFailure(api, nBaseResponse);
                ArriveRequest.this.reportTravelMode(null);
            }

            @Override // com.garvidor.didi.tnet.ResponseCallback
            public void onSuccess(String api, OrderDetailData orderDetailData) {
                // errmsg and errno are always copied, but the order fields are filled only when
                // errno is 0 and data is non-null. onSuccess is still forwarded when errno is
                // non-zero, so callers must check errno themselves.
                OrderDetailResponse orderDetailResponse = new OrderDetailResponse();
                orderDetailResponse.setErrmsg(orderDetailData.getErrmsg());
                orderDetailResponse.setErrno(orderDetailData.getErrno());
                if (orderDetailData.getErrno() == 0 && orderDetailData.data != null) {
                    orderDetailResponse.mCurOrder = orderDetailData.data.mCurOrder;
                    orderDetailResponse.mTravelList = orderDetailData.data.mTravelList;
                    ArriveRequest.this.reportTravelMode(orderDetailData.data);
                } else {
                    ArriveRequest.this.reportTravelMode(null);
                }
                responseCallback.onSuccess(api, orderDetailResponse);
            }
        }, params);
    }

    public void arriveWayPoints(@NonNull String orderId, int needControl, long wayPointsVersion, WayPoint wayPoint, ResponseCallback<NArriveWayPointResponse> responseCallback) {
        // The way point is serialized with Gson; a null wayPoint becomes the string "null".
        NetRequest build = new NetRequest.Builder().setApiName("dArriveWayPoint").setBaseUrl(UserInfoFacade.getInstance().getCarNo()).addParam("oid", orderId).addParam("needControl", Integer.valueOf(needControl)).addParam("way_points_version", Long.valueOf(wayPointsVersion)).addParam("arrive_way_points", new Gson().toJson(wayPoint).toString()).setThreadType(this.threadType).build();
        OneNetClient.getInstance().request(build, responseCallback);
    }

    public void queryRoutePlanning(@NonNull String travelId, int processType, ResponseCallback<NRoutePlanResponse> responseCallback) {
        NetRequest build = new NetRequest.Builder().setApiName("dQueryRoutePlanning").setBaseUrl(UserInfoFacade.getInstance().getLicense()).addParam("travel_id", travelId).addParam("process_type", Integer.valueOf(processType)).setThreadType(this.threadType).build();
        OneNetClient.getInstance().request(build, responseCallback);
    }

    public void addRoutePlanning(@NonNull String orderId, ResponseCallback<NRoutePlanResponse> responseCallback) {
        String curOrderId = null;
        try {
            // Any exception while reading the current serving order, such as when none exists, is
            // logged and cur_oid is sent as null.
            curOrderId = OrderRepository.getCurrentServingOrder().mOrderId;
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        }
        // Adding and removing route planning share the dUpdateRoutePlanning API and differ only in
        // type: 0 here, 1 in removeRoutePlanning.
        NetRequest build = new NetRequest.Builder().setApiName("dUpdateRoutePlanning").addParam("oid", orderId).addParam("type", 0).addParam("cur_oid", curOrderId).setThreadType(this.threadType).build();
        OneNetClient.getInstance().request(build, responseCallback);
    }

    public void removeRoutePlanning(@NonNull String orderId, ResponseCallback<NRoutePlanResponse> responseCallback) {
        String curOrderId = null;
        try {
            curOrderId = OrderRepository.getCurrentServingOrder().mOrderId;
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        }
        NetRequest build = new NetRequest.Builder().setApiName("dUpdateRoutePlanning").addParam("oid", orderId).addParam("type", 1).addParam("cur_oid", curOrderId).setThreadType(this.threadType).build();
        OneNetClient.getInstance().request(build, responseCallback);
    }
}
