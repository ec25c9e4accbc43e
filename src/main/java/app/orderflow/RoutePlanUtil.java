/*
 * Fetches the serialized route plan for a trip and hands it to a RoutePlanCallback, keeping the
 * latest list in a static field shared by all instances. startRoutePlan drives a retrying request
 * guarded by a TimeOutUtil: up to three retries on errors or timeouts, plus one re-request when a
 * returned order id is missing from OrderCache. requestRoutePlanByType sends one request with no
 * retry or timeout and reports through pendingCallback. Both paths end in deliverRoutePlan, which
 * calls onSuccess, broadcasts "action_route_plan_to_get_msgbox" and logs every route point.
 */
package app.orderflow;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.order.phoneprotect.DriverTracker;
import app.order3.OrderCache;
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData;
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import app.order4.ArriveRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 序列化路线规划调整工具类
 */
public class RoutePlanUtil {

    /**
     * Read again on every retry, so a later startRoutePlan call redirects the answers of requests
     * still in flight.
     */
    private RoutePlanCallback callback;

    private RoutePlanCallback pendingCallback;

    /**
     * Static: any instance's successful response replaces the list that every instance delivers
     * and getRoutePlanList returns; it becomes null when a response has no list.
     */
    private static List<NRoutePlanData> routePlanList = new ArrayList<>();

    private String travelId;

    private int routeMode;

    /**
     * Counts retries since the last startRoutePlan and is shared by the failure path and
     * retryRequest, so at most four requests are made for errors.
     */
    private int retryCount;

    /**
     * Limits the missing-order re-request to one per startRoutePlan.
     */
    private int dbCheckCount;

    /**
     * 发起请求
     */
    private void requestRoutePlan() {
        // Each request gets a fresh timer, so a late answer to an earlier request is ignored
        // through that request's own timer.
        final TimeOutUtil timeOut = new TimeOutUtil();
        if (ViewTextUtils.isBlank(travelId)) {
            if (null != callback) {
                DriverLogger.getInstance().errorWithTag("RoutePlanUtil", "DONT_NET>>>travel_id=null");
                callback.onError("travelID == null");
            }
            return;
        }

        ResponseCallback<NRoutePlanResponse> responseCallbacks = new ResponseCallback<NRoutePlanResponse>() {
            @Override
            public void onFailure(String errorMsg, NBaseResponse errObj) {
                // Once the 30-second timeout has fired, late responses to this request are
                // dropped.
                if (timeOut.isTimedOut()) {
                    return;
                }

                timeOut.stopTimer2();

                // Timeouts arrive here as errno 9000 and use the same retry budget. Example: three
                // failures raise retryCount to 3, and the fourth reports onError.
                if (retryCount < 3) {
                    retryCount++;
                    requestRoutePlan();
                    return;
                }

                if (callback != null) {
                    callback.onError(errObj.getErrmsg());
                    DriverLogger.getInstance().logWithDefaultTag("RoutePlanUtil onReceiveError = " + errObj.getErrmsg());
                }
            }

            @Override
            public void onSuccess(String rawResponse, NRoutePlanResponse msg) {
                if (timeOut.isTimedOut()) {
                    return;
                }

                timeOut.stopTimer2();

                if (null != msg && msg.getErrno() == 0) {
                    boolean needRetry = false;
                    if (!CollectionUtils.isListNotEmpty(msg.mRouteList)) {
                        DriverTracker.trackRouteListNull(1);
                    }
                    setRoutePlanList(msg.mRouteList);
                    // Only the first successful response is checked: if any route order id has
                    // status -1 in OrderCache, dbCheckCount becomes 1 and the plan is fetched once
                    // more, and that second result is delivered whatever it holds.
                    if (dbCheckCount == 0 && null != routePlanList) {
                        for (int i = 0; i < routePlanList.size(); i++) {
                            if (-1 == OrderCache.getInstance().getStatus(routePlanList.get(i).mOid)) {
                                needRetry = true;
                                DriverLogger.getInstance().logWithDefaultTag("order id = " + routePlanList.get(i).mOid + " can not find in db");
                                break;
                            }
                        }
                        if (needRetry) {
                            dbCheckCount++;
                            requestRoutePlan();
                            return;
                        }
                    }
                    deliverRoutePlan(callback);
                } else {
                    // A null response or a non-zero errno goes through retryRequest, which shares
                    // retryCount with the failure path.
                    if (!retryRequest()) {
                        String errMsg = "";
                        if (msg != null) {
                            errMsg = msg.getErrmsg();
                        }
                        // As on the failure path, callback is checked for null before use.
                        if (callback != null) {
                            callback.onError(errMsg);
                        }
                    }
                }
            }
        };
        timeOut.startTimer2(responseCallbacks);
        new ArriveRequest().queryRoutePlanning(travelId, routeMode, responseCallbacks);
    }

    /**
     * 拿到最新序列化路线后，发送广播，获取新的msgbox
     */
    private void sendRoutePlanMsgboxBroadcast() {
        Intent intent = new Intent("action_route_plan_to_get_msgbox");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Serves only requestRoutePlanByType; a null response with success reaches no callback at all.
     */
    private ResponseCallback<NRoutePlanResponse> netListener = new ResponseCallback<NRoutePlanResponse>() {
        @Override
        public void onFailure(String errorMsg, NBaseResponse errObj) {
            String errMsg = "";
            if (errObj != null) {
                errMsg = errObj.getErrmsg();
            }
            // pendingCallback is set by requestRoutePlanByType before any request, and it may be
            // null.
            if (pendingCallback != null) {
                pendingCallback.onError(errMsg);
            }
        }

        @Override
        public void onSuccess(String rawResponse, NRoutePlanResponse msg) {
            if (null != msg && msg.getErrno() == 0) {
                if (!CollectionUtils.isListNotEmpty(msg.mRouteList)) {
                    DriverTracker.trackRouteListNull(2);
                }
                setRoutePlanList(msg.mRouteList);
                deliverRoutePlan(pendingCallback);
            } else if (null != msg && null != pendingCallback) {
                pendingCallback.onError(msg.getErrmsg());
            }
        }
    };

    private void deliverRoutePlan(RoutePlanCallback localCallback) {
        if (localCallback == null) {
            return;
        }

        // onSuccess runs before the broadcast, and a null localCallback skips the broadcast and
        // the logging as well.
        localCallback.onSuccess(routePlanList, routeMode);
        sendRoutePlanMsgboxBroadcast();
        // Logging is skipped for a null or empty list; otherwise every entry's id, name,
        // coordinates, passenger name and type are joined into one line.
        if (null != routePlanList && 0 != routePlanList.size()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < routePlanList.size(); i++) {
                stringBuffer.append("    ->> -NET OrderId=" + routePlanList.get(i).mOid + " | "
                        + routePlanList.get(i).mCoordName + " |("
                        + routePlanList.get(i).mLat + "," + routePlanList.get(i).mLng
                        + ") | " + routePlanList.get(i).mPassengerName + " | type=" + routePlanList.get(i).mType);
            }
            DriverLogger.getInstance().debugMessageWithTag("RoutePlanUtil", stringBuffer.toString() + " >>Length= " + routePlanList.size());
            DriverLogger.getInstance().logLocation(stringBuffer.toString() + " >>Length= " + routePlanList.size());
        }
    }

    private boolean retryRequest() {
        if (retryCount < 3) {
            retryCount++;
            requestRoutePlan();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 行程中获取路线规划
     */
    public void startRoutePlan(String orderId, int travelMode, RoutePlanCallback callback) {
        // Resets both counters so each call gets a fresh retry budget; a blank id makes
        // requestRoutePlan report onError without sending a request.
        this.travelId = orderId;
        routeMode = travelMode;
        this.callback = callback;
        retryCount = 0;
        dbCheckCount = 0;
        requestRoutePlan();
    }

    /**
     * 根据类型请求路线规划
     *
     * @param id    可能是oid或者travelId
     * @param index 请求类型，0 或 1
     */
    public void requestRoutePlanByType(String id, int index, RoutePlanCallback routePlanCallback) {
        // pendingCallback is replaced even when index is neither 0 nor 1; in that case no request
        // is sent and no callback is made.
        this.pendingCallback = routePlanCallback;
        if (index == 0) {
            requestRoutePlanForOrder(id);
        } else if (index == 1) {
            requestRoutePlanForTravel(id);
        }
    }

    /**
     * 请求订单路线规划
     */
    private void requestRoutePlanForOrder(String orderId) {
        new ArriveRequest().addRoutePlanning(orderId, netListener);
    }

    /**
     * 请求行程路线规划
     */
    private void requestRoutePlanForTravel(String travelId) {
        new ArriveRequest().removeRoutePlanning(travelId, netListener);
    }

    /**
     * 路线规划回调
     */
    public interface RoutePlanCallback {

        /**
         * 成功回调
         */
        void onSuccess(List<NRoutePlanData> routePlanList, int loadMode);

        /**
         * 失败回调
         */
        void onError(String errMsg);
    }


    /**
     * Returns the shared list itself, which can be null.
     */
    public static synchronized List<NRoutePlanData> getRoutePlanList() {
        return routePlanList;
    }

    public static void setRoutePlanList(List<NRoutePlanData> list) {
        routePlanList = list;
    }
}
